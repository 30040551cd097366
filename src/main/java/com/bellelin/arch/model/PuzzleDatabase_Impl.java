/*
 * Builds and maintains the local SQLite store for puzzle data across seven tables: PuzzleCategory,
 * Puzzle, Banner, PuzzleCollections, MonthPuzzle, PagingPuzzleBean and MonthDate. The open-helper
 * callback creates these tables and then checks them column by column against the expected layout.
 * The same tables are registered with the invalidation tracker and wiped together by
 * clearAllTables, so adding or renaming a table means editing all four lists consistently. Queries
 * go through one lazily created PuzzleDao per database instance, shared across threads. Building
 * the open helper requires a configuration whose context is non-null.
 */
package com.bellelin.arch.model;

import android.content.Context;

import com.bellelin.arch.model.dao.PuzzleDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import l1.h_2;
import l1.j_2;

public final class PuzzleDatabase_Impl extends PuzzleDatabase {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Volatile so that the unlocked first read in puzzleDao sees a fully constructed DAO published
     * by another thread; without it the fast path could return a stale null or a partly built
     * object.
     */
    public volatile PuzzleDao cachedPuzzleDao;

    /**
     * Double-checked locking: the common case returns the cached DAO without locking, and only the
     * first callers contend on the monitor. The second null check inside the block stops two
     * threads that both saw null from each creating a DAO, so every caller of one database object
     * gets the same instance.
     */
    @Override
    public PuzzleDao puzzleDao() {
        PuzzleDao obj;
        if (this.cachedPuzzleDao != null) {
            return this.cachedPuzzleDao;
        }
        synchronized (this) {
            if (this.cachedPuzzleDao == null) {
                this.cachedPuzzleDao = new dao.PuzzleDaoImpl(this);
                obj = this.cachedPuzzleDao;
            } else {
                obj = this.cachedPuzzleDao;
            }
        }
        return obj;
    }

    /**
     * Hands the tracker two empty maps and the seven table names, which are the same tables
     * created in the callback and cleared in clearAllTables; a table left out here would not be
     * part of this tracker's list.
     */
    @Override
    public h_2 createInvalidationTracker() {
        return new h_2(this, new HashMap(0), new HashMap(0), "PuzzleCategory", "Puzzle", "Banner", "PuzzleCollections", "MonthPuzzle", "PagingPuzzleBean", "MonthDate");
    }

