/*
 * Room access for notifications: Insert adds one Notify row, and All returns every row of the
 * Notification table in no set order.
 */
package com.TelroDor.IranVTour.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.TelroDor.IranVTour.model.Notify;

import java.util.List;

@Dao
public interface NotificationDoa
{
    @Insert
    void Insert(Notify item);

    @Query("Select * From Notification")
    List<Notify> All();
}
