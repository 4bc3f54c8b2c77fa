/*
 * Declares the Room operations for the PlayList table: insert or delete one playlist, and read all
 * of them with no filter or ordering.
 */
package com.TelroDor.IranVTour.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.TelroDor.IranVTour.model.PlayList;

import java.util.List;

@Dao
public interface PlayListDoa
{
@Insert
    void Insert(PlayList item);
@Delete
    void Delete(PlayList item);

@Query("Select * From PlayList")
    List<PlayList>GetAll();
}
