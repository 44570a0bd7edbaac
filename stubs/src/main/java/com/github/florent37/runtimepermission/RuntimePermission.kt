/*
 * Stand-in for florent37's runtime-permission-kotlin (com.github.florent37:runtime-permission-kotlin is not
 * served): only the members the app calls. The permissions are asked with the platform runtime permission
 * API through a headless fragment, as the library does.
 */
package com.github.florent37.runtimepermission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * The outcome of one request: [accepted] were granted, [denied] were not (a cancelled request denies all).
 */
class PermissionResult(val accepted: List<String>, val denied: List<String>) {
    /**
     * The library also tracks forever-denied permissions separately; here they are all in denied.
     */
    val isAccepted: Boolean
        get() = denied.isEmpty()
}

/**
 * Headless fragment that requests its permissions once it is added, hands the result to [listener] and
 * removes itself.
 */
class PermissionFragment : Fragment() {

    internal var listener: ((PermissionResult) -> Unit)? = null

    private val permissions: Array<String>
        get() = arguments?.getStringArray(ARG_PERMISSIONS) ?: emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (listener == null) {
            // Recreated by the system: nobody waits for this result any more
            removeSelf()
            return
        }
        requestPermissions(permissions, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val accepted = permissions.filterIndexed { index, _ ->
            grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED
        }
        // Compared with the asked list, so an interrupted request (empty arrays) counts as declined
        val denied = this.permissions.filterNot { it in accepted }
        val result = PermissionResult(accepted, denied)
        val block = listener
        listener = null
        removeSelf()
        block?.invoke(result)
    }

    private fun removeSelf() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "runtime_permission_fragment"
        private const val ARG_PERMISSIONS = "permissions"
        private const val REQUEST_CODE = 23

        fun newInstance(permissions: Array<out String>, listener: (PermissionResult) -> Unit) =
            PermissionFragment().apply {
                arguments = Bundle().apply { putStringArray(ARG_PERMISSIONS, arrayOf(*permissions)) }
                this.listener = listener
            }
    }
}
