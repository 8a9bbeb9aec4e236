/*
 * Room database of Reminder rows, shared as one process-wide instance built on the application
 * context. Its DAO is reached through reminderDao.
 */
package com.demo.aftercall.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.demo.aftercall.model.Reminder

@Database(entities = [Reminder::class], version = 1)
abstract class ReminderDatabase : RoomDatabase()
{
    companion object {

        /**
         * Volatile makes the write below visible to threads that read INSTANCE without taking the
         * lock.
         */
        @Volatile
        private var INSTANCE: ReminderDatabase? = null

        fun getInstance(context: Context): ReminderDatabase {

            // Only the fast path skips the lock; inside it INSTANCE is checked again, so racing
            // threads share one instance.
            return INSTANCE ?: synchronized(this)
            {
                // Another thread may have built the database while this one waited for the lock.
                INSTANCE?.let { return it }
                // With destructive fallback, a version change without a migration drops the stored
                // reminders. Main-thread queries are allowed.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    ReminderDatabase::class.java,
                    "reminder_database"
                ).fallbackToDestructiveMigration()
                    .allowMainThreadQueries().build()

                INSTANCE = instance

                instance
            }
        }
    }

    abstract fun reminderDao(): ReminderDao
}
