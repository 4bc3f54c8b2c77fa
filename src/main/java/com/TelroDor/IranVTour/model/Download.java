/*
 * Plain holder of a download's Type code, long ID and Title.
 */
package com.TelroDor.IranVTour.model;

public class Download {
    public int Type;
    public long ID;
    public String Title;
}
