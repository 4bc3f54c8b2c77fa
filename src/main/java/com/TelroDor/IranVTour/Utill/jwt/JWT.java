package com.TelroDor.IranVTour.Utill.jwt;

import android.util.Base64;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * A decoded JSON Web Token. Only the payload is read; the signature is not checked.
 */
public class JWT {

    private final JWTPayload payload;

    /**
     * Throws DecodeException when the token is not three dot-separated parts or its payload is
     * not base64url-encoded JSON.
     */
    public JWT(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            throw new DecodeException(String.format("The token was expected to have 3 parts, but got %s.", parts.length));
        }
        String json;
        try {
            json = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new DecodeException("Received bytes didn't correspond to a valid Base64 encoded string.", e);
        }
        try {
            payload = new GsonBuilder().registerTypeAdapter(JWTPayload.class, new JWTDeserializer()).create().fromJson(json, JWTPayload.class);
        } catch (JsonParseException e) {
            throw new DecodeException("The token's payload had an invalid JSON format.", e);
        }
        if (payload == null) {
            throw new DecodeException("The token's payload had an invalid JSON format.");
        }
    }

    public String getSubject() {
        return payload.subject;
    }

    public Date getExpiresAt() {
        return payload.expiresAt;
    }
}
