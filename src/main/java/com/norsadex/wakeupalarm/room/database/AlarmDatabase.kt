/*
 * Room database holding only the alarm table at schema version 2, reached through one process-wide
 * instance built on first use. getDatabase registers a migration that adds the date column, so an
 * existing version-1 file keeps its rows instead of failing to open.
 */
package com.norsadex.wakeupalarm.room.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norsadex.wakeupalarm.room.dao.AlarmDao
import com.norsadex.wakeupalarm.room.table.Alarm

@Database(entities = [Alarm::class], version = 2, exportSchema = false)
@TypeConverters(Converters::class)
abstract class AlarmDatabase : RoomDatabase() {
    abstract fun alarmDao(): AlarmDao

    companion object {
        @Volatile
        private var INSTANCE: AlarmDatabase? = null

        // Define a migration for adding the 'date' column
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            // Runs when a version-1 file is opened; DEFAULT 0 fills the new NOT NULL column for
            // rows already stored, matching the entity's 0L default for date.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Add the 'date' column to the 'alarm_table' table
                db.execSQL("ALTER TABLE alarm_table ADD COLUMN date INTEGER NOT NULL DEFAULT 0")
            }
        }

        // Singleton pattern to create the database instance
        fun getDatabase(context: Context): AlarmDatabase {
            return INSTANCE ?: synchronized(this) {
                // Building from applicationContext means the singleton never holds on to the
                // Context passed in by the caller.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AlarmDatabase::class.java,
                     "alarm_database"
                )
                    // Manually add the migration
                    .addMigrations(MIGRATION_1_2)
                    .build()

                INSTANCE = instance
                instance
            }
        }
    }
}
