package com.demo.aftercall.jkanalytics.manager

class TrackEventBuilder(
    private val eventManager: EventManager,
    private val eventName: String
) {
    private val properties = mutableMapOf<String, Any>()

    // Add single property (method chaining)
    fun add(key: String, value: Any): TrackEventBuilder {
        properties[key] = value
        return this  // Return the builder instance for chaining
    }

    // Method to build and track the event
    fun build() {
        // An empty builder sends null rather than an empty map; the live map is passed, so later
        // add calls would change it.
        eventManager.trackEvent(eventName, if (properties.isEmpty()) null else properties)
    }
}
