/*
 * Opens and checks the SQLite file that stores the LightningCache likes. createOpenHelper creates
 * the table on a new database, drops it on a destructive migration, and on every open records the
 * database and starts invalidation tracking. It also checks the schema against the expected
 * columns. clearAllTables empties the table off the main thread. lightningDao hands out one shared
 * DAO that runs its SQL through this database.
 */
package com.bellelin.arch.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bellelin.arch.model.dao.LightningDao;
import com.bellelin.arch.model.dao.LightningDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LightningDatabase_Impl extends LightningDatabase {
    /**
     * volatile lets the unlocked first check in lightningDao see a DAO that another thread has
     * fully built.
     */
    private volatile LightningDao _lightningDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The number given here is the schema version, the same as in @Database.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // type and id together form the primary key, so one example and one task with the
                // same id are stored as separate rows.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `LightningCache` (`type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `like` INTEGER NOT NULL, PRIMARY KEY(`type`, `id`))");
                // room_master_table holds the schema identity, which is compared on each open to
                // detect a mismatched file.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The identity hash written here must be the same string passed to RoomOpenHelper
                // below, or an existing database looks like a different schema.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd99f77f32462effcebf2ceb4693609af')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the LightningCache table is dropped; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `LightningCache`");
                // After the drop, each registered callback gets onDestructiveMigration, in list
                // order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // The user callbacks run only when the database file is first created.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database must be stored and tracking started before the user callbacks run,
                // so that anything they query already goes through a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsLightningCache = new HashMap<String, TableInfo.Column>(3);
                // The fourth argument is the column's position in the primary key (type, id); 0
                // means the column is not part of the key.
                _columnsLightningCache.put("type", new TableInfo.Column("type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // A key position of 2 puts id after type in the primary key, matching the PRIMARY
                // KEY(type, id) clause.
                _columnsLightningCache.put("id", new TableInfo.Column("id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // like is NOT NULL but outside the key, so its key position is 0.
                _columnsLightningCache.put("like", new TableInfo.Column("like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLightningCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLightningCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLightningCache = new TableInfo("LightningCache", _columnsLightningCache, _foreignKeysLightningCache, _indicesLightningCache);
                // Reads the columns as they exist in the file, so a table created by some other
                // schema is detected here.
                final TableInfo _existingLightningCache = TableInfo.read(_db, "LightningCache");
                // Any difference in columns, types, nullability or key order fails the open, and
                // the message shows both the expected and the found layout.
                if (!_infoLightningCache.equals(_existingLightningCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "LightningCache(com.bellelin.arch.model.LightningCache).\n Expected:\n" + _infoLightningCache + "\n Found:\n" + _existingLightningCache);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "d99f77f32462effcebf2ceb4693609af", "c6f486c4ddc4460a428c9219cd3ef492");
        // The database file name and the open callback above are passed to the configured factory,
        // which builds the helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // LightningCache is the only table watched for changes; there are no shadow tables or
        // views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LightningCache");
    }

    @Override
    public void clearAllTables() {
        // Clearing runs disk work, so calling it from the main thread throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // DELETE removes every row but keeps the table and its schema.
            _db.execSQL("DELETE FROM `LightningCache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A FULL checkpoint writes the write-ahead log back into the main file, so the deleted
            // rows leave the log as well; it runs in finally, even if the delete failed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * One DAO per database instance, made on first use.
     */
    @Override
    public LightningDao lightningDao() {
        // Double-checked creation: the lock is taken only while the DAO is still null, and the
        // check is repeated inside it so two threads cannot both build one.
        if (_lightningDao != null) {
            return _lightningDao;
        } else {
            synchronized (this) {
                if (_lightningDao == null) {
                    _lightningDao = new LightningDao_Impl(this);
                }
                return _lightningDao;
            }
        }
    }
}
