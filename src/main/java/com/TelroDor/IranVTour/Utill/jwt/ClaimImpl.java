package com.TelroDor.IranVTour.Utill.jwt;

import com.google.gson.JsonElement;

/**
 * Holds one payload member's raw JSON value; the conversions are BaseClaim's.
 */
class ClaimImpl extends BaseClaim {

    private final JsonElement value;

    ClaimImpl(JsonElement value) {
        this.value = value;
    }
}
