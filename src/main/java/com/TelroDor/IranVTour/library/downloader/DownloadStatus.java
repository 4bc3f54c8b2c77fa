/*
 * Three states a download can be marked with: pending, started or completed.
 */
package com.TelroDor.IranVTour.library.downloader;

public enum DownloadStatus {
    PENDING,
    STARTED,
    COMPLETED
}
