/*
 * Event carrying one int position; the field is public, so it stays writable after construction.
 */
package com.TelroDor.IranVTour.event;

public class EvGalleryPhoto {
    public int Position ;

    public EvGalleryPhoto(int position){
        Position = position;
    }

    public int GetPosition(){
        return Position;
    }
}
