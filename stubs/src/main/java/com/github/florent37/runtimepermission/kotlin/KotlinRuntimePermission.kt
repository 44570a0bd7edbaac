/*
 * Stand-in for florent37's runtime-permission-kotlin (com.github.florent37:runtime-permission-kotlin is not
 * served): only the members the app calls (askPermission, onDeclined). See PermissionFragment for the request.
 */
package com.github.florent37.runtimepermission.kotlin

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.florent37.runtimepermission.PermissionFragment
import com.github.florent37.runtimepermission.PermissionResult

/**
 * One permission request: the accepted block runs when every permission is granted, the [onDeclined]
 * blocks when any is refused.
 */
class KotlinRuntimePermission internal constructor(private val acceptedBlock: (PermissionResult) -> Unit) {

    private val declinedBlocks = mutableListOf<(PermissionResult) -> Unit>()

    fun onDeclined(block: (PermissionResult) -> Unit): KotlinRuntimePermission {
        declinedBlocks.add(block)
        return this
    }

    /**
     * Granted permissions answer at once; otherwise a headless fragment asks the user and answers later.
     * Without an activity (a detached fragment) nothing happens.
     */
    internal fun ask(activity: FragmentActivity?, permissions: Array<out String>): KotlinRuntimePermission {
        activity ?: return this
        val granted = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        }
        // With no permissions given, this accepts at once; the library instead asks for every
        // permission in the manifest.
        if (granted.size == permissions.size) {
            onResult(PermissionResult(granted, emptyList()))
        } else {
            activity.supportFragmentManager.beginTransaction()
                .add(PermissionFragment.newInstance(permissions, ::onResult), PermissionFragment.TAG)
                .commitAllowingStateLoss()
        }
        return this
    }

    private fun onResult(result: PermissionResult) {
        if (result.isAccepted) acceptedBlock(result) else declinedBlocks.forEach { it(result) }
    }
}

fun Fragment.askPermission(
    vararg permissions: String,
    acceptedblock: (PermissionResult) -> Unit
): KotlinRuntimePermission = KotlinRuntimePermission(acceptedblock).ask(activity, permissions)

fun FragmentActivity.askPermission(
    vararg permissions: String,
    acceptedblock: (PermissionResult) -> Unit
): KotlinRuntimePermission = KotlinRuntimePermission(acceptedblock).ask(this, permissions)
