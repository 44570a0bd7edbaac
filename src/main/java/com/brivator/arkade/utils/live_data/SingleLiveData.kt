/*
 * Generic LiveData that stores each value inside an Event in a private MutableLiveData. Both
 * observe and observeForever attach through EventObserver, so observers are called only with
 * content that getContentIfNotHandled returns.
 */
package com.brivator.arkade.utils.live_data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleLiveData<T> : LiveData<T>() {

    private val liveData = MutableLiveData<Event<T>>()

    override fun getValue(): T? = liveData.value?.peekContent()

    override fun setValue(value: T) {
        liveData.value = Event(value)
    }

    /**
     * Widened to public from LiveData's protected postValue, so code outside the class can post.
     */
    public override fun postValue(value: T) {
        liveData.postValue(Event(value))
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner, EventObserver {
            observer.onChanged(it)
        })
    }

    /**
     * Forever observers are wrapped like lifecycle observers, so the same getContentIfNotHandled
     * filtering applies to them.
     */
    override fun observeForever(observer: Observer<in T>) {
        liveData.observeForever(EventObserver {
            observer.onChanged(it)
        })
    }

    fun observe(owner: LifecycleOwner, event: (T) -> Unit) =
        observe(owner, Observer<T> { event(it) })

}
