package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

public class Category {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("nameEn")
    public String nameEn;

    /**
     * 1 while the category is picked in the filter dialog, else 0; never sent or read as JSON.
     */
    public transient int State;
}
