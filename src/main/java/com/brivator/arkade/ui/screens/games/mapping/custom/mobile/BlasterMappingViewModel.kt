/*
 * Loads one profile by id from the repository, exposes its editable mapping through LiveData, and
 * pushes profiles to the blaster by starting BlasterService with intent extras. observeProfile
 * collects the repository flow, records the loaded byte array and joystick function as a baseline,
 * and posts the mapping. Mediator LiveData then recompute whether this profile matches what the
 * blaster reports and whether the mapping differs from the baseline. saveChanges, activate and
 * resetToDefault each show progress, send bytes to the service, then wait one second before hiding
 * progress.
 */
package com.brivator.arkade.ui.screens.games.mapping.custom.mobile

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel
import com.brivator.arkade.utils.checkWithByteArray
import com.brivator.arkade.utils.network.DefaultErrorHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import org.koin.core.inject
import org.koin.core.qualifier.named
import timber.log.Timber

class BlasterMappingViewModel(private val profileId: Int) : BaseViewModel<BlasterMappingRepository>() {

    override val repository: BlasterMappingRepository by inject()
    val showNeedLoginDialogLiveData = MutableLiveData(false)
    val ldProfile = MutableLiveData<ProfileEntity>()
    val ldIsCurrentProfile = MediatorLiveData<Boolean>()
    val isModifiedLiveData = MediatorLiveData<Boolean>()
    val userMappingEntityLiveData = MediatorLiveData<ProfileEntity.CustomizedMapping>()
    /**
     * Assigned in observeProfile just before startedProfile, so the startedProfile null check in
     * isMappingModified also keeps this lateinit from being read unset.
     */
    lateinit var commands: List<ProfileEntity.Command>
    /**
     * Baseline taken from every non-null flow emission; isMappingModified compares the edited
     * mapping against it.
     */
    private var startedProfile: ByteArray? = null
    private var startedJoystickMoveType: Int? = null

    /**
     * Shared instances resolved by qualifier; the init block observes them so that any change
     * recomputes ldIsCurrentProfile.
     */
    private val ldBlasterProfile: MutableLiveData<BlasterProfileModel> by inject(named("DI_BLASTER_PROFILE"))
    private val ldBlasterConfig: MutableLiveData<BlasterBindingModel> by inject(named("DI_BLASTER_BINDING"))
    private val ldBlasterSensitivity: MutableLiveData<BlasterSensitivityModel> by inject(named("DI_BLASTER_SENSITIVITY"))
    val ldDeviceConnected: MutableLiveData<Boolean> by inject(named("DI_DEVICE_CONNECTED"))
    private fun getServiceIntent() = Intent(getContext(), BlasterService::class.java)

    /**
     * Connection failures get a fixed string resource; any other error shows the handler's
     * message, after the error is logged.
     */
    override fun onError(throwable: Throwable) {
        hideProgress()
        Timber.e(throwable)
        val handler = DefaultErrorHandler(getContext(), throwable)
        if (handler.isInternetConnectionError) {
            showMessage(getString(R.string.error_internet_connection))
        } else {
            showMessage(handler.message)
        }
    }

    fun saveChanges() {
        // Returns before launching, so there is no progress and no service call when no mapping
        // has been posted yet.
        val mapping = userMappingEntityLiveData.value ?: return
        launch(
            ::onErrorSaveProfile
        ) {
            showProcessProgress()
            val profileEntity = ldProfile.value!!
            val profile: BlasterProfileModel?
            val byteArray: ByteArray
            repository.saveChanges(profileId, mapping)
            // Assigned only after the repository save returns, so a failed save leaves the
            // entity's customizedMapping as it was.
            profileEntity.customizedMapping = mapping
            byteArray = profileEntity.currentByteArray
            profile = BlasterProfileModel(profileId)
            sendProfileToBlaster(
                byteArray,
                profile,
                profileEntity.gyroscopeSensitivity360,
                profileEntity.currentJoystickFunction
            )
            // Progress is hidden a fixed second after startService, which returns without waiting
            // for the service to finish.
            delay(1000)
            hideProgress()
        }
    }

    /**
     * Sends the entity's current bytes and joystick function without saving anything to the
     * repository.
     */
    fun activate() {
        val profileEntity = ldProfile.value ?: return
        launch(
            showProgress = false
        ) {
            showProcessProgress()
            val profile: BlasterProfileModel?
            val byteArray: ByteArray
            byteArray = profileEntity.currentByteArray
            profile = BlasterProfileModel(profileId)
            sendProfileToBlaster(
                byteArray,
                profile,
                profileEntity.gyroscopeSensitivity360,
                profileEntity.currentJoystickFunction
            )
            delay(1000)
            hideProgress()
        }
    }

    /**
     * The parameter shadows the profileId property and is used for both the repository reset and
     * the BlasterProfileModel. Default bytes and the default joystick function are sent, but the
     * gyroscope sensitivity stays the entity's current value.
     */
    fun resetToDefault(profileId: Int) {
        val profileEntity = ldProfile.value ?: return
        launch {
            showProcessProgress()
            val profile: BlasterProfileModel?
            val byteArray: ByteArray
            repository.reset(profileId)
            byteArray = profileEntity.defaultByteArray
            profile = BlasterProfileModel(profileId)
            sendProfileToBlaster(
                byteArray,
                profile,
                profileEntity.gyroscopeSensitivity360,
                profileEntity.defaultJoystickFunction
            )
            delay(1000)
            hideProgress()
        }
    }

