/*
 * Immutable event carrying one boolean, set at construction and read by GetCategory.
 */
package com.TelroDor.IranVTour.event;

public class EvCategory {
    private boolean Category ;

    public EvCategory(boolean category){
        Category = category;
    }

    public boolean GetCategory(){
        return Category;
    }
}
