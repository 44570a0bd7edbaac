/*
 * Observer for Event-wrapped values that calls the callback only when getContentIfNotHandled
 * returns non-null content.
 */
package com.brivator.arkade.utils.live_data

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit)
	: Observer<Event<out T>> {
	override fun onChanged(event: Event<out T>?) {
		event?.getContentIfNotHandled()?.let { value ->
			onEventUnhandledContent(value)
		}
	}
}
