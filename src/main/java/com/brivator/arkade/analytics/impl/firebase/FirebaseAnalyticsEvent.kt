package com.brivator.arkade.analytics.impl.firebase

import android.os.Bundle

/**
 * An interface by which [AnalyticsEvent]s can be communicated to [FirebaseAnalyticsManager],
 * which does the actual logging to Firebase. That way, implementers of [AnalyticsEvent] are not
 * dependent on Firebase.
 *
 * @see [com.brivator.arkade.analytics.arkade.ArkadeEvent]
 */
interface FirebaseAnalyticsEvent {

    /**
     * The name of the event as per Firebase rules.
     */
    val name: String

    /**
     * The [Bundle] to be sent along with the name.
     */
    val params: Bundle?
}
