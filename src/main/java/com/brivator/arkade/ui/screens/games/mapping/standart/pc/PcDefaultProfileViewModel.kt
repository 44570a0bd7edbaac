/*
 * Loads one fixed profile, publishes it through LiveData, and can push its configuration to
 * BlasterService. A MediatorLiveData combines the loaded profile with a shared device-profile
 * LiveData to report whether this profile is the active one. Call loadProfile first: activate does
 * nothing and the lateinit lists stay unset until a load succeeds.
 */
package com.brivator.arkade.ui.screens.games.mapping.standart.pc

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.utils.network.DefaultErrorHandler
import kotlinx.coroutines.delay
import org.koin.core.qualifier.named
import timber.log.Timber

/**
 * Default view model of PC profile to controlling device from mobile
 *
 * @param defaultId default ID of profile
 * @see BaseViewModel
 */
class PcDefaultProfileViewModel(
        private val defaultId: Int
): BaseViewModel<PcDefaultProfileRepository>(){

    override val repository: PcDefaultProfileRepository by lazy { getKoin().rootScope.get() }

    val ldProfile = MutableLiveData<ProfileEntity>()
    val ldIsCurrentProfile = MediatorLiveData<Boolean>()

    /**
     * Shared profile model bound under a DI qualifier; its id is compared with the loaded
     * profile's id.
     */
    private val ldBlasterProfile by lazy {
        getKoin().rootScope.get<MutableLiveData<BlasterProfileModel>>(named("DI_BLASTER_PROFILE"))
    }
    val ldDeviceConnected by lazy {
        getKoin().rootScope.get<MutableLiveData<Boolean>>(named("DI_DEVICE_CONNECTED"))
    }

    /**
     * Assigned only after a successful load; reading either list before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commands: List<ProfileEntity.Command>
    lateinit var defaultMappingEntity: List<ProfileEntity.MappingEntity>

    /**
     * Registering both sources means the flag is recomputed whichever value arrives first or
     * changes later.
     */
    init {
        ldIsCurrentProfile.addSource(ldBlasterProfile){ checkIsCurrentProfile() }
        ldIsCurrentProfile.addSource(ldProfile){ checkIsCurrentProfile() }
    }

    fun loadProfile(){

        launch {
            showHolderProgress()

            val profileEntity = repository.loadProfile(defaultId)

            // On null, nothing is posted and the holder progress is not hidden here.
            if(profileEntity != null) {
                commands = profileEntity.mapping.commands
                defaultMappingEntity = profileEntity.mapping.defaultMappingEntities
                // postValue hands the update to the main thread, where the mediator runs
                // checkIsCurrentProfile.
                ldProfile.postValue(profileEntity)
                hideProgress()
            }
        }
    }

    fun activate() {
        // Without a loaded profile, no service request is sent.
        ldProfile.value?.let {
            launch{
                showProcessProgress()

                val blasterProfile = BlasterProfileModel(defaultId)
                val intent = getServiceIntent()
                intent.putExtra("EXTRA_COMMAND", 10)
                intent.putExtra("EXTRA_BLASTER_CONFIG", BlasterBindingModel(it.defaultByteArray))
                intent.putExtra("EXTRA_BLASTER_CONFIG_SECONDARY", BlasterBindingModel(it.secondaryDefaultByteArray))
                intent.putExtra("EXTRA_BLASTER_PROFILE", blasterProfile)
                intent.putExtra("EXTRA_SENSITIVITY", it.gyroscopeSensitivity360)
                intent.putExtra("EXTRA_SENSITIVITY_REPORT_TYPE", true)
                intent.putExtra("EXTRA_INDEX_PROFILE", 1)
                context.startService(intent)

                // Progress stays visible for a fixed second; the service's work is not awaited.
                delay(1000)

                hideProgress()
            }
        }
    }

    private fun checkIsCurrentProfile(){

        val profile = ldProfile.value

        val blasterProfile = ldBlasterProfile.value

        // Until both values exist the flag keeps its previous value; for example, profile id 5 and
        // device id 5 give true.
        if(profile != null && blasterProfile != null)
            ldIsCurrentProfile.value = profile.id == blasterProfile.id
    }

    override fun onError(throwable: Throwable) {
        hideProgress()
        Timber.e(throwable)
        showMessage(DefaultErrorHandler(context, throwable).message)
    }

    fun startService(){
        startBlasterService()
    }

    private fun getServiceIntent() = Intent(context, BlasterService::class.java)
}
