/*
 * A Room DAO interface that declares no queries or operations.
 */
package com.demo.aftercall.jkanalytics.data

import androidx.room.Dao

@Dao
interface EventDao