    init {
        // Any of the five sources changing re-runs the same check, so the result follows device
        // state and local edits alike.
        ldIsCurrentProfile.addSource(ldBlasterProfile) {
            checkIsCurrentProfile()
        }
        ldIsCurrentProfile.addSource(ldProfile) {
            checkIsCurrentProfile()
        }
        ldIsCurrentProfile.addSource(ldBlasterSensitivity) {
            checkIsCurrentProfile()
        }
        ldIsCurrentProfile.addSource(ldBlasterConfig) {
            checkIsCurrentProfile()
        }
        ldIsCurrentProfile.addSource(userMappingEntityLiveData) {
            checkIsCurrentProfile()
        }

        // With no customized mapping, the editor starts from the mapping's default entities.
        userMappingEntityLiveData.addSource(ldProfile) {
            userMappingEntityLiveData.postValue(
                it.customizedMapping
                    ?: ProfileEntity.CustomizedMapping(
                        mappingEntities = it.mapping.defaultMappingEntities
                    )
            )
        }

        // Recomputed on every mapping change; the baseline fields are not observed, so a new
        // baseline alone does not update this value.
        isModifiedLiveData.addSource(userMappingEntityLiveData) {
            isModifiedLiveData.value = isMappingModified()
        }
        observeProfile()
    }

    // The profile is current when it is the one on the blaster and its bindings and joystick function match
    private fun checkIsCurrentProfile() {
        val profile = ldProfile.value
        val blasterProfile = ldBlasterProfile.value
        if (profile != null && blasterProfile != null) {
            // Example: the ids match and the bindings match the bytes, but the blaster reports
            // joystick function 2 while the mapping holds 1, so the result is false.
            val isProfileCurrent = profile.id == blasterProfile.id
            // If config, mapping or sensitivity is still null, the chain yields null and the elvis
            // turns it into false.
            val isContentCurrent =
                ldBlasterConfig.value?.let { config ->
                    userMappingEntityLiveData.value?.let { customMapping ->
                        ldBlasterSensitivity.value?.let { sensitivity ->
                            checkWithByteArray(
                                config.byteArray,
                                commands,
                                customMapping.mappingEntities
                            ) && sensitivity.joystickFunction == customMapping.joystickFunction
                        }
                    }
                } ?: false
            // When either profile is null, nothing is written and the previous value stays.
            ldIsCurrentProfile.value = isProfileCurrent && isContentCurrent
        }
    }

    private fun observeProfile() {
        launch(showProgress = false) {
            repository.loadProfileFlow(profileId)
                .collect { profile ->
                    profile?.let {
                        commands = profile.mapping.commands
                        startedProfile = profile.currentByteArray
                        startedJoystickMoveType = profile.currentJoystickFunction

                        // The mapping is posted before the profile; both use postValue, so
                        // observers get them on the main thread.
                        userMappingEntityLiveData.postValue(
                            profile.customizedMapping
                                ?: ProfileEntity.CustomizedMapping(
                                    mappingEntities = profile.mapping.defaultMappingEntities
                                )
                        )
                        ldProfile.postValue(it)
                    }
                }
        }
    }

    /**
     * Before the first load this returns false. Otherwise it is true when the bytes no longer
     * match the edited entities or the joystick function differs. Example: the bytes match, the
     * start value is 1 and the edit is 2, so it returns true. A null start value always counts as
     * modified.
     */
    private fun isMappingModified(): Boolean {
        return startedProfile != null && userMappingEntityLiveData.value != null &&
                (
                        !checkWithByteArray(
                            startedProfile!!,
                            commands,
                            userMappingEntityLiveData.value!!.mappingEntities
                        )
                                ||
                                (startedJoystickMoveType == null || (startedJoystickMoveType != userMappingEntityLiveData.value!!.joystickFunction)))
    }

    internal fun sendProfileToBlaster(
        profileByteArray: ByteArray,
        blasterProfile: BlasterProfileModel,
        gyroscopeSensitivity: Int,
        joystickFunction: Int
    ) {
        // The service reads everything from the intent extras: the command code, the bindings
        // wrapped as BlasterBindingModel, the profile, the gyroscope sensitivity and the joystick
        // function.
        getServiceIntent().let { intent ->
            intent.putExtra("EXTRA_COMMAND", 10)
            intent.putExtra("EXTRA_BLASTER_CONFIG", BlasterBindingModel(profileByteArray))
            intent.putExtra("EXTRA_BLASTER_PROFILE", blasterProfile)
            intent.putExtra("EXTRA_SENSITIVITY", gyroscopeSensitivity)
            intent.putExtra(
                "EXTRA_SENSITIVITY_JOYSTICK_FUNCTION",
                joystickFunction
            )
            getContext().startService(intent)
        }
    }

    /**
     * Unlike onError, this path shows errors through showError and does not log the throwable.
     */
    private fun onErrorSaveProfile(throwable: Throwable) {
        hideProgress()

        val handler = DefaultErrorHandler(getContext(), throwable)
        // Only the first API error is examined. Authentication failures open the login dialog
        // instead of showing a message.
        handler.apiErrors?.firstOrNull()?.let { apiErrorModel ->
            when (ApiErrorCodes.fromCode(apiErrorModel.code)) {
                ApiErrorCodes.AUTH_INVALID_TOKEN, ApiErrorCodes.NOT_AUTHENTICATED -> showNeedLoginDialogLiveData.postValue(
                    true
                )
                else -> {
                    showError(apiErrorModel.getMessageFromApiError(getContext()))
                }
            }
            return
        }
        // Reached only when there are no API errors, for example on a network failure.
        showError(handler.message)
    }
}
