/*
 * Callback receiving bytes read so far, total content length and a completion flag.
 */
package com.TelroDor.IranVTour.library.downloader;

public interface ProgressListener {

    void update(long bytesRead, long contentLength, boolean done);
}
