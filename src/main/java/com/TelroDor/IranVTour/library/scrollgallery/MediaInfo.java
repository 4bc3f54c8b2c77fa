/*
 * Wraps one MediaLoader per gallery item; the static mediaLoader factory builds and configures an
 * instance in one chained call, because setLoader returns this.
 */
package com.TelroDor.IranVTour.library.scrollgallery;

import com.TelroDor.IranVTour.library.scrollgallery.loader.MediaLoader;

public class MediaInfo {
    private MediaLoader mLoader;

    public static MediaInfo mediaLoader(MediaLoader loader) {

        return new MediaInfo().setLoader(loader);
    }

    public MediaLoader getLoader() {
        return mLoader;
    }

    public MediaInfo setLoader(MediaLoader loader) {
        mLoader = loader;
        return this;
    }
}
