/*
 * Gson model of the access and refresh token pair returned for a device.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

public class DeviceResponse {

    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("refreshToken")
    public String refreshToken;
}
