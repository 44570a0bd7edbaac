package com.brivator.arkade.analytics.impl.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.brivator.arkade.analytics.AnalyticsEvent
import com.brivator.arkade.analytics.AnalyticsManager
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

/**
 * The Firebase implementation of [AnalyticsManager].
 */
class FirebaseAnalyticsManager constructor(context: Context) : AnalyticsManager {

    /**
     * The [FirebaseAnalytics] instance to log analytics events.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Runs once per manager instance, right after analytics is assigned, since property
     * initializers run before this block.
     */
    init {
        setup()
    }

    /**
     * Setup [FirebaseAnalytics] the way we want it.
     */
    private fun setup() {
        // Enable analytics collection.
        analytics.setAnalyticsCollectionEnabled(/* analyticsCollectionEnabled */ true)
    }

    /**
     * Mirrors [FirebaseAnalytics.setCurrentScreen] method.
     */
    override fun setCurrentScreen(activity: Activity, screenName: String) {
        // The activity argument is not used; the screen is reported as a plain SCREEN_VIEW event
        // carrying only SCREEN_NAME.
        Timber.tag(TAG).d("setCurrentScreen: $screenName")

        // Log the screen as a screen view event.
        analytics.logEvent(
            "screen_view", // FirebaseAnalytics.Event.SCREEN_VIEW (not in firebase-analytics 17.4)
            bundleOf("screen_name" to screenName) // FirebaseAnalytics.Param.SCREEN_NAME
        )
    }

    /**
     * Mirrors [FirebaseAnalytics.logEvent] method.
     */
    override fun post(event: AnalyticsEvent) {
        // Logged before the type check, so events that Firebase will drop still show up in the
        // debug log.
        Timber.tag(TAG).d("post: $event")

        // Limit supported events to only those that implement
        // the Firebase interface.
        if (event !is FirebaseAnalyticsEvent) {
            // Any AnalyticsEvent that does not also implement FirebaseAnalyticsEvent is dropped
            // here without an error.
            return
        }

        // Extract the name and params to publish to Firebase, as the
        // instance implements the Firebase interface.
        val name = event.name
        // A null params value becomes an empty Bundle, so logEvent always receives a non-null
        // Bundle.
        val params = event.params ?: Bundle()

        // Do the actual Firebase logging.
        analytics.logEvent(name, params)
    }

    companion object {
        const val TAG = "FirebaseAnalyticsMngr"
    }
}
