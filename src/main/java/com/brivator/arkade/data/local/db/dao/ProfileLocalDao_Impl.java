/*
 * Maps rows of the `s_profiles` SQLite table to ProfileLocalEntity objects and back, for the Room
 * database passed to the constructor. The constructor builds the write adapters and shared
 * statements once, and every call reuses them. Each write runs inside a begin, mark-successful,
 * end transaction. Blocking methods run on the caller's thread after checking that no suspending
 * transaction is active. Suspend methods hand a Callable to CoroutinesRoom.execute, and Flow
 * methods hand one to CoroutinesRoom.createFlow, which reruns it when the table changes.
 */
package com.brivator.arkade.data.local.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brivator.arkade.data.local.db.entity.ProfileLocalEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Data-access implementation for the `s_profiles` table. Every query reads all eleven columns and
 * builds a ProfileLocalEntity, and every write binds those same columns in the same 1-to-11 order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileLocalDao_Impl implements ProfileLocalDao {
  // One database handle shared by every adapter, statement and query below; all transactions begin
  // and end on it.
  private final RoomDatabase __db;

  // Used by both insert and insertAll. Its SQL is INSERT OR REPLACE, so writing an entity whose id
  // already exists replaces that row instead of failing.
  private final EntityInsertionAdapter<ProfileLocalEntity> __insertionAdapterOfProfileLocalEntity;

  // Deletes by id alone: only getId() is bound, so the other fields of the passed entity have no
  // effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<ProfileLocalEntity> __deletionAdapterOfProfileLocalEntity;

  // Used by update; it matches the stored row by id and overwrites all eleven columns with the
  // entity's values.
  private final EntityDeletionOrUpdateAdapter<ProfileLocalEntity> __updateAdapterOfProfileLocalEntity;

  // Cached statement for setCustomProfile. Each call takes it with acquire() and hands it back
  // with release(), so the compiled SQL can be reused.
  private final SharedSQLiteStatement __preparedStmtOfSetCustomProfile;

  // Cached statement for reset, used with the same acquire and release pairing as the one above.
  private final SharedSQLiteStatement __preparedStmtOfReset;

  // Only creates the adapter and statement objects. The SQL each one returns from createQuery is
  // compiled by the library when a statement is first needed, not here.
  public ProfileLocalDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileLocalEntity = new EntityInsertionAdapter<ProfileLocalEntity>(__db) {
      @Override
      public String createQuery() {
        // The eleven column names and the eleven placeholders must stay in the same order as the
        // bind indexes below. With OR REPLACE, a second insert for id 7 deletes the old id-7 row
        // and writes the new one whole, so any field left null in the new entity becomes NULL in
        // the table.
        return "INSERT OR REPLACE INTO `s_profiles` (`id`,`name`,`image_url`,`developer_name`,`platform_type`,`profile_type`,`commands`,`default_mapping`,`custom_mapping`,`gyroscope_sensitivity_180`,`gyroscope_sensitivity_360`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter once per entity to fill the placeholders: index 1 is the id, and
      // indexes 2 through 11 follow the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileLocalEntity value) {
        // The id has no null branch, unlike the string columns that follow.
        stmt.bindLong(1, value.getId());
        // Each nullable string takes one of two paths: a null field becomes SQL NULL through
        // bindNull, and any other value is bound as text at the same index.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getDeveloperName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeveloperName());
        }
        if (value.getPlatformType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlatformType());
        }
        if (value.getProfileType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfileType());
        }
        if (value.getCommands() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCommands());
        }
        if (value.getDefaultMapping() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultMapping());
        }
        if (value.getCustomMapping() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomMapping());
        }
        // The two sensitivity values are bound with bindLong, but every query reads them back with
        // getInt, so stored values are expected to stay within int range.
        stmt.bindLong(10, value.getGyroscopeSensitivity180());
        stmt.bindLong(11, value.getGyroscopeSensitivity360());
      }
    };
    this.__deletionAdapterOfProfileLocalEntity = new EntityDeletionOrUpdateAdapter<ProfileLocalEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. An entity whose id has no row is not found, and nothing is removed
        // for it.
        return "DELETE FROM `s_profiles` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileLocalEntity value) {
        // There is a single placeholder, so only the entity's id is bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProfileLocalEntity = new EntityDeletionOrUpdateAdapter<ProfileLocalEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw and undo this statement. The SET list
        // rewrites id too, but the WHERE placeholder gets the same id, so this path never moves a
        // row to another key.
        return "UPDATE OR ABORT `s_profiles` SET `id` = ?,`name` = ?,`image_url` = ?,`developer_name` = ?,`platform_type` = ?,`profile_type` = ?,`commands` = ?,`default_mapping` = ?,`custom_mapping` = ?,`gyroscope_sensitivity_180` = ?,`gyroscope_sensitivity_360` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileLocalEntity value) {
        // Placeholders 1 to 11 are bound exactly as in the insert adapter; only placeholder 12 is
        // extra.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getDeveloperName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeveloperName());
        }
        if (value.getPlatformType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlatformType());
        }
        if (value.getProfileType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfileType());
        }
        if (value.getCommands() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCommands());
        }
        if (value.getDefaultMapping() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDefaultMapping());
        }
        if (value.getCustomMapping() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomMapping());
        }
        stmt.bindLong(10, value.getGyroscopeSensitivity180());
        stmt.bindLong(11, value.getGyroscopeSensitivity360());
        // Placeholder 12 is the WHERE id. It gets the same getId() as placeholder 1, so an entity
        // with id 7 updates the id-7 row and leaves it at 7. If no such row exists, nothing
        // changes.
        stmt.bindLong(12, value.getId());
      }
    };
    // Statement for setCustomProfile: placeholder 1 is the new mapping text, and placeholder 2 is
    // the id.
    this.__preparedStmtOfSetCustomProfile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only custom_mapping is written; default_mapping and every other column of the row keep
        // their values.
        final String _query = "UPDATE s_profiles SET custom_mapping = ? WHERE id = ?";
        return _query;
      }
    };
    // Clears custom_mapping for one id while leaving every other column as it was.
    this.__preparedStmtOfReset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // NULL is part of the SQL text, so the id is the only parameter to bind.
        final String _query = "UPDATE s_profiles SET custom_mapping = NULL WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ProfileLocalEntity profile) {
    // Throws if the caller is inside a suspending Room transaction, where this blocking call on
    // the current thread is not allowed.
    __db.assertNotSuspendingTransaction();
    // The transaction wraps the single insert. setTransactionSuccessful is reached only when the
    // insert returns normally, so an exception leaves the transaction unmarked and endTransaction
    // rolls it back.
    __db.beginTransaction();
    try {
      // Binds the entity through the adapter's bind method and runs the INSERT OR REPLACE once.
      __insertionAdapterOfProfileLocalEntity.insert(profile);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs. It commits if the transaction was marked successful and rolls back otherwise;
      // skipping it would leave the transaction open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public Object insertAll(final List<ProfileLocalEntity> profiles,
      Continuation<? super Unit> $completion) {
    // A suspend method compiled with a Continuation parameter. CoroutinesRoom.execute runs the
    // Callable with the transaction flag set and returns either Unit or the coroutine suspension
    // marker, hence the Object return type.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts each list element in turn inside one transaction, so a failure on any element
          // also rolls back the ones before it. An empty list commits an empty transaction.
          __insertionAdapterOfProfileLocalEntity.insert(profiles);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the Kotlin unit value the suspending caller receives as its result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<ProfileLocalEntity> profiles,
      Continuation<? super Unit> $completion) {
    // Same transactional execute as insertAll, with the delete adapter in place of the insert
    // adapter.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per entity. An id with no row counts as
          // zero deletions without error, and the returned count is dropped.
          __deletionAdapterOfProfileLocalEntity.handleMultiple(profiles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final ProfileLocalEntity profile) {
    // Blocking update; throws if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, and that count is ignored here. An entity whose id
      // is absent updates zero rows, and the transaction still commits.
      __updateAdapterOfProfileLocalEntity.handle(profile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending write of customMapping for one id. A null mapping stores SQL NULL. An unknown id
  // updates zero rows without error.
  @Override
  public Object setCustomProfile(final long id, final String mapping,
      Continuation<? super Unit> $completion) {
    // Runs inside a transaction through CoroutinesRoom.execute, like the other suspend writes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Borrows the shared statement, which stays checked out until the release in the finally
        // block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetCustomProfile.acquire();
        int _argIndex = 1;
        if (mapping == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mapping);
        }
        _argIndex = 2;
        // Example: setCustomProfile(7, m) binds m at 1 and 7 at 2, giving UPDATE s_profiles SET
        // custom_mapping = m WHERE id = 7.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
          // The changed-row count from executeUpdateDelete is discarded, so the caller cannot tell
          // whether a row matched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The release comes after endTransaction in the finally block, so the statement goes
          // back for reuse whether the update committed or threw.
          __preparedStmtOfSetCustomProfile.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspending reset that copies defaultMapping into customMapping for one id. Other columns are
  // untouched, and an unknown id changes nothing.
  @Override
  public Object reset(final long profileId, Continuation<? super Unit> $completion) {
    // Same execute-in-transaction pattern as setCustomProfile, with the id as the only argument.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfReset.acquire();
        int _argIndex = 1;
        // The id is the only parameter, because the NULL value is fixed in the SQL text.
        _stmt.bindLong(_argIndex, profileId);
        __db.beginTransaction();
        try {
          // Sets custom_mapping to NULL in the matching row. This statement neither reads nor
          // copies default_mapping.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Returns the statement for the next reset call, on success or on failure.
          __preparedStmtOfReset.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspend read of every profile that runs once per call; selectAllFlow is the observable form.
  @Override
  public Object selectAll(Continuation<? super List<ProfileLocalEntity>> $completion) {
    // A plain SELECT * with no ORDER BY, so the list comes back in whatever order SQLite returns.
    final String _sql = "SELECT * FROM s_profiles";
    // Takes a pooled query object sized for zero arguments. It is released in the finally block
    // after the single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag runs the read without opening a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<ProfileLocalEntity>>() {
      @Override
      public List<ProfileLocalEntity> call() throws Exception {
        // The false and null arguments mean the cursor is not copied and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by name on every run. A missing column throws here instead of
          // letting the code read the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developer_name");
          final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "commands");
          final int _cursorIndexOfDefaultMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "default_mapping");
          final int _cursorIndexOfCustomMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_mapping");
          final int _cursorIndexOfGyroscopeSensitivity180 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_180");
          final int _cursorIndexOfGyroscopeSensitivity360 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_360");
          // getCount() presizes the list to the row count. An empty table yields an empty list,
          // never null.
          final List<ProfileLocalEntity> _result = new ArrayList<ProfileLocalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileLocalEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            // getString returns null for SQL NULL, matching the nullable writes in the adapters.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpDeveloperName;
            _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
            final String _tmpPlatformType;
            _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
            final String _tmpProfileType;
            _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
            final String _tmpCommands;
            _tmpCommands = _cursor.getString(_cursorIndexOfCommands);
            final String _tmpDefaultMapping;
            _tmpDefaultMapping = _cursor.getString(_cursorIndexOfDefaultMapping);
            final String _tmpCustomMapping;
            _tmpCustomMapping = _cursor.getString(_cursorIndexOfCustomMapping);
            final int _tmpGyroscopeSensitivity180;
            _tmpGyroscopeSensitivity180 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity180);
            final int _tmpGyroscopeSensitivity360;
            _tmpGyroscopeSensitivity360 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity360);
            // The argument order must match the entity constructor: id, then the eight strings in
            // column order, then the 180 and 360 sensitivities.
            _item = new ProfileLocalEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpDeveloperName,_tmpPlatformType,_tmpProfileType,_tmpCommands,_tmpDefaultMapping,_tmpCustomMapping,_tmpGyroscopeSensitivity180,_tmpGyroscopeSensitivity360);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the query object goes back to the pool; nothing uses
          // the statement after this one-shot read.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend one-shot read for a single platform; selectAllByPlatformTypeFlow is the observable
  // form.
  @Override
  public Object selectAllForPlatform(final String platformType,
      Continuation<? super List<ProfileLocalEntity>> $completion) {
    // Filters on platform_type only. A null platformType binds NULL, making the test platform_type
    // = NULL, which SQL never treats as true, so the result is an empty list even for rows whose
    // platform_type is NULL.
    final String _sql = "SELECT * FROM s_profiles WHERE platform_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (platformType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, platformType);
    }
    // The argument was bound before execute, so it is fixed when the method is called, not when
    // the Callable runs; the read itself uses no transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<ProfileLocalEntity>>() {
      @Override
      public List<ProfileLocalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developer_name");
          final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "commands");
          final int _cursorIndexOfDefaultMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "default_mapping");
          final int _cursorIndexOfCustomMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_mapping");
          final int _cursorIndexOfGyroscopeSensitivity180 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_180");
          final int _cursorIndexOfGyroscopeSensitivity360 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_360");
          // The list is built the same way as in selectAll and is empty when no row has that
          // platform.
          final List<ProfileLocalEntity> _result = new ArrayList<ProfileLocalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileLocalEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpDeveloperName;
            _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
            final String _tmpPlatformType;
            _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
            final String _tmpProfileType;
            _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
            final String _tmpCommands;
            _tmpCommands = _cursor.getString(_cursorIndexOfCommands);
            final String _tmpDefaultMapping;
            _tmpDefaultMapping = _cursor.getString(_cursorIndexOfDefaultMapping);
            final String _tmpCustomMapping;
            _tmpCustomMapping = _cursor.getString(_cursorIndexOfCustomMapping);
            final int _tmpGyroscopeSensitivity180;
            _tmpGyroscopeSensitivity180 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity180);
            final int _tmpGyroscopeSensitivity360;
            _tmpGyroscopeSensitivity360 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity360);
            _item = new ProfileLocalEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpDeveloperName,_tmpPlatformType,_tmpProfileType,_tmpCommands,_tmpDefaultMapping,_tmpCustomMapping,_tmpGyroscopeSensitivity180,_tmpGyroscopeSensitivity360);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observable list of all profiles, in no set order.
  // Room re-runs the query and emits again whenever the `s_profiles` table is written.
  @Override
  public Flow<List<ProfileLocalEntity>> selectAllFlow() {
    final String _sql = "SELECT * FROM s_profiles";
    // Unlike the one-shot reads, this statement is not released after a run, because the Flow
    // reruns the Callable on table changes and needs the statement each time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing "s_profiles" here ties re-emission to writes on that table. A query reading other
    // tables would need them added here to stay current.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"s_profiles"}, new Callable<List<ProfileLocalEntity>>() {
      @Override
      public List<ProfileLocalEntity> call() throws Exception {
        // Each run opens and closes its own cursor over the same bound statement, so no cursor
        // outlives a single emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developer_name");
          final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "commands");
          final int _cursorIndexOfDefaultMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "default_mapping");
          final int _cursorIndexOfCustomMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_mapping");
          final int _cursorIndexOfGyroscopeSensitivity180 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_180");
          final int _cursorIndexOfGyroscopeSensitivity360 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_360");
          // Each emission is a new list built from a fresh cursor, so a list already emitted is
          // not modified later by this code.
          final List<ProfileLocalEntity> _result = new ArrayList<ProfileLocalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileLocalEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpDeveloperName;
            _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
            final String _tmpPlatformType;
            _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
            final String _tmpProfileType;
            _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
            final String _tmpCommands;
            _tmpCommands = _cursor.getString(_cursorIndexOfCommands);
            final String _tmpDefaultMapping;
            _tmpDefaultMapping = _cursor.getString(_cursorIndexOfDefaultMapping);
            final String _tmpCustomMapping;
            _tmpCustomMapping = _cursor.getString(_cursorIndexOfCustomMapping);
            final int _tmpGyroscopeSensitivity180;
            _tmpGyroscopeSensitivity180 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity180);
            final int _tmpGyroscopeSensitivity360;
            _tmpGyroscopeSensitivity360 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity360);
            _item = new ProfileLocalEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpDeveloperName,_tmpPlatformType,_tmpProfileType,_tmpCommands,_tmpDefaultMapping,_tmpCustomMapping,_tmpGyroscopeSensitivity180,_tmpGyroscopeSensitivity360);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays live for the next rerun.
          _cursor.close();
        }
      }

      // finalize releases the statement when the Callable is garbage collected, which is the only
      // place this Flow gives its statement back.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Observable profiles of one platform, in no set order; profile_type is not checked.
  @Override
  public Flow<List<ProfileLocalEntity>> selectAllByPlatformTypeFlow(final String platformType) {
    // Same filter as selectAllForPlatform. A null platformType matches no rows, so the Flow emits
    // empty lists.
    final String _sql = "SELECT * FROM s_profiles WHERE platform_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (platformType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, platformType);
    }
    // Watches the whole table, so a write to a profile of another platform also triggers a rerun
    // and a new, possibly equal, emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"s_profiles"}, new Callable<List<ProfileLocalEntity>>() {
      @Override
      public List<ProfileLocalEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developer_name");
          final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "commands");
          final int _cursorIndexOfDefaultMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "default_mapping");
          final int _cursorIndexOfCustomMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_mapping");
          final int _cursorIndexOfGyroscopeSensitivity180 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_180");
          final int _cursorIndexOfGyroscopeSensitivity360 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_360");
          final List<ProfileLocalEntity> _result = new ArrayList<ProfileLocalEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileLocalEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpDeveloperName;
            _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
            final String _tmpPlatformType;
            _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
            final String _tmpProfileType;
            _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
            final String _tmpCommands;
            _tmpCommands = _cursor.getString(_cursorIndexOfCommands);
            final String _tmpDefaultMapping;
            _tmpDefaultMapping = _cursor.getString(_cursorIndexOfDefaultMapping);
            final String _tmpCustomMapping;
            _tmpCustomMapping = _cursor.getString(_cursorIndexOfCustomMapping);
            final int _tmpGyroscopeSensitivity180;
            _tmpGyroscopeSensitivity180 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity180);
            final int _tmpGyroscopeSensitivity360;
            _tmpGyroscopeSensitivity360 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity360);
            _item = new ProfileLocalEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpDeveloperName,_tmpPlatformType,_tmpProfileType,_tmpCommands,_tmpDefaultMapping,_tmpCustomMapping,_tmpGyroscopeSensitivity180,_tmpGyroscopeSensitivity360);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement bound to this platformType once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ProfileLocalEntity selectById(final long id) {
    // Blocking lookup by id that returns null, rather than throwing, when no row matches.
    final String _sql = "SELECT * FROM s_profiles WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Throws if used inside a suspending transaction, because this query runs on the caller's
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developer_name");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
      final int _cursorIndexOfCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "commands");
      final int _cursorIndexOfDefaultMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "default_mapping");
      final int _cursorIndexOfCustomMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_mapping");
      final int _cursorIndexOfGyroscopeSensitivity180 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_180");
      final int _cursorIndexOfGyroscopeSensitivity360 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_360");
      final ProfileLocalEntity _result;
      // moveToFirst reads only the first row. When the cursor is empty it returns false, and the
      // method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpDeveloperName;
        _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
        final String _tmpPlatformType;
        _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        final String _tmpProfileType;
        _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
        final String _tmpCommands;
        _tmpCommands = _cursor.getString(_cursorIndexOfCommands);
        final String _tmpDefaultMapping;
        _tmpDefaultMapping = _cursor.getString(_cursorIndexOfDefaultMapping);
        final String _tmpCustomMapping;
        _tmpCustomMapping = _cursor.getString(_cursorIndexOfCustomMapping);
        final int _tmpGyroscopeSensitivity180;
        _tmpGyroscopeSensitivity180 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity180);
        final int _tmpGyroscopeSensitivity360;
        _tmpGyroscopeSensitivity360 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity360);
        _result = new ProfileLocalEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpDeveloperName,_tmpPlatformType,_tmpProfileType,_tmpCommands,_tmpDefaultMapping,_tmpCustomMapping,_tmpGyroscopeSensitivity180,_tmpGyroscopeSensitivity360);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the statement are released because this query runs only once.
      _statement.release();
    }
  }

  // Observable single profile. It emits null while the id is absent and emits again after any
  // write to `s_profiles`, even one touching other rows, so consumers may see repeated equal values.
  @Override
  public Flow<ProfileLocalEntity> selectByIdFlow(final long id) {
    final String _sql = "SELECT * FROM s_profiles WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so every rerun of the Flow queries that same id.
    _statement.bindLong(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"s_profiles"}, new Callable<ProfileLocalEntity>() {
      @Override
      public ProfileLocalEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developer_name");
          final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
          final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
          final int _cursorIndexOfCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "commands");
          final int _cursorIndexOfDefaultMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "default_mapping");
          final int _cursorIndexOfCustomMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_mapping");
          final int _cursorIndexOfGyroscopeSensitivity180 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_180");
          final int _cursorIndexOfGyroscopeSensitivity360 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_360");
          final ProfileLocalEntity _result;
          // Only the first row is mapped, as in selectById.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpDeveloperName;
            _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
            final String _tmpPlatformType;
            _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
            final String _tmpProfileType;
            _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
            final String _tmpCommands;
            _tmpCommands = _cursor.getString(_cursorIndexOfCommands);
            final String _tmpDefaultMapping;
            _tmpDefaultMapping = _cursor.getString(_cursorIndexOfDefaultMapping);
            final String _tmpCustomMapping;
            _tmpCustomMapping = _cursor.getString(_cursorIndexOfCustomMapping);
            final int _tmpGyroscopeSensitivity180;
            _tmpGyroscopeSensitivity180 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity180);
            final int _tmpGyroscopeSensitivity360;
            _tmpGyroscopeSensitivity360 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity360);
            _result = new ProfileLocalEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpDeveloperName,_tmpPlatformType,_tmpProfileType,_tmpCommands,_tmpDefaultMapping,_tmpCustomMapping,_tmpGyroscopeSensitivity180,_tmpGyroscopeSensitivity360);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases this Flow's statement when its Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of one profile that matches both the platform and the profile type.
  @Override
  public ProfileLocalEntity selectProfileByPlatformAndDefault(final String platformType,
      final String profileTypes) {
    // Both platform_type and profile_type must match. LIMIT 1 without ORDER BY means that when
    // several rows match, which one comes back is not fixed.
    final String _sql = "SELECT * FROM s_profiles WHERE platform_type = ? AND profile_type = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (platformType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, platformType);
    }
    _argIndex = 2;
    // A null in either argument binds NULL, which = never matches, so the method returns null.
    if (profileTypes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileTypes);
    }
    // Blocking read on the caller's thread; it throws inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developer_name");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
      final int _cursorIndexOfCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "commands");
      final int _cursorIndexOfDefaultMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "default_mapping");
      final int _cursorIndexOfCustomMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_mapping");
      final int _cursorIndexOfGyroscopeSensitivity180 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_180");
      final int _cursorIndexOfGyroscopeSensitivity360 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_360");
      final ProfileLocalEntity _result;
      // No matching row leaves the cursor empty, so the method returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpDeveloperName;
        _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
        final String _tmpPlatformType;
        _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        final String _tmpProfileType;
        _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
        final String _tmpCommands;
        _tmpCommands = _cursor.getString(_cursorIndexOfCommands);
        final String _tmpDefaultMapping;
        _tmpDefaultMapping = _cursor.getString(_cursorIndexOfDefaultMapping);
        final String _tmpCustomMapping;
        _tmpCustomMapping = _cursor.getString(_cursorIndexOfCustomMapping);
        final int _tmpGyroscopeSensitivity180;
        _tmpGyroscopeSensitivity180 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity180);
        final int _tmpGyroscopeSensitivity360;
        _tmpGyroscopeSensitivity360 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity360);
        _result = new ProfileLocalEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpDeveloperName,_tmpPlatformType,_tmpProfileType,_tmpCommands,_tmpDefaultMapping,_tmpCustomMapping,_tmpGyroscopeSensitivity180,_tmpGyroscopeSensitivity360);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool because this read runs only once.
      _statement.release();
    }
  }

  @Override
  public List<ProfileLocalEntity> selectAllProfileByPlatformAndDefault(final String platformType,
      final String profileTypes) {
    // Same two-column filter as the single-row version but without LIMIT, so every match is
    // returned. A null argument or no match gives an empty list.
    final String _sql = "SELECT * FROM s_profiles WHERE platform_type = ? AND profile_type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (platformType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, platformType);
    }
    _argIndex = 2;
    if (profileTypes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, profileTypes);
    }
    // Throws if used inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
      final int _cursorIndexOfDeveloperName = CursorUtil.getColumnIndexOrThrow(_cursor, "developer_name");
      final int _cursorIndexOfPlatformType = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_type");
      final int _cursorIndexOfProfileType = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_type");
      final int _cursorIndexOfCommands = CursorUtil.getColumnIndexOrThrow(_cursor, "commands");
      final int _cursorIndexOfDefaultMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "default_mapping");
      final int _cursorIndexOfCustomMapping = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_mapping");
      final int _cursorIndexOfGyroscopeSensitivity180 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_180");
      final int _cursorIndexOfGyroscopeSensitivity360 = CursorUtil.getColumnIndexOrThrow(_cursor, "gyroscope_sensitivity_360");
      // Presized from the cursor's row count, and each row is mapped like in the other readers.
      final List<ProfileLocalEntity> _result = new ArrayList<ProfileLocalEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProfileLocalEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpDeveloperName;
        _tmpDeveloperName = _cursor.getString(_cursorIndexOfDeveloperName);
        final String _tmpPlatformType;
        _tmpPlatformType = _cursor.getString(_cursorIndexOfPlatformType);
        final String _tmpProfileType;
        _tmpProfileType = _cursor.getString(_cursorIndexOfProfileType);
        final String _tmpCommands;
        _tmpCommands = _cursor.getString(_cursorIndexOfCommands);
        final String _tmpDefaultMapping;
        _tmpDefaultMapping = _cursor.getString(_cursorIndexOfDefaultMapping);
        final String _tmpCustomMapping;
        _tmpCustomMapping = _cursor.getString(_cursorIndexOfCustomMapping);
        final int _tmpGyroscopeSensitivity180;
        _tmpGyroscopeSensitivity180 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity180);
        final int _tmpGyroscopeSensitivity360;
        _tmpGyroscopeSensitivity360 = _cursor.getInt(_cursorIndexOfGyroscopeSensitivity360);
        _item = new ProfileLocalEntity(_tmpId,_tmpName,_tmpImageUrl,_tmpDeveloperName,_tmpPlatformType,_tmpProfileType,_tmpCommands,_tmpDefaultMapping,_tmpCustomMapping,_tmpGyroscopeSensitivity180,_tmpGyroscopeSensitivity360);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool because this read runs only once.
      _statement.release();
    }
  }
}
