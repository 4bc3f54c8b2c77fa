/*
 * Plain holder of Title, Url and Type strings plus int Photo and Id.
 */
package com.TelroDor.IranVTour.model;

public class ThreeD {

    public String Title ;

    public int Photo ;

    public String Url ;

    public String Type ;

    public int Id;

}
