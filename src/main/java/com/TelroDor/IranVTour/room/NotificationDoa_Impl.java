/*
 * Implements NotificationDoa over the Notification table. Insert binds the six fields of a Notify
 * into an INSERT OR ABORT and runs it inside a transaction. All reads every row through a cursor
 * into new Notify objects, finding each column by name. Null strings are bound as SQL NULL. The
 * cursor and the query object are released in finally blocks, so a failed read still frees them.
 */
package com.TelroDor.IranVTour.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.TelroDor.IranVTour.model.Notify;

import java.util.ArrayList;
import java.util.List;

public class NotificationDoa_Impl implements NotificationDoa {
  private final RoomDatabase __db;

  /**
   * One compiled insert statement, reused across Insert calls.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNotify;

  public NotificationDoa_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotify = new EntityInsertionAdapter<Notify>(__db) {
      @Override
      public String createQuery() {
        // An ID of 0 becomes NULL, so the table assigns the next id.
        return "INSERT OR ABORT INTO `Notification`(`ID`,`Type`,`Title`,`Content`,`Photo`,`IsRead`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notify value) {
        // Bind order follows the column list in createQuery: ID, Type, Title, Content, Photo,
        // IsRead.
        stmt.bindLong(1, value.ID);
        stmt.bindLong(2, value.Type);
        bindText(stmt, 3, value.Title);
        bindText(stmt, 4, value.Content);
        bindText(stmt, 5, value.Photo);
        stmt.bindLong(6, value.IsRead);
      }
    };
  }

  /**
   * Uses bindNull for a null string, because bindString does not take null.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void Insert(Notify item) {
    __db.beginTransaction();
    try {
      // If insert throws, for example on a duplicate ID under OR ABORT, setTransactionSuccessful
      // is skipped and endTransaction rolls the insert back.
      __insertionAdapterOfNotify.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Notify> All() {
    final String _sql = "Select * From Notification";
    // The query takes no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, and the lookup throws if the table lacks one.
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("Type");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("Content");
      final int _cursorIndexOfPhoto = _cursor.getColumnIndexOrThrow("Photo");
      final int _cursorIndexOfIsRead = _cursor.getColumnIndexOrThrow("IsRead");
      // The list is sized from the row count, so it does not grow while it fills.
      final List<Notify> _result = new ArrayList<Notify>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Notify _item = new Notify();
        _item.ID = _cursor.getInt(_cursorIndexOfID);
        _item.Type = _cursor.getInt(_cursorIndexOfType);
        _item.Title = _cursor.getString(_cursorIndexOfTitle);
        _item.Content = _cursor.getString(_cursorIndexOfContent);
        _item.Photo = _cursor.getString(_cursorIndexOfPhoto);
        _item.IsRead = _cursor.getInt(_cursorIndexOfIsRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // release returns the query object to Room's pool, so it must not be used afterwards.
      _statement.release();
    }
  }
}
