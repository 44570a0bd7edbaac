/*
 * Reads a Long from a Bundle, returning null instead of 0 when the key is absent.
 */
package com.brivator.arkade.utils.extentions

import android.os.Bundle

fun Bundle.getLongOrNull(key: String): Long? {
    return if (this.containsKey(key))
        this.getLong(key)
    else
        null
}
