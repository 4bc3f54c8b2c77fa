/*
 * Gson request body pairing an int deviceId with a refresh token string.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

public class RefreshRequest {
    @SerializedName("deviceId")
    public int deviceId;
    @SerializedName("refreshToken")
    public String refreshToken;
}
