/*
 * Backs a screen that shows one profile and activates it on the blaster. loadProfile fetches the
 * profile and posts it to ldProfile, and activate then sends that profile to BlasterService in an
 * intent. ldIsCurrentProfile combines ldProfile with the blaster's active profile, which is shared
 * through Koin under a name.
 */
package com.brivator.arkade.ui.screens.games.mapping.standart.mobile

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.utils.network.DefaultErrorHandler
import kotlinx.coroutines.delay
import org.koin.core.qualifier.named
import timber.log.Timber

class DefaultProfileViewModel(private val profileId: Int): BaseViewModel<DefaultProfileRepository>() {

    private val rootScope = getKoin().rootScope

    override val repository: DefaultProfileRepository by lazy {
        rootScope.get()
    }

    val ldProfile = MutableLiveData<ProfileEntity>()

    val ldIsCurrentProfile = MediatorLiveData<Boolean>()

    private val ldBlasterProfile: MutableLiveData<BlasterProfileModel> by lazy {
        rootScope.get(named("DI_BLASTER_PROFILE"))
    }

    val ldDeviceConnected: MutableLiveData<Boolean> by lazy {
        rootScope.get(named("DI_DEVICE_CONNECTED"))
    }

    /**
     * Both lists are set only when loadProfile receives a non-null profile, and reading either one
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var commands : List<ProfileEntity.Command>
    lateinit var defaultMappingEntity : List<ProfileEntity.MappingEntity>

    init {
        // Re-evaluate whenever either the blaster's active profile or the loaded profile changes
        ldIsCurrentProfile.addSource(ldBlasterProfile) {
            checkIsCurrentProfile()
        }
        ldIsCurrentProfile.addSource(ldProfile) {
            checkIsCurrentProfile()
        }
    }

    private fun getServiceIntent() = Intent(context, BlasterService::class.java)

    fun loadProfile() {
        launch(showProgress = false) {
            showHolderProgress()
            val profile = repository.loadProfile(profileId)
            // On a null profile the holder progress stays visible and no LiveData is updated.
            if (profile != null) {
                commands = profile.mapping.commands
                defaultMappingEntity = profile.mapping.defaultMappingEntities
                // postValue delivers on the main thread later, so ldProfile.value may still be
                // null right after this call.
                ldProfile.postValue(profile)
                hideProgress()
            }
        }
    }

    fun activate() {
        // Reads the value set by loadProfile, and if none has arrived yet, no intent is sent.
        ldProfile.value?.let { profile ->
            launch(showProgress = false) {
                showProcessProgress()
                val blasterProfileModel = BlasterProfileModel(profileId)

                val nextServiceIntent = getServiceIntent()
                nextServiceIntent.putExtra("EXTRA_COMMAND", 10)
                // The profile's default byte array is wrapped in a BlasterBindingModel and sent as
                // the blaster config.
                nextServiceIntent.putExtra(
                    "EXTRA_BLASTER_CONFIG",
                    BlasterBindingModel(profile.defaultByteArray)
                )
                nextServiceIntent.putExtra("EXTRA_BLASTER_PROFILE", blasterProfileModel)
                nextServiceIntent.putExtra("EXTRA_SENSITIVITY", profile.gyroscopeSensitivity360)
                nextServiceIntent.putExtra("EXTRA_INDEX_PROFILE", 0)
                context.startService(nextServiceIntent)

                // Give the service time to apply the profile before hiding progress
                delay(1000)
                hideProgress()
            }
        }
    }

    private fun checkIsCurrentProfile() {
        val profile = ldProfile.value
        val blasterProfile = ldBlasterProfile.value
        // If either side is still null, ldIsCurrentProfile keeps its previous value, or has none
        // at first.
        if (profile != null && blasterProfile != null) {
            // True only when the ids match: ids 7 and 7 give true, and 7 and 3 give false.
            ldIsCurrentProfile.value = profile.id == blasterProfile.id
        }
    }

    /**
     * Hides whichever progress is showing, logs the error and shows a message chosen by
     * DefaultErrorHandler: the internet string for connection errors, otherwise the handler's own
     * message.
     */
    override fun onError(throwable: Throwable) {
        hideProgress()
        Timber.e(throwable)
        val errorHandler = DefaultErrorHandler(context, throwable)
        if (errorHandler.isInternetConnectionError) {
            showMessage(getString(R.string.error_internet_connection))
        } else {
            showMessage(errorHandler.message)
        }
    }
}
