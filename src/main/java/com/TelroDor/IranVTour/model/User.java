/*
 * Gson model holding two Version records, latestVersion and latestOptionalVersion.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("latestOptionalVersion")
    public Version latestOptionalVersion ;
    @SerializedName("latestVersion")
    public Version latestVersion ;
}
