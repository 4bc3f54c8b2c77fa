/*
 * Implements the PlayList queries the same way as the Child DAO: an insert adapter and a delete
 * adapter built once in the constructor, a transaction around each write, and a cursor read into
 * new PlayList objects for GetAll. Each PlayList row holds only ID and Name.
 */
package com.TelroDor.IranVTour.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.TelroDor.IranVTour.model.PlayList;

import java.util.ArrayList;
import java.util.List;

public class PlayListDoa_Impl implements PlayListDoa {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPlayList;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPlayList;

  public PlayListDoa_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayList = new EntityInsertionAdapter<PlayList>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an ID of 0 into NULL, so such a playlist gets its key from SQLite if ID is
        // an integer primary key; a duplicate nonzero ID aborts the insert with an exception.
        return "INSERT OR ABORT INTO `PlayList`(`ID`,`Name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayList value) {
        stmt.bindLong(1, value.ID);
        if (value.Name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.Name);
        }
      }
    };
    this.__deletionAdapterOfPlayList = new EntityDeletionOrUpdateAdapter<PlayList>(__db) {
      @Override
      public String createQuery() {
        // Only the ID decides which row is deleted; Name is ignored.
        return "DELETE FROM `PlayList` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayList value) {
        stmt.bindLong(1, value.ID);
      }
    };
  }

  @Override
  public void Insert(PlayList item) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPlayList.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // Runs whether or not the insert threw; without setTransactionSuccessful the work is rolled
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void Delete(PlayList item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPlayList.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PlayList> GetAll() {
    final String _sql = "Select * From PlayList";
    // The query has no arguments, so the pooled statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
      // Sized to the row count up front; an empty table yields an empty list.
      final List<PlayList> _result = new ArrayList<PlayList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayList _item;
        _item = new PlayList();
        _item.ID = _cursor.getInt(_cursorIndexOfID);
        _item.Name = _cursor.getString(_cursorIndexOfName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
