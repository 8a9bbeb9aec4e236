package com.demo.aftercall.custom

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * The host's content for the after-call screen, set through AfterCall.setAfterCallCustomView.
 */
abstract class AfterCallFeatureView(val context: Context)
{
    /**
     * The host's tabs, title to page, shown before the library's own; called for each new screen,
     * so it must return new fragments every time.
     */
    abstract fun getFragments(): List<Pair<String, Fragment>>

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
