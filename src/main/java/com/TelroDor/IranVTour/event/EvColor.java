package com.TelroDor.IranVTour.event;

/**
 * Event carrying a color string, which GetMessage returns unchanged.
 */
public class EvColor {
    private String Color ;

    public EvColor(String color){
        Color = color;
    }


    public  String GetMessage(){
        return this.Color ;
    }
}
