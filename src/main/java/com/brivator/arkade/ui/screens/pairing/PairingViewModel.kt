/*
 * Drives the blaster pairing screen. On resume it starts the blaster service and republishes
 * recently seen devices once a second. It sends connect requests to the service by intent.
 * LiveData injected by name carries progress and connection state, and observers set up at
 * construction turn that state into a progress display, an analytics event per blaster type and a
 * one-shot connected event. The refresh job runs only between viewOnResume and viewOnPause.
 */
package com.brivator.arkade.ui.screens.pairing

import android.bluetooth.BluetoothDevice
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.BlasterSearch
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.EventLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.koin.core.inject
import org.koin.core.qualifier.named

class PairingViewModel : BaseViewModel<PairingRepository>() {

    override val repository by inject<PairingRepository>()

    /**
     * Posted for each true value on ldDeviceConnected, after any pairing analytics event.
     */
    val eldConnected = EventLiveData()

    // DI
    private val ldDevicesList by inject<MutableLiveData<List<BlasterSearch>>>(named("DI_DEVICE_LIST"))
    /**
     * Filtered view of ldDevicesList, refreshed by updateListJob; it is set to null while the
     * injected list has no value.
     */
    val ldLastDevicesList = MutableLiveData<List<BluetoothDevice>>()
    private val ldProgressConnection by inject<MutableLiveData<Boolean>>(named("DI_PROGRESS_CONNECTION"))
    private val ldDeviceConnected by inject<MutableLiveData<Boolean>>(named("DI_DEVICE_CONNECTED"))
    private val analyticsManager by inject<AnalyticsManager>()

    /**
     * Cancelled and replaced on each resume so only one refresh loop runs, and cancelled on pause.
     */
    var updateListJob: Job? = null

    init {
        // Null values are ignored; true shows process progress and false hides it.
        ldProgressConnection.observe(this as LifecycleOwner, Observer {
            if (it != null) {
                if (it) showProcessProgress(true) else hideProgress()
            }
        })
        ldDeviceConnected.observe(this as LifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    // No analytics event is posted when there is no paired blaster or it is
                    // neither V1 nor V2, but eldConnected still fires.
                    repository.getLdPairedBlaster()?.let { blaster ->
                        if (blaster is BlasterModel.BlasterV1) {
                            analyticsManager.post(ArkadeEvent.BlasterPairV1())
                        } else if (blaster is BlasterModel.BlasterV2) {
                            analyticsManager.post(ArkadeEvent.BlasterPairV2())
                        }
                    }
                    eldConnected.post()
                }
            }
        })
    }

    private fun getServiceIntent(): Intent {
        return Intent(context, BlasterService::class.java)
    }

    override fun viewOnResume() {
        super.viewOnResume()
        startBlasterService(false)
        updateListJob?.cancel()
        // The first publish comes one second after resume, then one every second until the job is
        // cancelled.
        updateListJob = launch {
            delay(1000)
            // Every second, publish the devices seen within the last 3 seconds
            while (true) {
                ldLastDevicesList.postValue(ldDevicesList.value?.filter {
                    // Keeps entries whose blasterVersion is at most 3000 below the current
                    // millisecond clock; a value 2500 behind now stays, 3500 behind drops out.
                    System.currentTimeMillis() - it.blasterVersion <= 3000
                }?.map { it.device })
                delay(1000)
            }
        }
    }

    override fun viewOnPause() {
        super.viewOnPause()
        updateListJob?.cancel()
    }


    /**
     * Starts BlasterService with command 3 and the given address as intent extras.
     */
    fun connectToBlaster(address: String) {
        val intent = getServiceIntent()
        intent.putExtra("EXTRA_COMMAND", 3)
        intent.putExtra("EXTRA_ADDRESS", address)
        context.startService(intent)
    }

}
