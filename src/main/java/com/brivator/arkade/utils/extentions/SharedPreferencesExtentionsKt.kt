package com.brivator.arkade.utils.extentions

import android.content.SharedPreferences

/**
 * The put helpers write one value with apply(): in memory at once, on disk in the background.
 */
fun SharedPreferences.putString(key: String, value: String?) {
    edit().putString(key, value).apply()
}

fun SharedPreferences.putInt(key: String, value: Int) {
    edit().putInt(key, value).apply()
}

fun SharedPreferences.putBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

/**
 * Writes with commit(), so the value is on disk when this returns.
 */
fun SharedPreferences.putStringImmediately(key: String, value: String?) {
    // commit() blocks the calling thread on disk I/O, and the false it returns when the write
    // fails is ignored here.
    edit().putString(key, value).commit()
}
