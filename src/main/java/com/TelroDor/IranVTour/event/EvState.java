package com.TelroDor.IranVTour.event;

public class EvState {
    private int ID ;
    private String NameEN ;

    public String GetFAName() {
        return Name;
    }

    public String GetENName() {
        return NameEN;
    }

    private String Name ;

    /**
     * Name is the Persian name, which GetFAName returns; NameEN feeds GetENName.
     */
    public EvState(int ID, String Name, String NameEN){
        this.ID = ID ;
        this.Name = Name ;
        this.NameEN = NameEN;
    }

    public int GetID(){
        return this.ID ;
    }
}
