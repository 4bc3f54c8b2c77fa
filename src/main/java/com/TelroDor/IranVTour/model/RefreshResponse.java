/*
 * Gson model holding only an accessToken string.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

public class RefreshResponse {

    @SerializedName("accessToken")
    public String accessToken;
}
