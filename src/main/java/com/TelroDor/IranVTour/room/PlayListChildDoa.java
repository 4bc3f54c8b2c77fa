/*
 * Declares the Room queries for the Child table, whose rows belong to a playlist through
 * PlayListID: insert or delete one row, or read or delete every row of one playlist.
 */
package com.TelroDor.IranVTour.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.TelroDor.IranVTour.model.ChildPlayList;

import java.util.List;

@Dao
public interface PlayListChildDoa
{
    @Insert
    void Insert(ChildPlayList item);
    @Delete
    void Delete(ChildPlayList item);
    @Query("Select * From Child Where PlayListID == :ID")
    List<ChildPlayList>Select(int ID);
    @Query("Delete From Child Where PlayListID == :ID")
    void DeleteAll(int ID);
}
