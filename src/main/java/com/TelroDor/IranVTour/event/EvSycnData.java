/*
 * Event shaped like EvSycnAllData: one boolean fixed at construction and read via isRefresh.
 */
package com.TelroDor.IranVTour.event;

public class EvSycnData {
    private boolean Refresh ;

    public EvSycnData(boolean refresh){
        Refresh = refresh;
    }

    public boolean isRefresh() {
        return Refresh;
    }
}
