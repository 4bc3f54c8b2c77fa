/*
 * Gson request body carrying a single token under the key newToken.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

public class FirebaseTokenRefreshRequest {

    @SerializedName("newToken")
    public String NewToken;
}
