/*
 * LiveData of Unit that keeps no value of its own. Each set or post wraps Unit in an Event held by
 * a private MutableLiveData. Observers are attached to that inner holder through EventObserver, so
 * they run only when getContentIfNotHandled returns content.
 */
package com.brivator.arkade.utils.live_data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class EventLiveData : LiveData<Unit>() {

    private val liveData = MutableLiveData<Event<Unit>>()

    override fun getValue(): Unit? = liveData.value?.peekContent()

    override fun setValue(value: Unit) {
        liveData.value = Event(value)
    }

    override fun postValue(value: Unit) {
        liveData.postValue(Event(value))
    }

    /**
     * Goes through postValue, so it can be called from any thread.
     */
    fun post() = postValue(Unit)

    override fun observe(owner: LifecycleOwner, observer: Observer<in Unit>) {
        liveData.observe(owner, EventObserver {
            observer.onChanged(it)
        })
    }

    /**
     * Wraps the lambda in an Observer and hands it to the overridden observe.
     */
    fun observe(owner: LifecycleOwner, event: () -> Unit) =
        observe(owner, Observer<Unit> { event() })

}
