/*
 * Checks what the application object has done by the time a Robolectric test starts. The running
 * application is App, and the universal image loader is initialised with a disk cache. That cache
 * files an image under its URL's last path segment inside an ImageCash folder. Toasty's toasts use
 * the Iran_Sans typeface.
 */
package com.TelroDor.IranVTour;

import android.content.Context;
import android.widget.TextView;

import com.TelroDor.IranVTour.Utill.FontManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import es.dmoral.toasty.Toasty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startUpSetsTheImageCacheAndTheToastFont() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof App);
        assertTrue(ImageLoader.getInstance().isInited());
        File cached = ImageLoader.getInstance().getDiskCache().get("http://localhost:8080/media/cover-1.jpg");
        assertEquals("cover-1.jpg", cached.getName());
        assertEquals("ImageCash", cached.getParentFile().getName());

        TextView toast = (TextView) Toasty.warning(context, "x", 0).getView();
        assertSame(FontManager.GetTypeface(context, "fonts/Iran_Sans.ttf"), toast.getTypeface());
        // Thirteen sp in pixels is 13 times scaledDensity; the 0.01 tolerance absorbs float
        // rounding.
        assertEquals(13 * context.getResources().getDisplayMetrics().scaledDensity, toast.getTextSize(), 0.01f);
    }
}
