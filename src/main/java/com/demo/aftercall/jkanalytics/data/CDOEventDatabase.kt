/*
 * Room database that stores CDOEVentModel rows in the file cdo_event_database behind one
 * CDOEventDao. One instance is shared per process, and callers reach the DAO through
 * getInstance(context).cdoEventDao().
 */
package com.demo.aftercall.jkanalytics.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.demo.aftercall.jkanalytics.utils.RoomTypeConverters

@Database(entities = [CDOEVentModel::class], version = 1, exportSchema = false)
@TypeConverters(RoomTypeConverters::class)


abstract class CDOEventDatabase : RoomDatabase() {

    abstract fun cdoEventDao(): CDOEventDao

    companion object {
        @Volatile
        private var INSTANCE: CDOEventDatabase? = null

        /**
         * Returns the cached instance when present; otherwise checks again under the companion lock
         * and builds and caches one.
         */
        fun getInstance(context: Context): CDOEventDatabase {
            return INSTANCE ?: synchronized(this) {
                // This early return leaves getInstance itself, not just the lambda, so a thread
                // that waited on the lock does not build a second database.
                INSTANCE?.let { return it }
                // A schema version change without a migration drops and recreates the tables and
                // loses stored rows; queries are also allowed on the main thread.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    CDOEventDatabase::class.java,
                    "cdo_event_database"
                )
                    .setJournalMode(JournalMode.WRITE_AHEAD_LOGGING)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()

                INSTANCE = instance
                instance
            }
        }
    }
}
