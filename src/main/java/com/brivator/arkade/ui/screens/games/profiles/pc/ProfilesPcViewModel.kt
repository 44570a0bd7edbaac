/*
 * Publishes profiles to the screen, filtered by the search text: each list emitted by the
 * repository flow is filtered against the current ldSearch value and posted to ldProfiles, and
 * each non-null search change shows the holder progress and calls loadGames again.
 */
package com.brivator.arkade.ui.screens.games.profiles.pc

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import kotlinx.coroutines.flow.collect
import org.koin.core.qualifier.named

class ProfilesPcViewModel : BaseViewModel<ProfilesPcRepository>() {
  override val repository by lazy { getKoin().rootScope.get<ProfilesPcRepository>() }

  val ldSearch = MutableLiveData<String>()
  var ldProfiles = MutableLiveData<List<ProfileEntity>>()
  val ldBlasterConfig by lazy {
    getKoin().rootScope.get<MutableLiveData<BlasterBindingModel>>(named("DI_BLASTER_BINDING"))
  }

  init {
    showHolderProgress()
    loadGames()
    observeSearch()
  }

  fun loadGames() {
    launch {
      repository.getProfilesFlow().collect { list ->
        var finalList = list
        // When the search is null, the full list is posted. Matching ignores case and finds
        // substrings, so "Ha" keeps a profile named "Shadow".
        ldSearch.value?.let { searchVal ->
          finalList = list.filter {
            it.name!!.lowercase().contains(searchVal.lowercase())
          }
        }
        ldProfiles.postValue(finalList)
        hideProgress()
      }
    }
  }

  private fun observeSearch() {
    ldSearch.observe(this) {
      it?.let {
        showHolderProgress()
        loadGames()
      }
    }
  }
}
