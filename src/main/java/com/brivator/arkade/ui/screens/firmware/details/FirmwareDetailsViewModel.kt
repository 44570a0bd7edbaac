/*
 * Loads the firmware for a given blaster version and exposes it as a Resource LiveData, next to
 * the stored blaster and a shared device-connected flag. loadCurrentFirmware posts loading, can
 * show progress, then posts success with the repository result. Any failure inside launch is
 * routed to onLoadFirmwareError, which hides progress and posts an error Resource.
 */
package com.brivator.arkade.ui.screens.firmware.details

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.FirmwareEntity
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.Resource
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import com.brivator.arkade.utils.network.DefaultErrorHandler
import org.koin.core.inject
import org.koin.core.qualifier.named

class FirmwareDetailsViewModel : BaseViewModel<FirmwareDetailsRepository>() {

    override val repository: FirmwareDetailsRepository by inject()

    val ldBlaster: SharedPreferenceLiveData<BlasterModel> = repository.ldBlaster

    val ldCurrentFirmware = MutableLiveData<Resource<FirmwareEntity?>>()

    /**
     * Resolved from Koin by the DI_DEVICE_CONNECTED qualifier instead of being created here, so
     * this view model reads whatever instance that definition supplies.
     */
    val ldDeviceConnected: MutableLiveData<Boolean> by inject(named("DI_DEVICE_CONNECTED"))

    fun loadCurrentFirmware(blasterVersion: Int, withProgress: Boolean = false) {
        // Exceptions thrown in this block skip the success post and the hideProgress call below,
        // and reach onLoadFirmwareError instead.
        launch(::onLoadFirmwareError) {
            ldCurrentFirmware.postValue(Resource.loading())
            if (withProgress) showProcessProgress()
            // Success may carry a null entity when the repository returns none.
            ldCurrentFirmware.postValue(
                Resource.success(
                    repository.getCurrentFirmware(blasterVersion)
                )
            )
            // Runs even when withProgress was false, so progress shown by another caller is hidden
            // here too.
            hideProgress()
        }
    }

    private fun onLoadFirmwareError(throwable: Throwable) {
        hideProgress()
        // A FIRMWARE_DOES_NOT_EXIST error posts its own message; other failures post an error
        // with the throwable's message.
        DefaultErrorHandler(context, throwable).apiErrors
            ?.firstOrNull { it.code == ApiErrorCodes.FIRMWARE_DOES_NOT_EXIST.code }?.let { error ->
                ldCurrentFirmware.postValue(Resource.error(throwable, error.message))
            } ?: ldCurrentFirmware.postValue(Resource.error(throwable, throwable.message.orEmpty()))
    }
}
