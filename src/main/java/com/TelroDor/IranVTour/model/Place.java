/*
 * Gson model of a place that holds further Place objects in children, so a single response can
 * carry a tree of places with coordinates, counts and publication state.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Place {
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("coverUrl")
    public String coverUrl;
    @SerializedName("description")
    public String description;
    @SerializedName("englishDescription")
    public String englishDescription;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    /**
     * Country, state and city all deserialize into the Country type, unlike Content, which uses
     * Location for the same keys.
     */
    @SerializedName("country")
    public Country country;
    @SerializedName("state")
    public Country state;
    @SerializedName("city")
    public Country city;
    @SerializedName("isPublished")
    public boolean isPublished;
    /**
     * The field name contentCount differs from the JSON key contentCounts; the annotation maps one
     * to the other.
     */
    @SerializedName("contentCounts")
    public ContentCounts contentCount;
    @SerializedName("nameEn")
    public String nameEn;
    @SerializedName("children")
    public List<Place> children;
}
