package com.demo.aftercall.jkanalytics.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CDOEVentModel::class], version = 1, exportSchema = false)


abstract class CDOEventDatabase : RoomDatabase() {

    abstract fun cdoEventDao(): CDOEventDao

    companion object {
        @Volatile
        private var INSTANCE: CDOEventDatabase? = null

        /**
         * Returns the cached instance when present; otherwise builds one under the companion lock
         * and caches it.
         */
        fun getInstance(context: Context): CDOEventDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    CDOEventDatabase::class.java,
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
