package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A state or a city; a state lists its cities.
 */
public class Location {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("nameEn")
    public String nameEn;

    @SerializedName("cities")
    public List<Location> cities;
}
