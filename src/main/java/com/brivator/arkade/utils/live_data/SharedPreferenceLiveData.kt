/*
 * LiveData that mirrors one SharedPreferences entry, read and written through the getValueEvent
 * and putValueEvent lambdas. While active, it loads the stored value and listens for changes to
 * key. Setting or posting writes the value back only when it differs from what is stored, so a
 * value posted by the listener is never written again.
 */
package com.brivator.arkade.utils.live_data

import android.content.SharedPreferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SharedPreferenceLiveData<T>(
        private val sharedPrefs: SharedPreferences,
        private val key: String,
        val getValueEvent: () -> T,
        val putValueEvent: (T) -> Unit) :
        MutableLiveData<T>() {
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changeKey ->
        if (changeKey == key) {
            // Skips the post when the held value already equals the stored value.
            if (value != getValueEvent()) {
                postValue(getValueEvent())
            }
        }
    }

    override fun onActive() {
        super.onActive()
        // Reloads from storage before listening, because changes made while inactive were not
        // heard.
        postValue(getValueEvent())
        sharedPrefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)
        super.onInactive()
    }

    override fun setValue(value: T) {
        super.setValue(value)
        // When the value is already stored, for example one that came from the listener, nothing
        // is written.
        if (getValueEvent() != value) {
            putValueEvent(value)
        }
    }

    override fun postValue(value: T) {
        super.postValue(value)
        if (getValueEvent() != value) {
            putValueEvent(value)
        }
    }

    fun observe(owner: LifecycleOwner, block: (T) -> Unit) {
        this.observe(owner, Observer { block(it) })
    }
}
