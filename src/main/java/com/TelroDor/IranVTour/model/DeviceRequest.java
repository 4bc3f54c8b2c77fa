/*
 * Gson request body describing a device: its ID, app name and version, Android version, brand,
 * country, language, operator, package name and Firebase token.
 */
package com.TelroDor.IranVTour.model;

import com.google.gson.annotations.SerializedName;

public class DeviceRequest {
    /**
     * The JSON key here is lowercase deviceid, while the other keys keep their field casing; Gson
     * matches keys case-sensitively.
     */
    @SerializedName("deviceid")
    public String DeviceId;
    @SerializedName("AppName")
    public String AppName;
    @SerializedName("AppVersion")
    public String AppVersion;
    @SerializedName("AndroidVersion")
    public String AndroidVersion;
    @SerializedName("AndroidBrand")
    public String AndroidBrand;
    @SerializedName("AndroidCountry")
    public String AndroidCountry;
    @SerializedName("AndroidLanguage")
    public String AndroidLanguage;
    @SerializedName("AndroidOperator")
    public String AndroidOperator;
    @SerializedName("AndroidPackageName")
    public String AndroidPackageName;
    @SerializedName("FireBaseToken")
    public String FireBaseToken;
}
