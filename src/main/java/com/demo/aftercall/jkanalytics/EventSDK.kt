/*
 * Holds one EventManager built from the application context and hands out TrackEventBuilder
 * instances per event name. initialize must run before trackEvent, or trackEvent throws.
 */
package com.demo.aftercall.jkanalytics

import android.content.Context

import com.demo.aftercall.jkanalytics.manager.EventManager
import com.demo.aftercall.jkanalytics.manager.TrackEventBuilder

object EventSDK {
    private lateinit var eventManager: EventManager
    private var isInitialized = false

    fun initialize(context: Context) {
        // Repeat calls are ignored, so the first context's application context stays in use.
        if (!isInitialized) {
            eventManager = EventManager(context.applicationContext)
            isInitialized = true
        }
    }

    fun trackEvent(eventName: String): TrackEventBuilder {
        if (!isInitialized) {
            throw IllegalStateException("EventSDK not initialized. Call EventSDK.initialize(context) first.")
        }
        return eventManager.startEventTracking(eventName)
    }
}
