/*
 * Mutable record tying a download URL to its status, shared observable, progress listener and
 * local file path.
 */
package com.TelroDor.IranVTour.library.downloader;

import io.reactivex.observables.ConnectableObservable;

public class DownloadInfo {

    public String url;

    public DownloadStatus status;

    public ConnectableObservable<Boolean> observable;

    public ProgressListener listener;

    public String localPath;
}
