/*
 * Holds the state for a screen that edits one PC blaster mapping profile, identified by the
 * profileId passed in, and pushes that profile to the device. A repository flow loads the profile
 * entity, and a snapshot of its byte arrays and joystick function is kept as the baseline for
 * change detection. MediatorLiveData chains recompute two flags: whether the edited mapping
 * differs from that baseline, and whether the device state injected through named Koin definitions
 * matches this profile. Save, activate and reset each send byte arrays, sensitivity and joystick
 * function to BlasterService in a single start intent, showing progress for a fixed second
 * afterwards.
 */
package com.brivator.arkade.ui.screens.games.mapping.custom.pc

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.data.network.entity.ProfileEntity.CustomizedMapping
import com.brivator.arkade.data.network.entity.error.ApiErrorCodes
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel
import com.brivator.arkade.utils.checkWithDoubleByteArray
import com.brivator.arkade.utils.network.DefaultErrorHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import org.koin.core.inject
import org.koin.core.qualifier.named
import timber.log.Timber

class PcBlasterMappingViewModel(
        private val profileId: Int
) : BaseViewModel<PcBlasterMappingRepository>() {

    override val repository: PcBlasterMappingRepository by inject()

    val showNeedLoginDialogLiveData = MutableLiveData(false)
    val ldProfile = MutableLiveData<ProfileEntity>()
    /**
     * Recomputed whenever any of its six sources changes, so a change on either the device side or
     * the mapping side updates it.
     */
    val ldIsCurrentProfile = MediatorLiveData<Boolean>()
    private val ldBlasterProfile: MutableLiveData<BlasterProfileModel> by inject(named("DI_BLASTER_PROFILE"))
    private val ldBlasterConfig: MutableLiveData<BlasterBindingModel> by inject(named("DI_BLASTER_BINDING"))
    private val ldBlasterSecondaryConfig: MutableLiveData<BlasterBindingModel> by inject(named("DI_BLASTER_BINDING_2"))
    private val ldBlasterSensitivity: MutableLiveData<BlasterSensitivityModel> by inject(named("DI_BLASTER_SENSITIVITY"))
    val ldDeviceConnected: MutableLiveData<Boolean> by inject(named("DI_DEVICE_CONNECTED"))
    // Primary and secondary byte arrays of the profile as loaded, concatenated
    private var doubleStartedProfile: ByteArray? = null
    /**
     * Joystick function at load time, compared against the edited mapping's joystickFunction in
     * isMappingModified.
     */
    private var startedJoystickMoveType: Int? = null
    /**
     * Assigned in observeProfile before ldProfile is posted and doubleStartedProfile is set, which
     * both readers check first, so they never touch it uninitialized.
     */
    lateinit var commands: List<ProfileEntity.Command>
    val userMappingEntityLiveData = MediatorLiveData<CustomizedMapping>()
    val isModifiedLiveData = MediatorLiveData<Boolean>()

    init {
        ldIsCurrentProfile.addSource(ldBlasterProfile) { checkIsCurrentProfile() }
        ldIsCurrentProfile.addSource(ldProfile) { checkIsCurrentProfile() }
        ldIsCurrentProfile.addSource(ldBlasterSensitivity) { checkIsCurrentProfile() }
        ldIsCurrentProfile.addSource(ldBlasterConfig) { checkIsCurrentProfile() }
        ldIsCurrentProfile.addSource(ldBlasterSecondaryConfig) { checkIsCurrentProfile() }
        ldIsCurrentProfile.addSource(userMappingEntityLiveData) { checkIsCurrentProfile() }
        // A profile without a customized mapping falls back to a mapping built from the default
        // entities, so the mapping LiveData has a value once a profile arrives.
        userMappingEntityLiveData.addSource(ldProfile) { profileEntity ->
            userMappingEntityLiveData.postValue(
                    profileEntity.customizedMapping ?: CustomizedMapping(
                            mappingEntities = profileEntity.mapping.defaultMappingEntities
                    )
            )
        }
        // Uses setValue because MediatorLiveData source callbacks run on the main thread.
        isModifiedLiveData.addSource(userMappingEntityLiveData) { isModifiedLiveData.value = isMappingModified() }
        observeProfile()
    }

    private val serviceIntent: Intent
        get() = Intent(context, BlasterService::class.java)

    /**
     * Null emissions are skipped. The fields are set before the posts, so when the posted values
     * reach observers on the main thread, the baseline and commands they read are already in
     * place.
     */
    private fun observeProfile() {
        launch(showProgress = false) {
            repository.loadProfileFlow(profileId).collect { profileEntity ->
                profileEntity?.let {
                    commands = it.mapping.commands
                    doubleStartedProfile = it.currentByteArray + it.currentSecondaryByteArray
                    startedJoystickMoveType = it.currentJoystickFunction
                    userMappingEntityLiveData.postValue(it.customizedMapping ?: CustomizedMapping(mappingEntities = it.mapping.defaultMappingEntities))
                    ldProfile.postValue(it)
                }
            }
        }
    }

    /**
     * Does nothing until a mapping value exists, and ldProfile.value must be loaded, or the !!
     * throws. It persists the mapping first, then stores it on the in-memory entity, then sends
     * that entity's current arrays to the blaster.
     */
    fun saveChanges() {
        userMappingEntityLiveData.value?.let {
            launch(this::onErrorSaveProfile) {
                showProcessProgress()
                ldProfile.value!!.run profileEntity@{
                    repository.saveChanges(profileId, it)
                    this@profileEntity.customizedMapping = it
                    val profileByteArray = this@profileEntity.currentByteArray
                    val profileSecondaryByteArray = this@profileEntity.currentSecondaryByteArray
                    val profileModel = BlasterProfileModel(profileId)
                    sendProfileToBlaster(
                            profileByteArray,
                            profileSecondaryByteArray,
                            profileModel,
                            gyroscopeSensitivity360,
                            currentJoystickFunction
                    )
                    // startService returns at once, so this wait only keeps the progress indicator
                    // up for a second; it does not wait for the device.
                    delay(1000)
                    hideProgress()
                }
            }
        }
    }

    /**
     * Resends the profile's stored current arrays and joystick function as they are, without
     * saving anything.
     */
    fun activate() {
        ldProfile.value?.let { profile ->
            launch(showProgress = false) {
                showProcessProgress()
                profile.run {
                    val profileByteArray = this.currentByteArray
                    val profileSecondaryByteArray = this.currentSecondaryByteArray
                    val profileModel = BlasterProfileModel(profileId)

                    sendProfileToBlaster(
                        profileByteArray,
                        profileSecondaryByteArray,
                        profileModel,
                        gyroscopeSensitivity360,
                        currentJoystickFunction
                    )
                }
                delay(1000)
                hideProgress()
            }
        }
    }

    /**
     * The parameter shadows the constructor's profileId, and this call uses the parameter for both
     * the repository reset and the blaster model. The default arrays and defaultJoystickFunction
     * are sent instead of the current ones.
     */
    fun resetToDefault(profileId: Int) {
        ldProfile.value?.let { profileEntity ->
            launch {
                showProcessProgress()
                repository.reset(profileId)
                profileEntity.run {
                    val profileByteArray = this.defaultByteArray
                    val profileSecondaryByteArray = this.secondaryDefaultByteArray
                    val profileModel = BlasterProfileModel(profileId)
                    sendProfileToBlaster(
                        profileByteArray,
                        profileSecondaryByteArray,
                        profileModel,
                        gyroscopeSensitivity360,
                        defaultJoystickFunction
                    )
                }
                delay(1000)
                hideProgress()
            }
        }
    }

    /**
     * If the profile or the blaster profile is still null, it returns without writing, so the
     * previous value stays. Otherwise the result is true only when the ids match and the device's
     * concatenated primary and secondary bindings plus its joystick function match the edited
     * mapping. For example, ids 5 and 5 with device joystick function 1 and mapping function 2
     * give false.
     */
    private fun checkIsCurrentProfile() {
        val profileEntity = ldProfile.value
        val blasterProfileModel = ldBlasterProfile.value
        if (profileEntity != null && blasterProfileModel != null) {
            // True when the blaster's loaded profile id matches this screen's profile.
            val isProfileCurrent = blasterProfileModel.id == profileEntity.id
            val blasterBindingModel = ldBlasterConfig.value
            val blasterBindingSecondaryModel = ldBlasterSecondaryConfig.value
            val customizedMapping = userMappingEntityLiveData.value
            val blasterSensitivityModel = ldBlasterSensitivity.value
            val isContentCurrent = blasterBindingModel != null
                    && blasterBindingSecondaryModel != null
                    && customizedMapping != null
                    && blasterSensitivityModel != null
                    && checkWithDoubleByteArray(
                            blasterBindingModel.byteArray + blasterBindingSecondaryModel.byteArray,
                            commands,
                            customizedMapping.mappingEntities
                    )
                    && blasterSensitivityModel.joystickFunction == customizedMapping.joystickFunction
            ldIsCurrentProfile.value = isProfileCurrent && isContentCurrent
        } else
            return
    }

    /**
     * Before the profile loads, it reports unmodified. After that, a mapping counts as unmodified
     * only if it matches the loaded byte arrays and its joystickFunction equals a non-null
     * starting value. For example, starting value 3 with edited value 4 returns true.
     */
    private fun isMappingModified(): Boolean {
        val byteArray = doubleStartedProfile
        val customizedMapping = userMappingEntityLiveData.value
        if (byteArray != null && customizedMapping != null) {
            return !(checkWithDoubleByteArray(byteArray, commands, customizedMapping.mappingEntities)
                    && startedJoystickMoveType != null && startedJoystickMoveType == customizedMapping.joystickFunction)
        }
        return false
    }

    /**
     * The first API error decides the reaction: token or authentication codes ask the UI for a
     * login dialog, other codes show their API message, and errors with no API payload show the
     * handler's message.
     */
    private fun onErrorSaveProfile(throwable: Throwable) {
        hideProgress()
        DefaultErrorHandler(context, throwable).run {
            val error = apiErrors?.firstOrNull()
            when {
                error != null -> {
                    when (ApiErrorCodes.fromCode(error.code)) {
                        ApiErrorCodes.AUTH_INVALID_TOKEN, ApiErrorCodes.NOT_AUTHENTICATED -> showNeedLoginDialogLiveData.postValue(true)
                        else -> { showError(error.getMessageFromApiError(context)) }
                    }
                }
                else -> showError(message)
            }
        }
    }

    /**
     * All parameters travel as extras on one intent, with the raw arrays wrapped in
     * BlasterBindingModel so the service receives them as binding models.
     */
    internal fun sendProfileToBlaster(
            profileByteArray: ByteArray,
            profileSecondaryByteArray: ByteArray,
            blasterProfile: BlasterProfileModel,
            gyroscopeSensitivity: Int,
            joystickFunction: Int
    ) {
        val it = serviceIntent.apply {
            putExtra("EXTRA_COMMAND", 10)
            putExtra("EXTRA_BLASTER_CONFIG", BlasterBindingModel(profileByteArray))
            putExtra("EXTRA_BLASTER_PROFILE", blasterProfile)
            putExtra("EXTRA_SENSITIVITY", gyroscopeSensitivity)
            putExtra("EXTRA_BLASTER_CONFIG_SECONDARY", BlasterBindingModel(profileSecondaryByteArray))
            putExtra("EXTRA_SENSITIVITY_REPORT_TYPE", true)
            putExtra("EXTRA_SENSITIVITY_JOYSTICK_FUNCTION", joystickFunction)
        }
        context.startService(it)
    }

    /**
     * Hides progress, logs the error, and shows a dedicated string for connection failures or the
     * handler's message for anything else.
     */
    public override fun onError(throwable: Throwable) {
        hideProgress()
        Timber.e(throwable)
        DefaultErrorHandler(context, throwable).run {
            if (isInternetConnectionError) showMessage(getString(R.string.error_internet_connection))
            else showMessage(message)
        }
    }
}
