/*
 * Observes a MutableLiveData with a plain lambda and delivers null values only when T is nullable.
 */
package com.brivator.arkade.utils.extentions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

inline fun <reified T> MutableLiveData<T>.observe(owner: LifecycleOwner, noinline event: (T) -> Unit) {
    // For a nullable T such as String?, null is T is true, so nulls reach event. For String, nulls
    // are dropped by it?.run below.
    if (null is T)
        this.observe(owner, Observer<T> { event(it) })
    else
        this.observe(owner, Observer<T> {
            it?.run(event)
        })
}
