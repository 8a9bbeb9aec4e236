/*
 * Room database that stores EventEntity rows in the file event_database behind one EventDao. It is
 * built once per process, with double-checked locking on the companion object.
 */
package com.demo.aftercall.jkanalytics.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.demo.aftercall.jkanalytics.utils.RoomTypeConverters

@Database(entities = [EventEntity::class], version = 1, exportSchema = false)
@TypeConverters(RoomTypeConverters::class)


abstract class EventDatabase : RoomDatabase() {

    abstract fun eventDao(): EventDao

    companion object {
        @Volatile
        private var INSTANCE: EventDatabase? = null

        /**
         * Room gets the application context, so the cached instance does not keep the caller's
         * Activity or other short-lived context alive.
         */
        fun getInstance(context: Context): EventDatabase {
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                // WAL journaling lets reads run during writes; a version bump without migrations
                // wipes the stored events.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    EventDatabase::class.java,
                    "event_database"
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
