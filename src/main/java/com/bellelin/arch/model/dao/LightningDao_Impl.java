/*
 * Carries out the SQL behind LightningDao's two abstract methods on the given Room database.
 * insertCache writes through a prepared insertion adapter, and queryCache reads at most one row;
 * the bean helpers in LightningDao rely on both.
 */
package com.bellelin.arch.model.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bellelin.arch.model.LightningCache;

public final class LightningDao_Impl extends LightningDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LightningCache> __insertionAdapterOfLightningCache;

    public LightningDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insertion adapter is built once in the constructor and reuses its prepared statement
        // for each insert.
        this.__insertionAdapterOfLightningCache = new EntityInsertionAdapter<LightningCache>(__db) {
            @Override
            public String createQuery() {
                // REPLACE: a row with the same type and id is overwritten.
                return "INSERT OR REPLACE INTO `LightningCache` (`type`,`id`,`like`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LightningCache value) {
                // Indexes 1 to 3 follow the column order in the INSERT statement; the Int fields
                // are bound as longs.
                stmt.bindLong(1, value.getType());
                stmt.bindLong(2, value.getId());
                stmt.bindLong(3, value.getLike());
            }
        };
    }

    @Override
    public void insertCache(final LightningCache cache) {
        // Throws if called inside a suspending transaction; otherwise the insert runs in its own
        // transaction and commits only if setTransactionSuccessful is reached.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLightningCache.insert(cache);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LightningCache queryCache(final int type, final int id) {
        final String _sql = "SELECT * FROM LightningCache WHERE type = ? AND id = ?";
        // Takes a pooled statement sized for two arguments; release in the finally block returns
        // it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        _argIndex = 2;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter, and
            // a missing column throws.
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
            final LightningCache _result;
            // No row means nothing was saved for this id yet.
            if (_cursor.moveToFirst()) {
                // For example, the row (1, 5, 2) becomes LightningCache(type = 1, id = 5, like =
                // 2), a task with a dislike.
                final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpLike = _cursor.getInt(_cursorIndexOfLike);
                _result = new LightningCache(_tmpType, _tmpId, _tmpLike);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if reading a column throws.
            _cursor.close();
            _statement.release();
        }
    }
}
