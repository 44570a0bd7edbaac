/*
 * Looks up a system service by its reified class through ContextCompat, so callers write
 * getSystemService<T>() and get a nullable result.
 */
package com.brivator.arkade.utils.extentions

import android.content.Context
import androidx.core.content.ContextCompat

inline fun <reified T : Any> Context.getSystemService(): T? =
        ContextCompat.getSystemService(this, T::class.java)
