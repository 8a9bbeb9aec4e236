package com.demo.aftercall.jkanalytics.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * isSynced marks the rows a sync has taken; they stay marked until deleted as sent or reset as failed.
 */
@Dao
interface CDOEventDao {
    @Insert
    suspend fun insert(event: CDOEVentModel)

    /**
     * Marks the rows before reading them, so a row inserted during a send waits for the next sync.
     */
    @Query("UPDATE CDOEVentModel SET isSynced = 1 WHERE isSynced = 0")
    suspend fun markCDOEventAsSyncing()

    @Query("SELECT * FROM CDOEVentModel WHERE isSynced = 1")
    suspend fun getSyncingCDOEvent(): List<CDOEVentModel>

    @Query("DELETE FROM CDOEVentModel WHERE id IN (:ids)")
    suspend fun deleteCDOEventByIds(ids: List<String>)

    /**
     * The reset rows are marked again by the next markCDOEventAsSyncing.
     */
    @Query("UPDATE CDOEVentModel SET isSynced = 0 WHERE id IN (:ids)")
    suspend fun resetFailedSyncs(ids: List<String>)
}
