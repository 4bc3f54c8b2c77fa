/*
 * Gson model of per-kind item totals; keys match Content's list names, and any missing key
 * deserializes as 0.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

public class ContentCounts {
    @SerializedName("photos")
    public int photos;
    @SerializedName("videos")
    public int videos;
    @SerializedName("photos360")
    public int photos360;
    @SerializedName("videos360")
    public int videos360;
    @SerializedName("virtualRealities")
    public int virtualRealities;
    @SerializedName("augmentedRealities")
    public int augmentedRealities;
    @SerializedName("littlePlanets")
    public int littlePlanets;
    @SerializedName("animations")
    public int animations;
}
