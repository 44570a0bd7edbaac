/*
 * Holds link settings screen state as LiveData: a bitrate derived from a stored progress value,
 * the stored resolution, audio and cursor flags, and a flag for whether the blaster needs an
 * update. The init block wires MediatorLiveData sources, so bitrateLiveData recomputes when the
 * stored progress changes. needUpdateBlasterLiveData recomputes when either the blaster model or
 * the injected device-connected flag changes, each time reading the other's current value.
 * checkAvailableDesktopVersion queries the repository in a coroutine and publishes only outdated
 * results that carry a non-blank new version.
 */
package com.brivator.arkade.ui.screens.link.settings

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.link.commands.ResolutionType
import com.brivator.arkade.data.network.entity.CheckAppVersionEntity
import com.brivator.arkade.data.network.entity.FirmwareEntity
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import org.koin.core.inject
import org.koin.core.qualifier.named

class LinkSettingsViewModel : BaseViewModel<LinkSettingsRepository>() {

    override val repository: LinkSettingsRepository by inject()

    private val bitrateMinValue: Int = 100
    private val bitrateMaxValue: Int = 5000

    val bitrateLiveData: MediatorLiveData<Int> = MediatorLiveData()
    val bitrateProgressLiveData: SharedPreferenceLiveData<Int> =
        repository.getLinkVideoBitrateProgress()
    val screenResolutionLiveData: SharedPreferenceLiveData<ResolutionType> =
        repository.getLinkScreenResolution()
    val muteAudioLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    val captureCursorLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    val ldBlaster = repository.getLdBlaster()
    val needUpdateBlasterLiveData = MediatorLiveData<Boolean>()

    val ldDeviceConnected: MutableLiveData<Boolean> by inject(named("DI_DEVICE_CONNECTED"))

    val canUpdateDesktopApp: MutableLiveData<CheckAppVersionEntity> = MutableLiveData()

    var warningMessageWasSkipped: Boolean = false

    /**
     * Returns false unless a blaster is present, the connection flag is exactly true and
     * blasterVersion is 2; otherwise the result is whatever a fixed FirmwareEntity's isNewerThan
     * reports for the blaster's major, minor and patch versions.
     */
    private fun needUpdate(blaster: BlasterModel?, isConnected: Boolean?): Boolean {
        return if (blaster != null && isConnected == true) {
            if (blaster.blasterVersion != 2) {
                return false
            }

            val supportedFirmware = FirmwareEntity(0, 1, "", 2, 1, 2)

            supportedFirmware.isNewerThan(blaster.majorVersion, blaster.minorVersion, blaster.patchVersion)
        } else {
            false
        }
    }

    init {
        bitrateLiveData.addSource(bitrateProgressLiveData, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                // progress is a percentage mapped onto the min..max bitrate range
                val progress = integer ?: 0
                // Integer math: progress 50 gives 100 + 50 * 4900 / 100 = 2550, and a null
                // progress becomes 0, giving 100.
                val newBitrateValue =
                    bitrateMinValue + progress * (bitrateMaxValue - bitrateMinValue) / 100
                val currentInternalBitrate = bitrateLiveData.value

                // Assigns only when the value differs, so observers are not notified again with an
                // equal bitrate.
                if (currentInternalBitrate == null || currentInternalBitrate != newBitrateValue) {
                    bitrateLiveData.value = newBitrateValue
                }
            }
        })

        needUpdateBlasterLiveData.addSource(ldBlaster, object : Observer<BlasterModel?> {
            override fun onChanged(model: BlasterModel?) {
                needUpdateBlasterLiveData.value = needUpdate(model, ldDeviceConnected.value)
            }
        })

        // Both sources are needed because each reads the other's latest value; without this one, a
        // connection change would not re-evaluate the flag.
        needUpdateBlasterLiveData.addSource(ldDeviceConnected, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                needUpdateBlasterLiveData.value = needUpdate(ldBlaster.value, b)
            }
        })
    }

    fun checkAvailableDesktopVersion(currentVersion: String) {
        launch {
            repository.getAvailableDesktopVersion(currentVersion).apply {
                if (this.outdated) {
                    if (!this.newVersion.isNullOrBlank()) {
                        // postValue can be called from any thread, unlike setting value directly.
                        canUpdateDesktopApp.postValue(this)
                    }
                }
            }
        }
    }
}
