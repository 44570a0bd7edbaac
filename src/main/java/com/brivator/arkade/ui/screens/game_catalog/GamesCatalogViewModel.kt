/*
 * Loads the catalog on creation and filters it by the current search text. Each non-null search
 * value triggers a full reload, and results are posted to ldGameCatalog.
 */
package com.brivator.arkade.ui.screens.game_catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.GameEntity
import org.koin.core.inject

class GamesCatalogViewModel : BaseViewModel<GamesCatalogRepository>() {

    override val repository: GamesCatalogRepository by inject()

    val ldGameCatalog = MutableLiveData<List<GameEntity>>()
    val ldSearch = MutableLiveData<String>()


    init {
        showHolderProgress()
        loadGames()
        observeSearch()
    }


    fun loadGames() {
        launch {
            // Every load refetches from the repository; with search "MAR", "Super Mario" is kept
            // and games with a null name are dropped.
            var games = repository.getGames()
            // Keep only games whose name contains the search query, ignoring case
            ldSearch.value?.let { search ->
                games = games.filter { it.name?.lowercase()?.contains(search.lowercase()) == true }
            }
            // postValue is used because this runs inside launch, which may not be on the main
            // thread.
            ldGameCatalog.postValue(games)
            hideProgress()
        }
    }

    private fun observeSearch() {
        ldSearch.observe(this, Observer {
            // A null search is ignored; clearing the filter needs a value that every name
            // contains.
            it?.let {
                showHolderProgress()
                loadGames()
            }
        })
    }
}
