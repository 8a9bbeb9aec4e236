/*
 * Room database over the cities table, built once per process and seeded from the bundled
 * world_time.db asset when the file is first created. Main-thread queries are allowed, so
 * CityDao's non-suspend lookups can run on any thread. A schema version change with no migration
 * is handled destructively instead of throwing.
 */
package com.norsadex.wakeupalarm.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.norsadex.wakeupalarm.room.dao.CityDao
import com.norsadex.wakeupalarm.room.table.CityTable

@Database(entities = [CityTable::class], version = 1, exportSchema = false)
abstract class WorldTimeDatabase : RoomDatabase() {

    abstract fun cityDao(): CityDao

    companion object {
        @Volatile
        private var INSTANCE: WorldTimeDatabase? = null

        fun getDatabase(context: Context): WorldTimeDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance =
                    Room.databaseBuilder(context.applicationContext, WorldTimeDatabase::class.java,   "world_time.db") // Database name
                    .allowMainThreadQueries()
                   .createFromAsset("world_time.db")  // Prepopulated database
                    .fallbackToDestructiveMigration()
                    .build()

                INSTANCE = instance
                instance
            }
        }
    }
}
