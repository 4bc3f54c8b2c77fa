/*
 * Defines the SQLite schema behind the app's Room database: three tables (Notification, PlayList,
 * Child), plus room_master_table, which holds the schema hash. createOpenHelper wires a
 * RoomOpenHelper delegate that creates these tables on first open and, after a migration, checks
 * each table against the expected columns. The delegate also records the opened database for the
 * base class. The invalidation tracker watches the same three tables, and clearAllTables empties
 * them together. Each DAO accessor creates its implementation lazily, once per database object,
 * and binds it to this instance.
 */
package com.TelroDor.IranVTour.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class RoomDb_Impl extends RoomDb {
  /**
   * Volatile so that the double-checked locking in the accessors below publishes a fully built DAO
   * to other threads; the same applies to the two fields that follow.
   */
  private volatile NotificationDoa _notificationDoa;

  private volatile PlayListDoa _playListDoa;

  private volatile PlayListChildDoa _playListChildDoa;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The two hash strings after the delegate are compared with the hash stored
    // in room_master_table when the database opens, so the CREATE statements and that hash must
    // change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only ID, Type and IsRead are NOT NULL; the text columns allow null. validateMigration
        // expects exactly this nullability.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Notification` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Type` INTEGER NOT NULL, `Title` TEXT, `Content` TEXT, `Photo` TEXT, `IsRead` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlayList` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Child` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `PlayListID` INTEGER NOT NULL, `Photo` TEXT, `Data` TEXT)");
        // Row id 42 holds the identity hash. INSERT OR REPLACE keeps it a single row even if
        // createAllTables runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"905869f66727b5048e4bd31b860d963c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table stays.
        _db.execSQL("DROP TABLE IF EXISTS `Notification`");
        _db.execSQL("DROP TABLE IF EXISTS `PlayList`");
        _db.execSQL("DROP TABLE IF EXISTS `Child`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the null check avoids a
        // NullPointerException.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker is set up before user callbacks run,
        // so a callback can already query through the base class.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, type, a not-null flag and the primary-key position. ID
        // is key position 1 and the others are 0. The map capacity matches the six columns.
        final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(6);
        _columnsNotification.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsNotification.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0));
        _columnsNotification.put("Title", new TableInfo.Column("Title", "TEXT", false, 0));
        _columnsNotification.put("Content", new TableInfo.Column("Content", "TEXT", false, 0));
        _columnsNotification.put("Photo", new TableInfo.Column("Photo", "TEXT", false, 0));
        _columnsNotification.put("IsRead", new TableInfo.Column("IsRead", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotification = new TableInfo("Notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
        // TableInfo.read reads the schema that is actually on disk. Equality covers columns,
        // foreign keys and indices, so a migration that, for example, made Title NOT NULL fails
        // here with both schemas in the message.
        final TableInfo _existingNotification = TableInfo.read(_db, "Notification");
        if (! _infoNotification.equals(_existingNotification)) {
          throw new IllegalStateException("Migration didn't properly handle Notification(com.TelroDor.IranVTour.model.Notify).\n"
                  + " Expected:\n" + _infoNotification + "\n"
                  + " Found:\n" + _existingNotification);
        }
        // Same check for PlayList: an autoincrement ID and a nullable Name, with no keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsPlayList = new HashMap<String, TableInfo.Column>(2);
        _columnsPlayList.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsPlayList.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlayList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlayList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayList = new TableInfo("PlayList", _columnsPlayList, _foreignKeysPlayList, _indicesPlayList);
        final TableInfo _existingPlayList = TableInfo.read(_db, "PlayList");
        if (! _infoPlayList.equals(_existingPlayList)) {
          throw new IllegalStateException("Migration didn't properly handle PlayList(com.TelroDor.IranVTour.model.PlayList).\n"
                  + " Expected:\n" + _infoPlayList + "\n"
                  + " Found:\n" + _existingPlayList);
        }
        // Same check for Child. PlayListID is a plain NOT NULL integer with no foreign key
        // declared, so an empty foreign-key set is expected.
        final HashMap<String, TableInfo.Column> _columnsChild = new HashMap<String, TableInfo.Column>(4);
        _columnsChild.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsChild.put("PlayListID", new TableInfo.Column("PlayListID", "INTEGER", true, 0));
        _columnsChild.put("Photo", new TableInfo.Column("Photo", "TEXT", false, 0));
        _columnsChild.put("Data", new TableInfo.Column("Data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChild = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChild = new TableInfo("Child", _columnsChild, _foreignKeysChild, _indicesChild);
        final TableInfo _existingChild = TableInfo.read(_db, "Child");
        if (! _infoChild.equals(_existingChild)) {
          throw new IllegalStateException("Migration didn't properly handle Child(com.TelroDor.IranVTour.model.ChildPlayList).\n"
                  + " Expected:\n" + _infoChild + "\n"
                  + " Found:\n" + _existingChild);
        }
      }
    }, "905869f66727b5048e4bd31b860d963c", "93bc371a0357d2abe1d7b44bb05a3283");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the database file name and the callback above
    // are its only inputs here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables; writes to any of them notify observers of that
    // table.
    return new InvalidationTracker(this, "Notification","PlayList","Child");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Notification`");
      _db.execSQL("DELETE FROM `PlayList`");
      _db.execSQL("DELETE FROM `Child`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. A full WAL checkpoint writes the changes into the main
      // file. VACUUM then runs only if no enclosing transaction is still open, because SQLite
      // rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationDoa NotificationDoa() {
    // Fast path without locking. The check inside the synchronized block stops two racing threads
    // from each building an instance.
    if (_notificationDoa != null) {
      return _notificationDoa;
    } else {
      synchronized(this) {
        if(_notificationDoa == null) {
          _notificationDoa = new NotificationDoa_Impl(this);
        }
        return _notificationDoa;
      }
    }
  }

  @Override
  public PlayListDoa PlayDoa() {
    if (_playListDoa != null) {
      return _playListDoa;
    } else {
      synchronized(this) {
        if(_playListDoa == null) {
          _playListDoa = new PlayListDoa_Impl(this);
        }
        return _playListDoa;
      }
    }
  }

  @Override
  public PlayListChildDoa ChildDoa() {
    if (_playListChildDoa != null) {
      return _playListChildDoa;
    } else {
      synchronized(this) {
        if(_playListChildDoa == null) {
          _playListChildDoa = new PlayListChildDoa_Impl(this);
        }
        return _playListChildDoa;
      }
    }
  }
}
