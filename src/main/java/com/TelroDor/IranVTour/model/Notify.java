/*
 * Room entity for the Notification table; IsRead is stored as an int rather than a boolean, and ID
 * is generated on insert.
 */
package com.TelroDor.IranVTour.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "Notification")
public class Notify {

    @PrimaryKey(autoGenerate = true)
    public int ID;

    public String Title;
    public String Photo ;
    public String Content ;
    public int Type ;
    public int IsRead ;
}
