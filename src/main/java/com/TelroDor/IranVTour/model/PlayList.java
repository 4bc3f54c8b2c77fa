/*
 * Room entity for the PlayList table: a named row whose ID Room generates on insert.
 */
package com.TelroDor.IranVTour.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "PlayList")
public class PlayList {

    @PrimaryKey(autoGenerate = true)
    public int ID;

    public String Name;

    public PlayList() {
    }
}
