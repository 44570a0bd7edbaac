package com.brivator.arkade.analytics

import android.app.Activity

/**
 * Facade class for analytics.
 *
 * Use [setCurrentScreen] to log a screen and [post] to log an event.
 *
 * @see com.brivator.arkade.analytics.impl.firebase.FirebaseAnalyticsManager
 * @see com.brivator.arkade.analytics.impl.timber.TimberAnalyticsManager
 */
interface AnalyticsManager {

    /**
     * Mirrors [com.google.firebase.analytics.FirebaseAnalytics.setCurrentScreen] method.
     */
    fun setCurrentScreen(activity: Activity, screenName: String)

    /**
     * Mirrors [com.google.firebase.analytics.FirebaseAnalytics.logEvent] method.
     */
    fun post(event: AnalyticsEvent)
}
