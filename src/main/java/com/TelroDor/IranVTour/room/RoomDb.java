/*
 * Defines the app's Room database over the Notify, PlayList and ChildPlayList tables. It hands out
 * one shared instance through getRoomDb until DestroyInstance closes and clears it. The three
 * abstract accessors return the DAOs that Room supplies for this database.
 */
package com.TelroDor.IranVTour.room;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.TelroDor.IranVTour.model.ChildPlayList;
import com.TelroDor.IranVTour.model.Notify;
import com.TelroDor.IranVTour.model.PlayList;

@Database(entities = {Notify.class, PlayList.class, ChildPlayList.class}, version = 1, exportSchema = false)
public abstract class RoomDb extends RoomDatabase
{
    public abstract NotificationDoa NotificationDoa();
    public abstract PlayListDoa    PlayDoa();
    public abstract PlayListChildDoa ChildDoa();

    private static    RoomDb Instance;


    public static RoomDb getRoomDb(Context context)
    {
        final String DbName = "com.TelroDor.IranVTour";
        // The database is built on the first call only; allowMainThreadQueries lets DAO calls run
        // on the UI thread, which Room otherwise rejects with an exception.
        if (Instance == null)
            Instance = Room.databaseBuilder(context.getApplicationContext(), RoomDb.class, DbName)
                    .allowMainThreadQueries().build();
        return Instance;

    }//End Of getRoomDb.
    public static void DestroyInstance()
    {
        // Closes the open database; the next getRoomDb call builds a new instance.
        if (Instance != null)
            Instance.close();
        Instance = null;
    }
}//End Of Class.
