/*
 * Room database over the single LightningCache entity, reached through its DAO. One lazily built
 * instance is shared per process via double-checked locking. It permits main-thread queries and
 * uses TRUNCATE journaling.
 */
package com.bellelin.arch.model

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.bellelin.arch.model.dao.LightningDao

/**
 * exportSchema = false skips writing schema JSON; changing the entity means raising version.
 */
@Database(entities = [LightningCache::class], version = 1, exportSchema = false)
abstract class LightningDatabase : RoomDatabase() {

    abstract fun lightningDao(): LightningDao///获取到操作类LightningDao 后续再操作数据

    companion object {
        // 单例模式
        @Volatile
        private var INSTANCE: LightningDatabase? = null
        /**
         * The application context is used so the singleton never holds an Activity.
         */
        fun getDatabase(context: Context): LightningDatabase {
            // Lock-free fast path reads the volatile field; only first callers contend for the
            // lock.
            return INSTANCE ?: synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                INSTANCE?.let { return it }
                //构建roomdatabase.Builder 方法 生成数据库对象
                val database = Room.databaseBuilder(
                    context.applicationContext,
                    LightningDatabase::class.java,
                    "lightning_database"
                ).apply {
                    // 允许主线程进行查询
                    allowMainThreadQueries()//允许room在主程中执行数据库查询,这是比较阻止应用程序的，所以这是被禁止的默认情况。
                    // Overrides Room's automatic journal choice, so write-ahead logging is not
                    // used.
                    setJournalMode(JournalMode.TRUNCATE)
                }.build()
                // Assigned only after build, so other threads never see a partial instance.
                INSTANCE = database
                database
            }
        }
    }
}
