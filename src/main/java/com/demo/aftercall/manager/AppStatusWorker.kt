/*
 * A WorkManager worker whose doWork does nothing and always reports success, so a run is never
 * retried.
 */
package com.demo.aftercall.manager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class AppStatusWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        return Result.success()
    }
}
