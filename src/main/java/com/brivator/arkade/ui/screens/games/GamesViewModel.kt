/*
 * Keeps the blaster's active profile in step with the profile stored in the repository while the
 * games screen is in focus. On resume it subscribes to the shared blaster-profile LiveData, and
 * each emission starts a debounced collection of the stored profile with that id. Each collected
 * value is compared with the binding bytes the blaster last reported; a match is posted to
 * currentProfileLiveData, and anything else sends an activation Intent to BlasterService for the
 * user profile or for the mobile or PC default. The LiveData fields are resolved from the Koin
 * root scope by qualifier, so their state is shared with every other holder of the same qualifier.
 * Pause removes the source, clears the focus flag and cancels the collection.
 */
package com.brivator.arkade.ui.screens.games

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.utils.checkWithDoubleByteArray
import com.brivator.arkade.utils.network.DefaultErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import org.koin.core.qualifier.named
import timber.log.Timber

class GamesViewModel : BaseViewModel<GamesRepository>() {

    /**
     * Holds the single collection started by the profile source; it is cancelled before a
     * replacement is launched, so a new profile emission stops the previous collection.
     */
    var collectJob: Job? = null

    override val repository: GamesRepository by lazy { getKoin().rootScope.get<GamesRepository>() }

    /**
     * Checked inside the collection, so an emission arriving after pause but before cancellation
     * takes effect does nothing.
     */
    var viewOnFocus = false

    /**
     * Receives a value only when the stored profile matches the blaster's reported bindings;
     * mismatches trigger activation instead.
     */
    val currentProfileLiveData = MediatorLiveData<ProfileEntity>()

    /**
     * A value of 1 selects the PC default profile; any other value, including null, selects the
     * mobile default.
     */
    val ldBlasterActiveProfileIndex: MutableLiveData<Int> by lazy {
        getKoin().rootScope.get<MutableLiveData<Int>>(named("DI_BLASTER_ACTIVE_PROFILE_INDEX"))
    }

    private val ldBlasterProfile: MutableLiveData<BlasterProfileModel> by lazy {
        getKoin().rootScope.get<MutableLiveData<BlasterProfileModel>>(named("DI_BLASTER_PROFILE"))
    }

    private val ldBlasterBinding: MutableLiveData<BlasterBindingModel> by lazy {
        getKoin().rootScope.get<MutableLiveData<BlasterBindingModel>>(named("DI_BLASTER_BINDING"))
    }

    private val ldBlasterBinding2: MutableLiveData<BlasterBindingModel> by lazy {
        getKoin().rootScope.get<MutableLiveData<BlasterBindingModel>>(named("DI_BLASTER_BINDING_2"))
    }

    private val ldProgressConnection: MutableLiveData<Boolean> by lazy {
        getKoin().rootScope.get<MutableLiveData<Boolean>>(named("DI_PROGRESS_CONNECTION"))
    }

    val ldDeviceConnected: MutableLiveData<Boolean> by lazy {
        getKoin().rootScope.get<MutableLiveData<Boolean>>(named("DI_DEVICE_CONNECTED"))
    }

    init {
        // Null values are ignored; true shows a progress that can be hidden, false hides it.
        ldProgressConnection.observe(this) { fromProfile ->
            fromProfile?.let {
                if (it) {
                    showProcessProgress(canHide = true)
                } else {
                    hideProgress()
                }
            }
        }
    }

    private fun getServiceIntent(): Intent {
        return Intent(context, BlasterService::class.java)
    }

    override fun viewOnResume() {
        super.viewOnResume()
        // Paired with removeObserverForCurrentProfile in viewOnPause; MediatorLiveData rejects
        // adding the same source with a different observer, so skipping the removal would break
        // the next resume.
        addObserverForCurrentProfile()
    }

    override fun viewOnPause() {
        super.viewOnPause()
        removeObserverForCurrentProfile()
    }

    private fun addObserverForCurrentProfile() {
        viewOnFocus = true
        // The lambda runs only while currentProfileLiveData itself has an active observer, as
        // MediatorLiveData sources are observed only then.
        currentProfileLiveData.addSource(ldBlasterProfile) { blasterProfile ->
            collectJob?.cancel()
            collectJob = launch {
                // Updates less than 300 ms apart collapse into the last one, so a burst of stored
                // changes causes a single check.
                repository.getProfileByIdFlow(blasterProfile.id).debounce(300).collect {
                    if (viewOnFocus) {
                        // The bindings are read as they stand at each emission; a change to the
                        // bindings alone does not start a new check.
                        val mainBlasterBindingCommands = ldBlasterBinding.value?.byteArray
                        val secondaryBlasterBindingCommands =
                            ldBlasterBinding2.value?.byteArray
                        // Compares the bindings reported by the blaster with the stored profile
                        val isCurrentProfile = if (
                            mainBlasterBindingCommands != null &&
                            secondaryBlasterBindingCommands != null &&
                            it != null
                        ) {
                            // Primary bytes come first, then secondary; with n bytes in each the
                            // combined array holds 2n.
                            val doubleByteArray =
                                mainBlasterBindingCommands + secondaryBlasterBindingCommands
                            // The customized mapping is used only when it and its entities are
                            // both non-null; otherwise the profile's default mapping is used.
                            checkWithDoubleByteArray(
                                doubleByteArray = doubleByteArray,
                                commands = it.mapping.commands,
                                mapping = if (it.customizedMapping == null)
                                    it.mapping.defaultMappingEntities
                                else
                                    it.customizedMapping?.mappingEntities.let { mappingEntity ->
                                        mappingEntity ?: it.mapping.defaultMappingEntities
                                    }
                            )
                        } else null
                        // A null result, meaning either binding is missing or no stored profile
                        // exists, counts as a mismatch; for example a stored profile with no
                        // secondary binding yet still triggers activateUserProfile.
                        if (isCurrentProfile != true) {
                            if (it != null) {
                                activateUserProfile(blasterProfile.id)
                            } else {
                                // With no stored profile for the id, the default for the active
                                // index is activated instead.
                                if (ldBlasterActiveProfileIndex.value != 1) {
                                    activateMobileDefaultProfile()
                                } else {
                                    activatePcDefaultProfile()
                                }
                            }
                        } else {
                            currentProfileLiveData.postValue(it)
                        }
                    }
                }
            }
        }
    }