    @Override
    public p1.c createOpenHelper(l1.c configuration) {
        // The callback pairs a creation step (a) with a validation step (b), and receives the same
        // literal that the creation step writes into room_master_table together with a second
        // literal.
        j_2 callback = new j_2(configuration, new j_2.a(1) {
            // Every statement uses IF NOT EXISTS, so running this against a database that already
            // has some of the tables adds only the missing ones instead of failing. The DEFAULT
            // clauses here must match the default strings given in b character for character, or
            // validation reports a mismatch.
            @Override
            public void a(p1.b db) {
                db.i("CREATE TABLE IF NOT EXISTS `PuzzleCategory` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `cover` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.i("CREATE TABLE IF NOT EXISTS `Puzzle` (`id` INTEGER NOT NULL, `monthId` INTEGER NOT NULL, `classificationId` INTEGER NOT NULL, `collectionId` INTEGER NOT NULL, `cover` TEXT NOT NULL DEFAULT '', `image` TEXT NOT NULL DEFAULT '', `credit` INTEGER NOT NULL, `openType` INTEGER NOT NULL, `createTime` TEXT NOT NULL DEFAULT '', `jType` INTEGER NOT NULL, `mysterious` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `progressDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.i("CREATE TABLE IF NOT EXISTS `Banner` (`bid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL DEFAULT '', `cover` TEXT NOT NULL, `rType` INTEGER NOT NULL, `jigsawId` INTEGER NOT NULL, `classificationId` INTEGER NOT NULL, `collectionId` INTEGER NOT NULL)");
                db.i("CREATE TABLE IF NOT EXISTS `PuzzleCollections` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `credit` INTEGER NOT NULL, `cover` TEXT NOT NULL, `count` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL DEFAULT false, `completedNum` INTEGER NOT NULL DEFAULT 0, `completedIds` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
                db.i("CREATE TABLE IF NOT EXISTS `MonthPuzzle` (`id` INTEGER NOT NULL, `cover` TEXT NOT NULL DEFAULT '', `image` TEXT NOT NULL DEFAULT '', `imageDate` TEXT NOT NULL DEFAULT '', `isCompleted` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `progress` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                db.i("CREATE TABLE IF NOT EXISTS `PagingPuzzleBean` (`id` INTEGER NOT NULL, `cover` TEXT NOT NULL DEFAULT '', `image` TEXT NOT NULL DEFAULT '', `credit` INTEGER NOT NULL, `openType` INTEGER NOT NULL, `jType` INTEGER NOT NULL, `isUnlock` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, `difficulty` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `progressDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.i("CREATE TABLE IF NOT EXISTS `MonthDate` (`id` INTEGER NOT NULL, `year` TEXT NOT NULL, `month` TEXT NOT NULL, `days` INTEGER NOT NULL, `day` INTEGER NOT NULL, `completedDay` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE with a fixed id keeps room_master_table at a single row;
                // repeated runs overwrite that row instead of adding another one.
                db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c467b4cfce47e631ca3609950805c93b')");
            }

            // Checks the seven tables in a fixed order and returns at the first one whose found
            // layout differs from the expected one. The failure message names the table and its
            // bean class and prints both layouts. Only when all seven match is a success result
            // with a null message returned.
            @Override
            public j_2.b b(p1.b db) {
                // Each column entry repeats the name, the SQL type and the DEFAULT expression from
                // the CREATE statement; the fourth argument is 1 only for the primary-key column
                // and 0 elsewhere. Each map's initial capacity equals its column count, for
                // example 3 here and 16 for Puzzle.
                HashMap categoryColumns = new HashMap(3);
                categoryColumns.put("id", new n1.c.a("id", "INTEGER", true, 1, null, 1));
                categoryColumns.put("title", new n1.c.a("title", "TEXT", true, 0, null, 1));
                categoryColumns.put("cover", new n1.c.a("cover", "TEXT", true, 0, null, 1));
                // Both sets are empty for every table checked in b.
                n1.c expectedCategory = new n1.c("PuzzleCategory", categoryColumns, new HashSet(0), new HashSet(0));
                n1.c foundCategory = n1.c.a(db, "PuzzleCategory");
                if (!expectedCategory.equals(foundCategory)) {
                    return new j_2.b(false, "PuzzleCategory(com.bellelin.arch.model.bean.PuzzleCategoryBean).\n Expected:\n" + expectedCategory + "\n Found:\n" + foundCategory);
                }
                HashMap puzzleColumns = new HashMap(16);
                puzzleColumns.put("id", new n1.c.a("id", "INTEGER", true, 1, null, 1));
                puzzleColumns.put("monthId", new n1.c.a("monthId", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("classificationId", new n1.c.a("classificationId", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("collectionId", new n1.c.a("collectionId", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("cover", new n1.c.a("cover", "TEXT", true, 0, "''", 1));
                puzzleColumns.put("image", new n1.c.a("image", "TEXT", true, 0, "''", 1));
                puzzleColumns.put("credit", new n1.c.a("credit", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("openType", new n1.c.a("openType", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("createTime", new n1.c.a("createTime", "TEXT", true, 0, "''", 1));
                puzzleColumns.put("jType", new n1.c.a("jType", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("mysterious", new n1.c.a("mysterious", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("isUnlock", new n1.c.a("isUnlock", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("isCompleted", new n1.c.a("isCompleted", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("difficulty", new n1.c.a("difficulty", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("progress", new n1.c.a("progress", "INTEGER", true, 0, null, 1));
                puzzleColumns.put("progressDate", new n1.c.a("progressDate", "INTEGER", true, 0, null, 1));
                n1.c expectedPuzzle = new n1.c("Puzzle", puzzleColumns, new HashSet(0), new HashSet(0));
                n1.c foundPuzzle = n1.c.a(db, "Puzzle");
                if (!expectedPuzzle.equals(foundPuzzle)) {
                    return new j_2.b(false, "Puzzle(com.bellelin.arch.model.bean.PuzzleBean).\n Expected:\n" + expectedPuzzle + "\n Found:\n" + foundPuzzle);
                }
                // The bid column is declared AUTOINCREMENT in SQL, yet its entry has the same
                // shape as other primary keys, with 1 in the fourth position and no default.
                HashMap bannerColumns = new HashMap(7);
                bannerColumns.put("bid", new n1.c.a("bid", "INTEGER", true, 1, null, 1));
                bannerColumns.put("title", new n1.c.a("title", "TEXT", true, 0, "''", 1));
                bannerColumns.put("cover", new n1.c.a("cover", "TEXT", true, 0, null, 1));
                bannerColumns.put("rType", new n1.c.a("rType", "INTEGER", true, 0, null, 1));
                bannerColumns.put("jigsawId", new n1.c.a("jigsawId", "INTEGER", true, 0, null, 1));
                bannerColumns.put("classificationId", new n1.c.a("classificationId", "INTEGER", true, 0, null, 1));
                bannerColumns.put("collectionId", new n1.c.a("collectionId", "INTEGER", true, 0, null, 1));
                n1.c expectedBanner = new n1.c("Banner", bannerColumns, new HashSet(0), new HashSet(0));
                n1.c foundBanner = n1.c.a(db, "Banner");
                if (!expectedBanner.equals(foundBanner)) {
                    return new j_2.b(false, "Banner(com.bellelin.arch.model.bean.BannerBean).\n Expected:\n" + expectedBanner + "\n Found:\n" + foundBanner);
                }
                HashMap collectionsColumns = new HashMap(8);
                collectionsColumns.put("id", new n1.c.a("id", "INTEGER", true, 1, null, 1));
                collectionsColumns.put("title", new n1.c.a("title", "TEXT", true, 0, null, 1));
                collectionsColumns.put("credit", new n1.c.a("credit", "INTEGER", true, 0, null, 1));
                collectionsColumns.put("cover", new n1.c.a("cover", "TEXT", true, 0, null, 1));
                collectionsColumns.put("count", new n1.c.a("count", "INTEGER", true, 0, null, 1));
                // The default is the literal text "false", matching the DEFAULT false clause of
                // the PuzzleCollections CREATE statement; writing "0" here would make the
                // comparison fail against a table created by that statement.
                collectionsColumns.put("isUnlock", new n1.c.a("isUnlock", "INTEGER", true, 0, "false", 1));
                collectionsColumns.put("completedNum", new n1.c.a("completedNum", "INTEGER", true, 0, "0", 1));
                collectionsColumns.put("completedIds", new n1.c.a("completedIds", "TEXT", true, 0, "''", 1));
                n1.c expectedCollections = new n1.c("PuzzleCollections", collectionsColumns, new HashSet(0), new HashSet(0));
                n1.c foundCollections = n1.c.a(db, "PuzzleCollections");
                if (!expectedCollections.equals(foundCollections)) {
                    return new j_2.b(false, "PuzzleCollections(com.bellelin.arch.model.bean.PuzzleCollectionsBean).\n Expected:\n" + expectedCollections + "\n Found:\n" + foundCollections);
                }
                HashMap monthPuzzleColumns = new HashMap(7);
                monthPuzzleColumns.put("id", new n1.c.a("id", "INTEGER", true, 1, null, 1));
                monthPuzzleColumns.put("cover", new n1.c.a("cover", "TEXT", true, 0, "''", 1));
                monthPuzzleColumns.put("image", new n1.c.a("image", "TEXT", true, 0, "''", 1));
                monthPuzzleColumns.put("imageDate", new n1.c.a("imageDate", "TEXT", true, 0, "''", 1));
                monthPuzzleColumns.put("isCompleted", new n1.c.a("isCompleted", "INTEGER", true, 0, null, 1));
                monthPuzzleColumns.put("difficulty", new n1.c.a("difficulty", "INTEGER", true, 0, null, 1));
                monthPuzzleColumns.put("progress", new n1.c.a("progress", "INTEGER", true, 0, "0", 1));
                n1.c expectedMonthPuzzle = new n1.c("MonthPuzzle", monthPuzzleColumns, new HashSet(0), new HashSet(0));
                n1.c foundMonthPuzzle = n1.c.a(db, "MonthPuzzle");
                if (!expectedMonthPuzzle.equals(foundMonthPuzzle)) {
                    return new j_2.b(false, "MonthPuzzle(com.bellelin.arch.model.bean.MonthPuzzleBean).\n Expected:\n" + expectedMonthPuzzle + "\n Found:\n" + foundMonthPuzzle);
                }
                HashMap pagingPuzzleColumns = new HashMap(11);
                pagingPuzzleColumns.put("id", new n1.c.a("id", "INTEGER", true, 1, null, 1));
                pagingPuzzleColumns.put("cover", new n1.c.a("cover", "TEXT", true, 0, "''", 1));
                pagingPuzzleColumns.put("image", new n1.c.a("image", "TEXT", true, 0, "''", 1));
                pagingPuzzleColumns.put("credit", new n1.c.a("credit", "INTEGER", true, 0, null, 1));
                pagingPuzzleColumns.put("openType", new n1.c.a("openType", "INTEGER", true, 0, null, 1));
                pagingPuzzleColumns.put("jType", new n1.c.a("jType", "INTEGER", true, 0, null, 1));
                pagingPuzzleColumns.put("isUnlock", new n1.c.a("isUnlock", "INTEGER", true, 0, null, 1));
                pagingPuzzleColumns.put("isCompleted", new n1.c.a("isCompleted", "INTEGER", true, 0, null, 1));
                pagingPuzzleColumns.put("difficulty", new n1.c.a("difficulty", "INTEGER", true, 0, null, 1));
                pagingPuzzleColumns.put("progress", new n1.c.a("progress", "INTEGER", true, 0, null, 1));
                pagingPuzzleColumns.put("progressDate", new n1.c.a("progressDate", "INTEGER", true, 0, null, 1));
                n1.c expectedPagingPuzzle = new n1.c("PagingPuzzleBean", pagingPuzzleColumns, new HashSet(0), new HashSet(0));
                n1.c foundPagingPuzzle = n1.c.a(db, "PagingPuzzleBean");
                if (!expectedPagingPuzzle.equals(foundPagingPuzzle)) {
                    return new j_2.b(false, "PagingPuzzleBean(com.bellelin.arch.model.bean.PagingPuzzleBean).\n Expected:\n" + expectedPagingPuzzle + "\n Found:\n" + foundPagingPuzzle);
                }
                HashMap monthDateColumns = new HashMap(6);
                monthDateColumns.put("id", new n1.c.a("id", "INTEGER", true, 1, null, 1));
                monthDateColumns.put("year", new n1.c.a("year", "TEXT", true, 0, null, 1));
                monthDateColumns.put("month", new n1.c.a("month", "TEXT", true, 0, null, 1));
                monthDateColumns.put("days", new n1.c.a("days", "INTEGER", true, 0, null, 1));
                monthDateColumns.put("day", new n1.c.a("day", "INTEGER", true, 0, null, 1));
                monthDateColumns.put("completedDay", new n1.c.a("completedDay", "INTEGER", true, 0, null, 1));
                n1.c expectedMonthDate = new n1.c("MonthDate", monthDateColumns, new HashSet(0), new HashSet(0));
                n1.c foundMonthDate = n1.c.a(db, "MonthDate");
                // The condition is inverted compared with the earlier tables because MonthDate is
                // the last one checked: a match here means all seven passed.
                if (expectedMonthDate.equals(foundMonthDate)) {
                    return new j_2.b(true, null);
                }
                return new j_2.b(false, "MonthDate(com.bellelin.arch.model.bean.DateBean).\n Expected:\n" + expectedMonthDate + "\n Found:\n" + foundMonthDate);
            }
        }, "c467b4cfce47e631ca3609950805c93b", "4f5d5d09c258f4145beab0b5d34bbff2");
        // The context is checked before the helper is built, so a missing context fails
        // immediately with IllegalArgumentException rather than later when the database is opened.
        Context context = configuration.b;
        String name = configuration.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The cast throws ClassCastException if configuration.a holds any other type, even though
        // the helper below is built only from the context, the name and the callback.
        q1.c factory = (q1.c) configuration.a;
        return new q1.b(context, name, callback, false);
    }

    /**
     * Empties every table's rows while keeping the schema, so the tables stay valid for the next
     * use.
     */
    @Override
    public void clearAllTables() {
        // The assertion runs before any database access, so if it throws, no table has been
        // touched.
        super.assertNotMainThread();
        p1.b database = super.getOpenHelper().o();
        try {
            // All seven DELETEs share one transaction, and setTransactionSuccessful is reached
            // only if every one completes. If any DELETE throws, that call is skipped while
            // endTransaction still runs in the finally block.
            super.beginTransaction();
            database.i("DELETE FROM `PuzzleCategory`");
            database.i("DELETE FROM `Puzzle`");
            database.i("DELETE FROM `Banner`");
            database.i("DELETE FROM `PuzzleCollections`");
            database.i("DELETE FROM `MonthPuzzle`");
            database.i("DELETE FROM `PagingPuzzleBean`");
            database.i("DELETE FROM `MonthDate`");
            super.setTransactionSuccessful();
        } finally {
            // The checkpoint and VACUUM run after endTransaction because SQLite refuses VACUUM
            // inside an open transaction. Being in finally, they also run when a DELETE failed.
            super.endTransaction();
            database.p("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM rebuilds the file to reclaim the space freed by the deletes, and it runs only
            // when database.s() returns false.
            if (!database.s()) {
                database.i("VACUUM");
            }
        }
    }

    /**
     * Builds a new map on each call in which PuzzleDao maps to an empty list of converter classes.
     * Any added DAO needs its own entry here.
     */
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(PuzzleDao.class, Collections.emptyList());
        return hashMap;
    }
}
