/*
 * Event carrying one refresh flag, fixed at construction and read via isRefresh.
 */
package com.TelroDor.IranVTour.event;

public class EvSycnAllData {
    private boolean Refresh ;

    public EvSycnAllData(boolean refresh){
        Refresh = refresh;
    }

    public boolean isRefresh() {
        return Refresh;
    }
}
