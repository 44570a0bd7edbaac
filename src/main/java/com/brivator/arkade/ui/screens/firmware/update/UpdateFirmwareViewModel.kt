/*
 * Runs a firmware update for a blaster device. Init sends command 1 to BlasterService, sets the
 * state to DOWNLOAD and registers a receiver for DownloadManager completions. downloadFirmware
 * saves the zip from firmwareUrl into the app's external downloads directory and keeps its id.
 * When the completion broadcast with that id arrives, uploadFirmware passes the zip to the DFU
 * service for the device in ldBlasterToUpdate, or sets scanForDfu when there is none. ldState
 * reports progress, and onCleared unregisters the receiver.
 */
package com.brivator.arkade.ui.screens.firmware.update

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.services.blaster.update_firmware.DfuService
import com.brivator.arkade.ui.screens.firmware.update.listeners.FirmwareUpdateState
import com.brivator.arkade.utils.live_data.SingleLiveData
import no.nordicsemi.android.dfu.DfuServiceInitiator
import org.koin.core.qualifier.named
import java.io.File

class UpdateFirmwareViewModel(private val firmwareUrl: String) : BaseViewModel<UpdateFirmwareRepository>() {

    override val repository by lazy {
        getKoin().rootScope.get<UpdateFirmwareRepository>()
    }

    var isStarted = false
    val ldState = MutableLiveData<FirmwareUpdateState>()

    val ldBlasterToUpdate by lazy {
        getKoin().rootScope.get<SingleLiveData<BlasterModel>>(named("DI_PAIR_TO_DFU_UPDATE"))
    }

    val scanForDfu by lazy {
        getKoin().rootScope.get<MutableLiveData<Boolean>>(named("DI_SCAN_TO_DFU_UPDATE"))
    }

    /**
     * Holds the id that enqueue returns, so the receiver ignores completions of other downloads.
     */
    var downloadID: Long = 0
    private val onDownloadComplete = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id: Long =
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // A broadcast without the extra yields -1, which never equals an enqueued id.
            if (downloadID == id) uploadFirmware()
        }
    }

    /**
     * Lazy, so the timestamp is read only once and the download and the upload use the same path.
     */
    private val downloadFile by lazy {
        File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
            "blaster_firmware_${System.currentTimeMillis()}.zip"
        )
    }

    init {
        // This runs before ldState is assigned, so the check sees null and command 1 is always
        // sent here.
        updateFirmware()
        ldState.value = FirmwareUpdateState.DOWNLOAD
        context.registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )
    }

    private fun getServiceIntent(): Intent {
        return Intent(context, BlasterService::class.java)
    }

    override fun viewOnResume() {
        super.viewOnResume()
        startBlasterService()
    }

    fun updateFirmware() {
        // Sends nothing once the upload has begun (STARTING) or the state is a Changed value.
        if (ldState.value != FirmwareUpdateState.STARTING && ldState.value !is FirmwareUpdateState.Changed) {
            context.startService(
                getServiceIntent().putExtra(
                    "EXTRA_COMMAND",
                    1
                )
            )
        }
    }

    fun unPair() {
        context.startService(getServiceIntent().putExtra("EXTRA_COMMAND", 2))
    }

    private fun uploadFirmware() {
        // Set before DFU starts, so a later updateFirmware call no longer sends command 1.
        ldState.postValue(FirmwareUpdateState.STARTING)
        ldBlasterToUpdate.value?.let {
            val starter = DfuServiceInitiator(it.address)
                .setDeviceName(it.name)
                .setKeepBond(false)
                .setForceDfu(true)
            // The zip is the same downloadFile that the DownloadManager request targeted.
            starter.setZip(Uri.fromFile(downloadFile))
            starter.setForeground(false)
            starter.start(context, DfuService::class.java)
        } ?: run {
            // With no device to update, this asks for a DFU scan instead of uploading.
            scanForDfu.value = true
        }
    }

    fun downloadFirmware() {
        ldState.postValue(FirmwareUpdateState.DOWNLOAD)

        downloadFile.deleteOnExit()
        val request: DownloadManager.Request =
            DownloadManager.Request(Uri.parse(firmwareUrl))
                .setTitle("Firmware")
                .setDescription("Downloading")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                .setDestinationUri(
                    Uri.fromFile(
                        downloadFile
                    )
                )
                .setAllowedOverMetered(true).setAllowedOverRoaming(true)
        val downloadManager: DownloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Assigned after enqueue, so the receiver matches only this request.
        downloadID =
            downloadManager.enqueue(request)
    }

    override fun onCleared() {
        super.onCleared()
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught here.
            context.unregisterReceiver(onDownloadComplete)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
