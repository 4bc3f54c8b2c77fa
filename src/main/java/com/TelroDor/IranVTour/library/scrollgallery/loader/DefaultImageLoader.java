/*
 * Implements MediaLoader with Universal Image Loader for one fixed URL given at construction.
 * loadMedia hands the URL straight to the library to display in the view, while loadThumbnail
 * fetches a bitmap sized for a 100 by 100 thumbnail and sets it on the view once loading
 * completes. Both requests cache on disk. The shared ImageLoader singleton has to be initialised
 * before either method is called.
 */
package com.TelroDor.IranVTour.library.scrollgallery.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class DefaultImageLoader implements MediaLoader {

    private String Url;

    public DefaultImageLoader(String url) {
        Url = url;
    }

    @Override
    public void loadMedia(Context context, ImageView imageView,
                          final SuccessCallback callback) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(Url, imageView, options);
    }

    @Override
    public void loadThumbnail(Context context, ImageView thumbnailView, final SuccessCallback callback) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .build();
        // Target size for decoding, so the thumbnail bitmap is scaled for a 100 by 100 slot
        // instead of full resolution.
        ImageSize imageSize = new ImageSize(100, 100);
        ImageLoader.getInstance().loadImage(Url,imageSize,options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Runs asynchronously when the load finishes; the thumbnail view is captured from
                // the enclosing method, not the view argument, which is null here.
                thumbnailView.setImageBitmap(loadedImage);
            }
        });

    }

    @Override
    public boolean isImage() {
        return true;
    }

}
