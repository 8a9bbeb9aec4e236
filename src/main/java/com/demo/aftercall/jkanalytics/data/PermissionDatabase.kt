/*
 * Provides one process-wide Room database of PermissionSyncModel rows, which is reached through
 * getInstance and queried through PermissionDao. Column values go through RoomTypeConverters.
 */
package com.demo.aftercall.jkanalytics.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.demo.aftercall.jkanalytics.utils.RoomTypeConverters
import com.demo.aftercall.permissionAnalytics.PermissionSyncModel

/**
 * Because of destructive fallback, raising the version without a migration drops the existing
 * rows.
 */
@Database(entities = [PermissionSyncModel::class], version = 2)
@TypeConverters(RoomTypeConverters::class)
abstract class PermissionDatabase : RoomDatabase() {

    abstract fun permissionDao(): PermissionDao

    companion object {

        /**
         * JvmField exposes INSTANCE to Java as a plain static field.
         */
        @JvmField
        @Volatile
        var INSTANCE: PermissionDatabase? = null

        /**
         * The check is repeated inside the lock, so two threads that both see null share one
         * instance. Main-thread queries are permitted.
         */
        fun getInstance(context: Context): PermissionDatabase {

            // This skips the lock once INSTANCE is set, and Volatile makes that write visible to
            // other threads.
            if (INSTANCE == null) {

                synchronized(this) {
                    INSTANCE?.let { return it }
                    // applicationContext keeps the singleton from holding onto an Activity. WAL
                    // lets reads run while a write is in progress.
                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        PermissionDatabase::class.java,
                        "permission_database"
                    )
                        .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                }
            }

            return INSTANCE!!
        }
    }
}
