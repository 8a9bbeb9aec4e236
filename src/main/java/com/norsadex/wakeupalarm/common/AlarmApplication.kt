package com.norsadex.wakeupalarm.common

import android.app.Application

class AlarmApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: AlarmApplication
    }
}
