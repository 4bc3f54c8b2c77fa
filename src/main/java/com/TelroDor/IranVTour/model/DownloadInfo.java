/*
 * Plain record for one download: source Url, LocalPath, text metadata, an Is3D flag and an int
 * Status.
 */
package com.TelroDor.IranVTour.model;

public class DownloadInfo {
    public long Id;

    public String FileName;

    public String Title;

    public String Url;

    public String Description;

    public String LocalPath;

    public boolean Is3D;

    public int Status;

    public DownloadInfo() {

    }
}
