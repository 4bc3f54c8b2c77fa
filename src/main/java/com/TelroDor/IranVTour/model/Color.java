/*
 * Plain holder pairing a numeric ID with a Code string.
 */
package com.TelroDor.IranVTour.model;

public class Color {
    public int ID ;
    public String Code ;

    public Color() {
    }
}
