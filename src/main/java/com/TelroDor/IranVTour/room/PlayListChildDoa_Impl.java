/*
 * Implements the Child table queries with Room's adapters and prepared statements. The constructor
 * builds one insert adapter, one delete adapter and one shared delete-by-playlist statement over
 * the given database, and every method reuses them. Each write runs inside its own transaction,
 * which commits only when the statement finishes. Select reads a cursor into fresh ChildPlayList
 * objects.
 */
package com.TelroDor.IranVTour.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.TelroDor.IranVTour.model.ChildPlayList;

import java.util.ArrayList;
import java.util.List;

public class PlayListChildDoa_Impl implements PlayListChildDoa {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfChildPlayList;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfChildPlayList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PlayListChildDoa_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChildPlayList = new EntityInsertionAdapter<ChildPlayList>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an ID of 0 as NULL, so an item with ID 0 stores NULL and gets its key from
        // SQLite if ID is an integer primary key, while ID 7 is stored as 7; OR ABORT makes a
        // clashing ID throw instead of replacing the row.
        return "INSERT OR ABORT INTO `Child`(`ID`,`PlayListID`,`Photo`,`Data`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildPlayList value) {
        stmt.bindLong(1, value.ID);
        stmt.bindLong(2, value.PlayListID);
        // Null strings go through bindNull because the statement's bindString does not take null.
        if (value.Photo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.Photo);
        }
        if (value.Data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.Data);
        }
      }
    };
    this.__deletionAdapterOfChildPlayList = new EntityDeletionOrUpdateAdapter<ChildPlayList>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on ID alone, so the other fields of the passed object play no part in
        // which row goes.
        return "DELETE FROM `Child` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChildPlayList value) {
        stmt.bindLong(1, value.ID);
      }
    };
    // One compiled statement is shared across DeleteAll calls; acquire and release hand it out and
    // take it back.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From Child Where PlayListID == ?";
        return _query;
      }
    };
  }

  @Override
  public void Insert(ChildPlayList item) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfChildPlayList.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void Delete(ChildPlayList item) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfChildPlayList.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void DeleteAll(int ID) {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, ID);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ChildPlayList> Select(int ID) {
    final String _sql = "Select * From Child Where PlayListID == ?";
    // Takes a pooled query with room for one argument; release below returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ID);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name; a missing column throws here rather than inside
      // the loop.
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfPlayListID = _cursor.getColumnIndexOrThrow("PlayListID");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("Photo");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("Data");
      final List<ChildPlayList> _result = new ArrayList<ChildPlayList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChildPlayList _item;
        _item = new ChildPlayList();
        _item.ID = _cursor.getInt(_cursorIndexOfID);
        _item.PlayListID = _cursor.getInt(_cursorIndexOfPlayListID);
        _item.Photo = _cursor.getString(_cursorIndexOfPhoto);
        _item.Data = _cursor.getString(_cursorIndexOfData);
        _result.add(_item);
      }
      // A playlist with no matching rows gives an empty list, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
