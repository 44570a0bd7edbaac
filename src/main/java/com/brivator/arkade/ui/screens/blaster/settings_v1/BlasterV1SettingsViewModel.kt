/*
 * Gives a settings screen control of the blaster background service through intents: it starts the
 * service, sends a command when a connection is reported and asks for unpairing. The init block
 * observes two injected live-data flags. The progress flag switches the progress indicator on and
 * off. A true connected flag sends command 4 to the service. Paired-blaster state is read through
 * the repository's shared-preference live data.
 */
package com.brivator.arkade.ui.screens.blaster.settings_v1

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import org.koin.core.inject
import org.koin.core.qualifier.named

internal class BlasterV1SettingsViewModel : BaseViewModel<BlasterV1SettingsRepository>() {

    override val repository: BlasterV1SettingsRepository by inject()

    val ldDeviceConnected by inject<MutableLiveData<Boolean>>(named("DI_DEVICE_CONNECTED"))
    private val ldProgressConnection by inject<MutableLiveData<Boolean>>(named("DI_PROGRESS_CONNECTION"))

    val ldPairedBlaster: SharedPreferenceLiveData<BlasterModel>
        get() = repository.ldPairedBlaster

    init {
        // A null value is ignored, true shows process progress and false hides it.
        ldProgressConnection.observe(this, Observer { isProgress ->
            isProgress?.apply {
                if (this) {
                    showProcessProgress(true)
                } else {
                    hideProgress()
                }
            }
        })

        // Only a non-null true value reaches the service; null or false returns without sending a
        // command.
        ldDeviceConnected.observe(this, Observer { isConnected ->
            if (isConnected == null || !isConnected)
                return@Observer

            context.startService(
                getServiceIntent().putExtra(
                    "EXTRA_COMMAND",
                    4
                )
            )
        })
    }

    /**
     * Each call builds a new intent, so extras put for one command never carry over to another.
     */
    private fun getServiceIntent() = Intent(context, BlasterService::class.java)

    fun startService() {
        // Sent with no extras, so no command is attached.
        context.startService(getServiceIntent())
    }

    /**
     * Command 2 is sent with the remove-blaster flag set to true.
     */
    fun unPair() {
        getServiceIntent().apply {
            putExtra("EXTRA_COMMAND", 2)
            putExtra("EXTRA_REMOVE_BLASTER", true)
        }.also {
            context.startService(it)
        }
    }
}
