package com.TelroDor.IranVTour.library.scrollgallery.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * A interface that acts an abstraction for ImageLoaderLibraries
 */
public interface MediaLoader {

    /**
     * A callback that will be fired when image loaded successfully
     */
    interface SuccessCallback {
        /**
         * Only signals completion and passes no result. DefaultImageLoader receives it but never
         * calls it.
         */
        void onSuccess();
    }

    /**
     * This method will be called to load the image
     *
     * @param context   Context
     * @param imageView Image View to which image must be loaded
     * @param callback  A success callback
     */
    void loadMedia(Context context, ImageView imageView, SuccessCallback callback);

    /**
     * This method will be called to load the thumbnail
     *
     * @param context   Context
     * @param thumbnailView Image View to which image must be loaded
     * @param callback  A success callback
     */
    void loadThumbnail(Context context, ImageView thumbnailView, SuccessCallback callback);

    /**
     * This method will be called to check whether the current media is image or video
     *
     * @return whether the media is image or not
     */
    boolean isImage();

}
