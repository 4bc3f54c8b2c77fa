/*
 * Gson model of a country as the API returns it, with its states as Location items.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Country {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("nameEn")
    public String nameEn;

    @SerializedName("states")
    public List<Location> states;
}
