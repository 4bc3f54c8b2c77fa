/*
 * Numeric codes one through nine, one per content kind, exposed as static int fields.
 */
package com.TelroDor.IranVTour.model;

public class ContentType {
    public  static int DegreeVideo360 = 1;
    public static int DegreePhoto360 = 2;
    public static int VR = 3;
    public static int AR = 4;
    public static int Animation = 5;
    public static int VideoGalley = 6;
    public static int PhotoGalley = 7;
    public static int Map = 8;
    public static int Description = 9;
}
