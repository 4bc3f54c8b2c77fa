/*
 * Stands for a claim with no value: each scalar accessor returns null and both collection
 * accessors return empty results, so a missing claim reads as null or empty.
 */
package com.TelroDor.IranVTour.Utill.jwt;

import android.support.annotation.Nullable;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
class BaseClaim implements Claim {
    @Override
    @Nullable
    public Integer asInt() {
        return null;
    }

    @Override
    @Nullable
    public Boolean asBoolean() {
        return null;
    }

    @Override
    @Nullable
    public String asString() {
        return null;
    }

    @Override
    @Nullable
    public Double asDouble() {
        return null;
    }

    @Override
    @Nullable
    public Date asDate() {
        return null;
    }

    @Override
    public <T> T[] asArray(Class<T> classT) throws DecodeException {
        // Array.newInstance gives a zero-length array whose runtime component type is classT, so
        // the unchecked cast matches the element type the caller expects.
        return (T[]) Array.newInstance(classT, 0);
    }

    @Override
    public <T> List<T> asList(Class<T> classT) throws DecodeException {
        // Returns the shared immutable empty list, so callers cannot add to the result.
        return Collections.emptyList();
    }
}
