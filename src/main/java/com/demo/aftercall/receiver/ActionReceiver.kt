/*
 * On any broadcast that carries an action, registers a fresh PhoneStateReceiver at runtime for
 * phone-related actions, using the context the broadcast was delivered with. Every such broadcast
 * registers another instance.
 */
package com.demo.aftercall.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log

class ActionReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("ActionReceiver----------->","ActionReceiver")

        try {

            // A null intent throws here and is caught and printed below, while a null action skips
            // registration entirely.
            intent!!.action?.let { action ->

                Log.e("ActionReceiver----------->",action.toString())
                val intentFilter = IntentFilter()
                intentFilter.addAction("android.intent.action.PHONE_STATE")
                intentFilter.addAction("android.permission.ANSWER_PHONE_CALLS")
                intentFilter.addAction("android.permission.READ_PHONE_STATE")
                intentFilter.addAction("android.permission.NEW_OUTGOING_CALL")

                val phoneStateReceiver = PhoneStateReceiver()
                // From Android 13, a dynamic registration must say whether other apps may send to
                // it; EXPORTED lets system phone-state broadcasts reach the receiver.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context?.registerReceiver(
                        phoneStateReceiver,
                        intentFilter,
                        Context.RECEIVER_EXPORTED
                    )
                } else {
                    context?.registerReceiver(phoneStateReceiver, intentFilter)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }
}
