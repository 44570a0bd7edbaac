/*
 * Declares the state a blaster controller shares with its service: LiveData flags for connection,
 * calibration and progress, the scanned device list, the paired blaster model, and a way to
 * restart scanning.
 */
package com.brivator.arkade.services.blaster

import androidx.lifecycle.MutableLiveData

import com.brivator.arkade.data.BlasterSearch
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SingleLiveData

interface IBlasterService {
    val ldDeviceConnected: MutableLiveData<Boolean>
    val ldCalibrationResult: MutableLiveData<Boolean>
    val ldProgressConnection: MutableLiveData<Boolean>
    val ldProgressCalibration: MutableLiveData<Boolean>
    val ldProgressBlasterInfo: MutableLiveData<Boolean>
    val ldDevicesList: MutableLiveData<MutableList<BlasterSearch>>
    val scanForDfu: MutableLiveData<Boolean>

    val sldPairToDfuUpdate: SingleLiveData<BlasterModel>

    var pairedBlaster: BlasterModel?
    var canConnect: Boolean

    fun startScan()
}
