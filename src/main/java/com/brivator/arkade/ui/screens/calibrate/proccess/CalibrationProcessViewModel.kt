package com.brivator.arkade.ui.screens.calibrate.proccess

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.services.blaster.BlasterService
import org.koin.core.inject
import org.koin.core.qualifier.named

class CalibrationProcessViewModel : BaseViewModel<CalibrationProcessRepository>() {

    override val repository: CalibrationProcessRepository by inject()

    /**
     * These LiveData come from named Koin definitions, so other holders of the same names see the
     * same values.
     */
    val ldDeviceConnected: MutableLiveData<Boolean> by inject(named("DI_DEVICE_CONNECTED"))

    val ldProgressCalibration by inject<MutableLiveData<Boolean>>(named("DI_PROGRESS_CALIBRATION"))

    val ldCalibrationResult: MutableLiveData<Boolean> by inject(named("DI_CALIBRATION_RESULT"))



    /**
     * A fresh Intent is built on every read, so the command extra added in calibrate never carries
     * into the plain start in startService.
     */
    private val serviceIntent: Intent
        get() = Intent(context, BlasterService::class.java)

    /**
     * The fragment observes the shared values directly and clears each one it has shown; posting
     * a value back to the same LiveData here would hand it to the fragment again without end.
     */
    init {
        startService()
    }

    fun calibrate(){
        // 5 is the service's calibrate command
        context.startService(serviceIntent.putExtra("EXTRA_COMMAND", 5))
    }

    /**
     * Sends the bare intent only when BlasterService reports it is not running. Once it is
     * running, only command intents reach it.
     */
    private fun startService(){
        if(!BlasterService.isRunning()){
            context.startService(serviceIntent)
        }
    }

}
