package com.brivator.arkade.di.koin.module

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.data.BlasterSearch
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterBrightnessModel
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel
import com.brivator.arkade.utils.live_data.SingleLiveData
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module of the blaster state shared by BlasterService, its controllers, the PC link managers
 * and the view models: one named single per value, looked up by its DI_* name.
 *
 * The flags read with `!!` or compared with false (connection, connected, blaster info, DFU scan)
 * start as false. The calibration progress starts as null, because the controllers start a
 * calibration only while it is not false; the other values start empty.
 */
val blasterModule = module {
    // Connection and calibration state
    single(named("DI_PROGRESS_CONNECTION")) { MutableLiveData<Boolean>(false) }
    single(named("DI_PROGRESS_BLASTER_INFO")) { MutableLiveData<Boolean>(false) }
    single(named("DI_DEVICE_CONNECTED")) { MutableLiveData<Boolean>(false) }
    // Has no initial value, so observers get nothing until the first set and value reads null.
    single(named("DI_PROGRESS_CALIBRATION")) { MutableLiveData<Boolean>() }
    // Null until a calibration reports a result, so null means no result yet, not a failure.
    single(named("DI_CALIBRATION_RESULT")) { MutableLiveData<Boolean>() }

    // Scanning and firmware update
    single(named("DI_DEVICE_LIST")) { MutableLiveData<MutableList<BlasterSearch>>(mutableListOf()) }
    single(named("DI_SCAN_TO_DFU_UPDATE")) { MutableLiveData<Boolean>(false) }
    single(named("DI_PAIR_TO_DFU_UPDATE")) { SingleLiveData<BlasterModel>() }

    // Raw IMU and button reports, conflated so a reader only sees the latest one
    single(named("DI_BLASTER_CH_IMU")) { ConflatedBroadcastChannel<ByteArray>() }
    single(named("DI_BLASTER_CH_BTNS")) { ConflatedBroadcastChannel<ByteArray>() }

    // Blaster configuration read from and written to the device
    single(named("DI_BLASTER_BINDING")) { MutableLiveData<BlasterBindingModel>() }
    // A separate single from DI_BLASTER_BINDING. Each name gets its own LiveData.
    single(named("DI_BLASTER_BINDING_2")) { MutableLiveData<BlasterBindingModel>() }
    single(named("DI_BLASTER_PROFILE")) { MutableLiveData<BlasterProfileModel>() }
    single(named("DI_BLASTER_SENSITIVITY")) { MutableLiveData<BlasterSensitivityModel>() }
    single(named("DI_BLASTER_BRIGHTNESS")) { MutableLiveData<BlasterBrightnessModel>() }
    single(named("DI_BLASTER_HAPTIC_FEEDBACK")) { MutableLiveData<Boolean>() }
    // Null until the active profile is first read or set.
    single(named("DI_BLASTER_ACTIVE_PROFILE_INDEX")) { MutableLiveData<Int>() }
}
