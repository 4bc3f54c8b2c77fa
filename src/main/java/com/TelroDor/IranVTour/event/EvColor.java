package com.TelroDor.IranVTour.event;

/**
 * Event carrying a color string, which GetColor returns unchanged.
 */
public class EvColor {
    private String Color ;

    public EvColor(String color){
        Color = color;
    }


    public  String GetColor(){
        return this.Color ;
    }
}
