/*
 * Converts a token payload's JSON object into a JWTPayload when used as a Gson deserializer. The
 * registered claims iss, sub, exp, nbf, iat, jti and aud are read into typed fields. Absent ones
 * are left null, except aud, which becomes an empty list. Every top-level entry, the registered
 * ones included, is also wrapped in a ClaimImpl under its own key. Anything other than a JSON
 * object is rejected with DecodeException rather than JsonParseException.
 */
package com.TelroDor.IranVTour.Utill.jwt;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
class JWTDeserializer implements JsonDeserializer<JWTPayload> {

    @Override
    public JWTPayload deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull() || !json.isJsonObject()) {
            throw new DecodeException("The token's payload had an invalid JSON format.");
        }
        JsonObject object = json.getAsJsonObject();
        String issuer = getString(object, "iss");
        String subject = getString(object, "sub");
        Date expiresAt = getDate(object, "exp");
        Date notBefore = getDate(object, "nbf");
        Date issuedAt = getDate(object, "iat");
        String jwtId = getString(object, "jti");
        List<String> audience = getStringOrArray(object, "aud");

        Map<String, Claim> tree = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            tree.put(e.getKey(), new ClaimImpl(e.getValue()));
        }

        return new JWTPayload(issuer, subject, expiresAt, notBefore, issuedAt, jwtId, audience, tree);
    }

    private List<String> getStringOrArray(JsonObject object, String claimName) {
        // An absent claim yields the shared immutable empty list, and a single value becomes a
        // one-item list, so "a" and ["a"] both give [a].
        List<String> list = Collections.emptyList();
        if (object.has(claimName)) {
            JsonElement e = object.get(claimName);
            if (e.isJsonArray()) {
                final JsonArray aud = e.getAsJsonArray();
                list = new ArrayList<>(aud.size());
                for (int i = 0; i < aud.size(); i++) {
                    // Each element goes through getAsString, so a number becomes its text form,
                    // while a JSON object element makes Gson throw.
                    list.add(aud.get(i).getAsString());
                }
            } else {
                list = Collections.singletonList(e.getAsString());
            }
        }
        return list;
    }

    private Date getDate(JsonObject object, String claimName) {
        if (!object.has(claimName)) {
            return null;
        }
        // Token dates are whole seconds since the epoch, and multiplying by 1000 gives the
        // milliseconds Date expects, e.g. 60 becomes 60000; a value Gson cannot read as a long
        // makes getAsLong throw.
        long seconds = object.get(claimName).getAsLong() * 1000L;
        return new Date(seconds);
    }

    private String getString(JsonObject object, String claimName) {
        // has is true for a member set to JSON null, and getAsString then throws, since JsonNull
        // has no string form.
        if (!object.has(claimName)) {
            return null;
        }
        return object.get(claimName).getAsString();
    }
}
