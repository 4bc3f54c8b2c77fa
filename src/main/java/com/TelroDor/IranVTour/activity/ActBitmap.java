/*
 * Displays a single bitmap as a touch-driven panorama. createVRLibrary builds the VR library into
 * gl_view with normal display, touch interaction, pinch zoom and a custom projection. When the
 * library asks for a bitmap, loadImage fetches the image for currentUri through ImageLoader. It
 * caps the image at the maximum texture size, reports the size to the library and hands the bitmap
 * back. Each tap toggles the RLTwo row, with Show recording whether it is currently shown (0) or
 * hidden (1).
 */
package com.TelroDor.IranVTour.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindViews;

import com.TelroDor.IranVTour.R;
import com.TelroDor.IranVTour.library.CustomProjectionFactory;
import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.MDRay;
import com.asha.vrlib.plugins.hotspot.IMDHotspot;
import com.asha.vrlib.texture.MD360BitmapTexture;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class ActBitmap extends ActMD360 {
    @BindViews({R.id.RLTwo})
    List<RelativeLayout> Rows;
    /**
     * Only 0 or 1 are ever stored. It starts at 0 because the row starts visible, and each tap
     * flips it.
     */
    private int Show = 0;
    private Uri nextUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void loadImage(final Uri uri, final MD360BitmapTexture.Callback callback) {
        // Both sides of the target size use the GL texture limit, so ImageLoader decodes the image
        // down to fit a texture the library can upload.
        ImageSize imageSize = new ImageSize(callback.getMaxTextureSize(), callback.getMaxTextureSize());
        DisplayImageOptions options = new DisplayImageOptions.Builder()
        .cacheOnDisk(true)
                .build();
        ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.loadImage(uri.toString(), imageSize,options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(final String imageUri, View view, Bitmap loadedImage) {
                // The library is told the bitmap's width and height before it receives the bitmap,
                // so it can size its texture to match.
                getVRLibrary().onTextureResize(loadedImage.getWidth(), loadedImage.getHeight());
                callback.texture(loadedImage);
                cancelBusy();
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // A failed load clears the busy indicator too; the cancel callback keeps its
                // default behaviour.
                cancelBusy();
            }
        });

    }

    private Uri currentUri() {
        // A set nextUri takes priority; otherwise the URI supplied through getUri() is loaded.
        return nextUri == null ? getUri() : nextUri;
    }

    @Override
    protected MDVRLibrary createVRLibrary() {
        return MDVRLibrary.with(this)
                .displayMode(MDVRLibrary.DISPLAY_MODE_NORMAL)
                .interactiveMode(MDVRLibrary.INTERACTIVE_MODE_TOUCH)
                .asBitmap(new MDVRLibrary.IBitmapProvider() {
                    @Override
                    public void onProvideBitmap(MD360BitmapTexture.Callback callback) {
                        // Every bitmap request from the library triggers a fresh load through
                        // ImageLoader; the disk cache above lets repeated loads skip the network.
                        loadImage(currentUri(), callback);
                    }
                })
                .listenTouchPick(new MDVRLibrary.ITouchPickListener() {
                    @Override
                    public void onHotspotHit(IMDHotspot hotspot, MDRay ray) {

                    }
                })

                .listenGesture(new MDVRLibrary.IGestureListener() {
                    @Override
                    public void onClick(MotionEvent e) {
                        // Toggle the overlay row on each tap
                        if(Show==0){
                            // Show==0 means the row is visible, so this tap hides it; the else-if
                            // branch restores it.
                            Rows.get(0).setVisibility(View.GONE);
                            Show=1;
                        }else if(Show==1){
                            Rows.get(0).setVisibility(View.VISIBLE);
                            Show=0;
                        }
                    }
                })
                .pinchEnabled(true)
                .projectionFactory(new CustomProjectionFactory())
                .build(findViewById(R.id.gl_view));
    }
}
