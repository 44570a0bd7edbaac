/*
 * Writes screen names and events to the Timber debug log under one fixed tag and sends them
 * nowhere else.
 */
package com.brivator.arkade.analytics.impl.timber

import android.app.Activity
import com.brivator.arkade.analytics.AnalyticsEvent
import com.brivator.arkade.analytics.AnalyticsManager
import timber.log.Timber

/**
 * The [Timber] implementation of [AnalyticsManager].
 */
class TimberAnalyticsManager constructor() : AnalyticsManager {

    /**
     * Mirrors [FirebaseAnalytics.setCurrentScreen] method.
     */
    override fun setCurrentScreen(activity: Activity, screenName: String) {
        Timber.tag(TAG).d("setCurrentScreen: $screenName")
    }

    /**
     * Mirrors [FirebaseAnalytics.logEvent] method.
     */
    override fun post(event: AnalyticsEvent) {
        // The text comes from the event's toString, so an ArkadeEvent shows as its name followed
        // by "(null)".
        Timber.tag(TAG).d("post: $event")
    }

    companion object {
        const val TAG = "TimberAnalyticsManager"
    }
}
