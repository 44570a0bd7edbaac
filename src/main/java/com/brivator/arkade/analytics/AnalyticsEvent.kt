package com.brivator.arkade.analytics

/**
 * A reference for a specific event to be used by [AnalyticsManager].
 *
 * Implementers should add `data classes` as needed and make use of the properties, if necessary.
 *
 * @see com.brivator.arkade.analytics.arkade.ArkadeEvent
 */
interface AnalyticsEvent
