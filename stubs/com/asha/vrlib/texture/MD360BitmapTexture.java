/*
 * Stand-in for the MD360 library's bitmap texture: the callback that takes the bitmap to show.
 */
package com.asha.vrlib.texture;

import android.graphics.Bitmap;

public class MD360BitmapTexture {

    public interface Callback {
        void texture(Bitmap bitmap);

        int getMaxTextureSize();
    }
}
