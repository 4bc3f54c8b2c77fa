/*
 * Room entity for the Child table; each row stores Data and Photo strings under a PlayListID, with
 * ID generated on insert.
 */
package com.TelroDor.IranVTour.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "Child")
public class ChildPlayList {
    @PrimaryKey(autoGenerate = true)
    public int ID;
    public int PlayListID;
    public String Data;
    public String Photo ;
}
