package com.demo.aftercall.custom

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast

abstract class AfterCallFeatureView(val context: Context)
{
    abstract val rootView: View

    fun startActivity(intent : Intent)
    {
        try{
            // Fails when no app handles the intent, or when a non-Activity context starts one
            // without FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(intent)
        }catch (e : Exception)
        {
            try{
                // The toast is wrapped too, since showing it can itself throw, for example off a
                // looper thread.
                Toast.makeText(context,"No supported app found.",Toast.LENGTH_SHORT).show()
            }catch (_:Exception){}
            e.printStackTrace()
        }
    }
}
