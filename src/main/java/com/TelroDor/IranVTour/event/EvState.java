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
     * The second argument is stored as Name, which GetFAName returns; NameEN feeds GetENName.
     */
    public EvState(int ID, String ephemeral, String NameEN){
        this.ID = ID ;
        this.Name = ephemeral ;
        this.NameEN = NameEN;
    }

    public int GetID(){
        return this.ID ;
    }
}
