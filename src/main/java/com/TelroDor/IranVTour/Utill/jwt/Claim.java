package com.TelroDor.IranVTour.Utill.jwt;

import android.support.annotation.Nullable;

import java.util.Date;
import java.util.List;

/**
 * The Claim class holds the value in a generic way so that it can be
 * recovered in many representations.
 */
@SuppressWarnings("unused")
public interface Claim {

    /**
     * Returns this Claim as an Integer. If the value can't be converted to Integer it will return null.
     *
     * @return the non-null value as Integer or null.
     */
    @Nullable
    Integer asInt();

    /**
     * Returns this Claim as a Boolean. If the value can't be converted to Boolean it will return null.
     *
     * @return the non-null value as Boolean or null.
     */
    @Nullable
    Boolean asBoolean();

    /**
     * Returns this Claim as a String. If the value can't be converted to String it will return null.
     *
     * @return the non-null value as String or null.
     */
    @Nullable
    String asString();

    /**
     * Returns this Claim as a Double. If the value can't be converted to Double it will return null.
     *
     * @return the non-null value as Double or null.
     */
    @Nullable
    Double asDouble();

    /**
     * Returns this Claim as a Date. If the value can't be converted to Date it will return null.
     *
     * @return the non-null value as a Date or null.
     */
    @Nullable
    Date asDate();

    /**
     * Deserializes the value of this Claim, as if it was a Json Array, to an array of objects of the class
     * specified.
     *
     * @param classT the Class type of the items inside the expected Array.
     * @param <T>    the class type.
     * @return a new array containing all the items on the received one.
     * @throws DecodeException if the items inside the Json Array cannot be mapped to the given class.
     */
    <T> T[] asArray(Class<T> classT) throws DecodeException;

    /**
     * Deserializes the value of this Claim, as if it was a Json Array, to a List of objects of the class
     * specified.
     *
     * @param classT the Class type of the items inside the expected Array.
     * @param <T>    the class type.
     * @return a new list containing all the items on the received one.
     * @throws DecodeException if the items inside the Json Array cannot be mapped to the given class.
     */
    <T> List<T> asList(Class<T> classT) throws DecodeException;
}
