/*
 * Concrete Room database for Database: it builds the SQLite open helper, creates and checks the
 * UserChatrooms table, and hands out the DAO. createOpenHelper wraps a RoomOpenHelper delegate for
 * schema version 1. Room drives its callbacks as the file is created, opened, migrated or
 * validated, and they pass each event on to any registered RoomDatabase callbacks. The table
 * layout in createAllTables, the column list in onValidateSchema and ChannelEntity must agree, or
 * validation fails on open.
 */
package com.ixrodor.chatroom.local

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet

@Suppress("UNCHECKED_CAST")
class Database_Impl : Database() {
  /**
   * Built on the first chatroomsDao() call, then reused for this database instance.
   */
  private val chatroomsDaoImpl: ChatroomsDAO_Impl by lazy {
    ChatroomsDAO_Impl(this)
  }

  /**
   * Tracks writes to UserChatrooms so that observers of that table are notified; no shadow tables
   * or views are mapped.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      HashMap<String, String>(0), HashMap<String, Set<String>>(0), "UserChatrooms")

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // email is the primary key, so a second row with the same email clashes;
        // MstBaseDao.update's REPLACE strategy resolves that by replacing the old row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserChatrooms` (`email` TEXT NOT NULL, `chatroom` TEXT NOT NULL, PRIMARY KEY(`email`))")
        // room_master_table stores the schema identity hash, which Room compares on later opens to
        // detect a changed schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c8d4db03e2f88b6bb4c1c45f6498c48')")
      }

      // Runs on a destructive migration: it drops the table, losing all cached rows, then tells
      // callbacks before the tables are rebuilt.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `UserChatrooms`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // mDatabase is set and the invalidation tracker initialised before user onOpen callbacks
        // run, so those callbacks can already query and observe.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes full-text-search sync triggers before any migration step runs.
        dropFtsSyncTriggers(db)
      }

      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsUserChatrooms: HashMap<String, TableInfo.Column> = HashMap<String,
            TableInfo.Column>(2)
        // The fourth argument is the column's position in the primary key: 1 for email and 0 (not
        // part of the key) for chatroom. true marks the column NOT NULL.
        _columnsUserChatrooms.put("email", TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserChatrooms.put("chatroom", TableInfo.Column("chatroom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserChatrooms: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserChatrooms: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserChatrooms: TableInfo = TableInfo("UserChatrooms", _columnsUserChatrooms,
            _foreignKeysUserChatrooms, _indicesUserChatrooms)
        val _existingUserChatrooms: TableInfo = TableInfo.read(db, "UserChatrooms")
        // Any difference from the on-disk table in columns, types, nullability, keys or indices
        // fails validation with an Expected/Found message, and Room then fails the open.
        if (!_infoUserChatrooms.equals(_existingUserChatrooms)) {
          return RoomOpenHelper.ValidationResult(false, ("UserChatrooms(com.ixrodor.chatroom.local.ChannelEntity).\n"
              + " Expected:\n" + _infoUserChatrooms + "\n"
              + " Found:\n" + _existingUserChatrooms))
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "0c8d4db03e2f88b6bb4c1c45f6498c48", "a4b33eeb76c264034dff68ea4de242d7")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The delete runs in a transaction. If execSQL throws, setTransactionSuccessful is never
      // reached and endTransaction in finally rolls the delete back.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `UserChatrooms`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  /**
   * No auto-migrations are declared, and none need specs.
   */
  public override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = Arrays.asList()

  public override fun getRequiredAutoMigrationSpecs(): MutableSet<Class<out AutoMigrationSpec>> {
    val _requiredAutoMigrationSpecs: MutableSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _requiredAutoMigrationSpecs
  }

  protected override fun getRequiredTypeConverters(): MutableMap<Class<*>, MutableList<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, MutableList<Class<*>>> = HashMap<Class<*>,
        MutableList<Class<*>>>()
    // ChatroomsDAO needs no type converters because ChannelEntity's columns are plain strings.
    _typeConvertersMap.put(ChatroomsDAO::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  public override fun chatroomsDao(): ChatroomsDAO = chatroomsDaoImpl
}
