/*
 * Gson model for one media item within Content: view and like counts, cover and content URLs, and
 * nested cover variants.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

public class ContentChild {

    @SerializedName("id")
    public int id;

    @SerializedName("viewsCount")
    public int viewsCount;

    @SerializedName("likesCount")
    public int likesCount;

    @SerializedName("coverUrl")
    public String coverUrl;

    @SerializedName("contentUrl")
    public String contentUrl;

    /**
     * Holds cover URLs at two widths, read from the width1080 and width750 keys.
     */
    @SerializedName("coversUrl")
    public Cover coversUrl;

    public class Cover{

        @SerializedName("width1080")
        public String width1080;

        @SerializedName("width750")
        public String width750;
    }




}
