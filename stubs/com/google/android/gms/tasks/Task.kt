// Stand-in for Google Play services tasks: a task that already holds its result; each success
// listener gets it on the main looper.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

class Task<TResult>(private val result: TResult) {
    fun addOnSuccessListener(listener: OnSuccessListener<in TResult>): Task<TResult> {
        Handler(Looper.getMainLooper()).post { listener.onSuccess(result) }
        return this
    }
}
