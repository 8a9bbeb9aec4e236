// Stand-in for Google Play services tasks: the listener for a task's result.
package com.google.android.gms.tasks

fun interface OnSuccessListener<TResult> {
    fun onSuccess(result: TResult)
}
