/*
 * Builds, opens and checks the SQLite file behind ArkadeDatabase. createOpenHelper hands a
 * RoomOpenHelper delegate to the configured factory; the delegate creates the s_profiles table,
 * its two indices and room_master_table on a fresh file, checks an existing file's schema, and
 * relays create, open and destructive-migration events to the registered callbacks. The
 * invalidation tracker watches s_profiles, so observing queries rerun after writes. clearAllTables
 * empties that table off the main thread, and profileDao lazily builds the single DAO, which works
 * through this database.
 */
package com.brivator.arkade.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.brivator.arkade.data.local.db.dao.ProfileLocalDao;
import com.brivator.arkade.data.local.db.dao.ProfileLocalDao_Impl;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database implementation for ArkadeDatabase, as Room 2.4.2 generates it. It holds one table,
 * `s_profiles`, built from ProfileLocalEntity's column annotations, with the entity's two
 * non-unique indices.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArkadeDatabase_Impl extends ArkadeDatabase {
  // Null until profileDao first runs; volatile so that profileDao's unlocked first read sees a DAO
  // fully published by another thread.
  private volatile ProfileLocalDao _profileLocalDao;

  // The helper returned here opens the named file only when a database is first requested; the
  // RoomOpenHelper callback then creates, migrates or checks it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash is stored in room_master_table when the file is created and compared on
    // every open; a file written with another schema fails that check. It is the MD5 of the three
    // CREATE statements below and serves as the legacy hash too.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only on a file that has no tables yet; IF NOT EXISTS keeps a repeated run harmless.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Non-null Kotlin properties become NOT NULL columns; Long and Int map to INTEGER and
        // String to TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `s_profiles` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `image_url` TEXT, `developer_name` TEXT, `platform_type` TEXT NOT NULL, `profile_type` TEXT NOT NULL, `commands` TEXT NOT NULL, `default_mapping` TEXT NOT NULL, `custom_mapping` TEXT, `gyroscope_sensitivity_180` INTEGER NOT NULL, `gyroscope_sensitivity_360` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Both indices are non-unique, so many profiles may share one platform type, or one
        // platform and profile type pair; queries filtering on platform_type, alone or with
        // profile_type, can use them.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_s_profiles_platform_type` ON `s_profiles` (`platform_type`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_s_profiles_platform_type_profile_type` ON `s_profiles` (`platform_type`, `profile_type`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id keeps a single hash row; INSERT OR REPLACE overwrites it instead of
        // adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd0c05d8b8207f985bef4bc1dcf9291da')");
      }

      // Used when the stored version has no migration path and destructive fallback is allowed:
      // every profile row is lost, and each registered callback hears of it only after the drop.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `s_profiles`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file, so callbacks see the finished schema.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // The database reference is stored first, the tracker is set up next, and callbacks run
      // last, so callbacks see a database whose change tracking is already live.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Sets up the triggers that let Flow queries hear about writes to s_profiles.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes any FTS sync triggers before migrations run; this schema declares no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No extra work follows a migration; onValidateSchema still checks the migrated file.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Compares the table found in the file with the one the entity describes, column by column
       * and index by index.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns, keyed by name. The third argument is NOT NULL, matching the CREATE
        // statement; for example, image_url is false because it may be null. The fourth is the
        // primary-key position: 1 for id and 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsSProfiles = new HashMap<String, TableInfo.Column>(11);
        _columnsSProfiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSProfiles.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSProfiles.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSProfiles.put("developer_name", new TableInfo.Column("developer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSProfiles.put("platform_type", new TableInfo.Column("platform_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSProfiles.put("profile_type", new TableInfo.Column("profile_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSProfiles.put("commands", new TableInfo.Column("commands", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSProfiles.put("default_mapping", new TableInfo.Column("default_mapping", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSProfiles.put("custom_mapping", new TableInfo.Column("custom_mapping", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSProfiles.put("gyroscope_sensitivity_180", new TableInfo.Column("gyroscope_sensitivity_180", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSProfiles.put("gyroscope_sensitivity_360", new TableInfo.Column("gyroscope_sensitivity_360", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSProfiles = new HashSet<TableInfo.Index>(2);
        _indicesSProfiles.add(new TableInfo.Index("index_s_profiles_platform_type", false, Arrays.asList("platform_type"), Arrays.asList("ASC")));
        _indicesSProfiles.add(new TableInfo.Index("index_s_profiles_platform_type_profile_type", false, Arrays.asList("platform_type","profile_type"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoSProfiles = new TableInfo("s_profiles", _columnsSProfiles, _foreignKeysSProfiles, _indicesSProfiles);
        final TableInfo _existingSProfiles = TableInfo.read(_db, "s_profiles");
        // TableInfo equality compares columns, foreign keys and indices, so any difference fails
        // the check; for example, name being nullable or an index missing. RoomOpenHelper turns an
        // invalid result into an exception that carries the expected and found shapes below.
        if (! _infoSProfiles.equals(_existingSProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "s_profiles(com.brivator.arkade.data.local.db.entity.ProfileLocalEntity).\n"
                  + " Expected:\n" + _infoSProfiles + "\n"
                  + " Found:\n" + _existingSProfiles);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d0c05d8b8207f985bef4bc1dcf9291da", "d0c05d8b8207f985bef4bc1dcf9291da");
    // Only the name and callback are set. A null configuration.name gives an in-memory database,
    // which is lost when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and s_profiles is the
    // only observed table; a new table has to be listed here before its observers can be notified.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "s_profiles");
  }

  @Override
  public void clearAllTables() {
    // Wipes every row but keeps the schema. assertNotMainThread throws on the main thread unless
    // the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits as one step, and endTransaction in the finally block ends the
      // transaction even when the delete throws, rolling it back in that case.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `s_profiles`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Writes the emptied pages back and shrinks the file; VACUUM cannot run inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * The DAO uses no type converters: every column is a plain TEXT or INTEGER.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converter classes it requires; an empty list means none have to
    // be registered for ProfileLocalDao.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ProfileLocalDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  /**
   * Built once on first use; later calls return the same instance.
   */
  @Override
  public ProfileLocalDao profileDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, and the
    // second check inside the lock ensures that two racing threads still create only one DAO.
    if (_profileLocalDao != null) {
      return _profileLocalDao;
    } else {
      synchronized(this) {
        if(_profileLocalDao == null) {
          _profileLocalDao = new ProfileLocalDao_Impl(this);
        }
        return _profileLocalDao;
      }
    }
  }
}
