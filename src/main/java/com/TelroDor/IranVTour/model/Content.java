/*
 * Gson model of one content entry: names and descriptions in two languages, city, state and
 * country as Location objects, a cover URL, per-kind counts, one ContentChild list per media kind,
 * and map coordinates.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Content {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("nameEn")
    public String nameEn;
    @SerializedName("description")
    public String description;
    @SerializedName("descriptionEn")
    public String descriptionEn;
    @SerializedName("city")
    public Location city;
    @SerializedName("state")
    public Location state;
    @SerializedName("country")
    public Location country;
    @SerializedName("coverUrl")
    public String coverUrl;
    /**
     * Counts arrive as their own object; nothing here ties them to the sizes of the lists below.
     */
    @SerializedName("contentCounts")
    public ContentCounts contentCounts;
    /**
     * Each list stays null when its key is missing from the JSON, since Gson leaves unmatched
     * fields at their defaults.
     */
    @SerializedName("photos")
    public List<ContentChild> photos;
    @SerializedName("videos")
    public List<ContentChild> videos;
    @SerializedName("photos360")
    public List<ContentChild> photos360;
    @SerializedName("videos360")
    public List<ContentChild> videos360;
    @SerializedName("virtualRealities")
    public List<ContentChild> virtualRealities;
    @SerializedName("augmentedRealities")
    public List<ContentChild> augmentedRealities;
    @SerializedName("littlePlanets")
    public List<ContentChild> littlePlanets;
    @SerializedName("animations")
    public List<ContentChild> animations;
    /**
     * Primitive doubles default to 0.0 when absent, so a missing coordinate reads the same as
     * zero.
     */
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
}
