/*
 * Event carrying one boolean, set at construction and returned by DataChange().
 */
package com.TelroDor.IranVTour.event;

public class EvNotify {
    private boolean DataChange ;

    public EvNotify(boolean dataChange){
        DataChange = dataChange;
    }

    public boolean DataChange(){
        return this.DataChange;
    }
}
