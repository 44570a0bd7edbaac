/*
 * Exposes a list of profiles filtered by search text, plus the single profile matching the
 * injected blaster profile. On creation it shows placeholder progress, starts loading profiles and
 * begins observing the search text. Each non-null search value starts loading again. Every
 * emission from the repository's profile flow is filtered and posted to ldProfiles.
 * currentProfileLiveData follows the repository flow for whichever blaster profile id was emitted
 * last.
 */
package com.brivator.arkade.ui.screens.games.profiles.mobile

import android.content.Intent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import org.koin.core.inject
import org.koin.core.qualifier.named

class ProfilesMobileViewModel : BaseViewModel<ProfilesMobileRepository>() {

    override val repository: ProfilesMobileRepository by inject()

    val ldSearch = MutableLiveData<String>()
    var ldProfiles: MutableLiveData<List<ProfileEntity>> = MutableLiveData()

    /**
     * Shared LiveData resolved from Koin by its qualifier. Its id selects which repository profile
     * currentProfileLiveData mirrors.
     */
    private val ldBlasterProfile: MutableLiveData<BlasterProfileModel> by inject(named("DI_BLASTER_PROFILE"))

    val currentProfileLiveData = MediatorLiveData<ProfileEntity>()

    private var collectJob: Job? = null


    init {
        showHolderProgress()
        loadGames()

        observeSearch()

        currentProfileLiveData.addSource(ldBlasterProfile) {
            // Each new blaster profile replaces the collector of the previous one, so posts from
            // an older profile id cannot overwrite the current one.
            collectJob?.cancel()
            collectJob = launch {
                repository.getProfileByIdFlow(it.id).collect {
                    currentProfileLiveData.postValue(it)
                }
            }
        }

    }

    private fun getServiceIntent(): Intent {
        return Intent(context, BlasterService::class.java)
    }

    /**
     * Each emission is filtered by ldSearch's value at that moment, posted, then progress is
     * hidden. A null search posts every profile; for example, search "ab" keeps "Abby" and "Crab".
     */
    fun loadGames() {
        launch(showProgress = false) {
            repository.getProfilesFlow().collect {
                var profiles = it

                // Case-insensitive filter by the current search text
                val search = ldSearch.value
                if (search != null) {
                    profiles = profiles.filter {
                        it.name.lowercase().contains(search.lowercase())
                    }
                }

                ldProfiles.postValue(profiles)
                hideProgress()
            }
        }
    }

    /**
     * Null values are ignored. Each other value shows placeholder progress and starts a new
     * loadGames collection.
     */
    private fun observeSearch() {
        ldSearch.observe(this) {
            if (it == null) return@observe
            showHolderProgress()
            loadGames()
        }
    }

}
