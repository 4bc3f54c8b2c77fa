/*
 * Gson wrapper holding a list of places and a separate totalItems count.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlaceResponse {

    @SerializedName("totalItems")
    public int totalItems;
    @SerializedName("items")
    public List<Place> items;
}
