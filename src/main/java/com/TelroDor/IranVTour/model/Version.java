/*
 * Gson model of a version string and download link; isRequired is a boxed Boolean, so it stays
 * null when absent.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("version")
    public String version;
    @SerializedName("downloadLink")
    public String downloadLink;
    @SerializedName("isRequired")
    public Boolean isRequired;
}
