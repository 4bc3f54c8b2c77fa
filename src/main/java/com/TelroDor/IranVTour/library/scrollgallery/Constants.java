/*
 * String keys shared across the gallery; ZOOM is the Bundle key under which
 * ScreenSlidePagerAdapter hands each ImageFragment its zoom flag.
 */
package com.TelroDor.IranVTour.library.scrollgallery;

/**
 * A class having constant fields
 */
public final class Constants {

    private Constants() { /* Prevent initialisation */}

    public static final String IMAGE    = "image";
    public static final String URL      = "url";
    public static final String ZOOM      = "zoom";
    public static final String IS_VIDEO = "isVideo";
    public static final String IS_LOCKED = "isLocked";
}
