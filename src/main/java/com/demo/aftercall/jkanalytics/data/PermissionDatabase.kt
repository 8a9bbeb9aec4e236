package com.demo.aftercall.jkanalytics.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * Raising the version without a migration wipes stored events, because the builder falls back to
 * destructive migration.
 */
@Database(entities = [EventEntity::class], version = 2)
abstract class PermissionDatabase : RoomDatabase() {

    abstract fun permissionDao(): PermissionDao

    companion object {

        @JvmField
        @Volatile
        var INSTANCE: PermissionDatabase? = null

        /**
         * The check is outside the lock and not repeated inside, so two threads that both see null
         * can each build an instance; the last assignment wins. Main-thread queries are permitted.
         */
        fun getInstance(context: Context): PermissionDatabase {

            if (INSTANCE == null) {

                synchronized(this) {

                    INSTANCE = Room.databaseBuilder(
                        context.applicationContext,
                        PermissionDatabase::class.java,
                        "event_database"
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
