/*
 * Keeps one Room database for the whole process and hands out its puzzle DAO. getDatabase builds
 * the database on the first call while holding a lock, and later calls return the cached instance.
 */
package com.bellelin.arch.model

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bellelin.arch.model.dao.PuzzleDao

abstract class PuzzleDatabase : RoomDatabase() {
    abstract fun puzzleDao(): PuzzleDao

    companion object {
        /**
         * Volatile makes an instance written under the lock visible to threads that read it
         * without locking.
         */
        @Volatile
        private var INSTANCE: PuzzleDatabase? = null

        fun getDatabase(context: Context): PuzzleDatabase {
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                // Building from the application context means the cached instance holds no
                // shorter-lived context.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    PuzzleDatabase::class.java,
                    "puzzle_database"
                )
                    .allowMainThreadQueries()
                    .setJournalMode(JournalMode.TRUNCATE)
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