    private fun removeObserverForCurrentProfile() {
        // The flag is cleared before cancelling so an in-flight emission is already ignored.
        viewOnFocus = false
        currentProfileLiveData.removeSource(ldBlasterProfile)
        collectJob?.cancel()
    }

    /**
     * Re-reads the profile by id; if it is gone, falls back to the same default choice used by the
     * collection.
     */
    private fun activateUserProfile(profileId: Int) {
        launch {
            val profile = repository.getProfileById(profileId)
            if (profile == null) {
                if (ldBlasterActiveProfileIndex.value != 1) {
                    activateMobileDefaultProfile()
                } else {
                    activatePcDefaultProfile()
                }
            } else {
                showProcessProgress()
                val profileBindingCommands = profile.currentByteArray
                val blasterBindingBytesSecondary =
                    profile.currentSecondaryByteArray
                // The profile's current primary and secondary arrays are wrapped to be sent as the
                // two binding configs.
                val bindingArray = BlasterBindingModel(profileBindingCommands)
                val secondaryBindingArray = BlasterBindingModel(blasterBindingBytesSecondary)
                val profileType = BlasterProfileModel(profile.id)
                getServiceIntent().apply {
                    putExtra("EXTRA_COMMAND", 10)
                    putExtra("EXTRA_BLASTER_CONFIG", bindingArray)
                    putExtra("EXTRA_BLASTER_CONFIG_SECONDARY", secondaryBindingArray)
                    putExtra("EXTRA_BLASTER_PROFILE", profileType)
                    putExtra("EXTRA_SENSITIVITY", profile.gyroscopeSensitivity360)
                    // True only for PC-platform profiles.
                    putExtra(
                        "EXTRA_SENSITIVITY_REPORT_TYPE",
                        profile.platformType == ProfileEntity.PlatformTypeEntity.PC
                    )
                    putExtra(
                        "EXTRA_SENSITIVITY_JOYSTICK_FUNCTION",
                        profile.currentJoystickFunction
                    )
                }.let {
                    context.startService(it)
                }
                // startService returns at once, so the progress is hidden after a fixed second
                // rather than on any confirmation from the service.
                delay(1000)
                hideProgress()
            }
        }
    }

    /**
     * Sends only the primary default config with profile index 0, no secondary config and no
     * report-type flag.
     */
    private fun activateMobileDefaultProfile() {
        launch {
            showProcessProgress()
            repository.getDefaultGamepadProfile()?.let { profile ->
                val bindingByteArray = profile.defaultByteArray
                val bindingArray = BlasterBindingModel(bindingByteArray)
                val profileType = BlasterProfileModel(profile.id)
                getServiceIntent().apply {
                    putExtra("EXTRA_COMMAND", 10)
                    putExtra("EXTRA_BLASTER_CONFIG", bindingArray)
                    putExtra("EXTRA_BLASTER_PROFILE", profileType)
                    putExtra("EXTRA_SENSITIVITY", profile.gyroscopeSensitivity360)
                    putExtra("EXTRA_INDEX_PROFILE", 0)
                }.let {
                    context.startService(it)
                }
                delay(1000)
            }
            // Runs outside the let, so the progress is hidden even when no default gamepad profile
            // exists.
            hideProgress()
        }
    }

    /**
     * Sends both default configs, a true report-type flag and profile index 1.
     */
    private fun activatePcDefaultProfile() {
        launch {
            showProcessProgress()
            repository.getDefaultPcProfile()?.let { profile ->
                val profileType = BlasterProfileModel(profile.id)
                getServiceIntent().apply {
                    putExtra("EXTRA_COMMAND", 10)
                    putExtra("EXTRA_BLASTER_CONFIG", BlasterBindingModel(profile.defaultByteArray))
                    putExtra(
                        "EXTRA_BLASTER_CONFIG_SECONDARY",
                        BlasterBindingModel(profile.secondaryDefaultByteArray)
                    )
                    putExtra("EXTRA_BLASTER_PROFILE", profileType)
                    putExtra("EXTRA_SENSITIVITY", profile.gyroscopeSensitivity360)
                    putExtra("EXTRA_SENSITIVITY_REPORT_TYPE", true)
                    putExtra("EXTRA_INDEX_PROFILE", 1)
                }.let {
                    context.startService(it)
                }
                delay(1000)
            }
            hideProgress()
        }
    }

    override fun onError(throwable: Throwable) {
        // Hides the progress first so a failure during any activation does not leave it shown.
        hideProgress()
        Timber.e(throwable)
        val errorHandler = DefaultErrorHandler(context, throwable)
        // Connection errors get a fixed localized message; every other error shows the handler's
        // own message.
        if (errorHandler.isInternetConnectionError) {
            showMessage(getString(R.string.error_internet_connection))
            return
        }
        showMessage(errorHandler.message)
    }
}
