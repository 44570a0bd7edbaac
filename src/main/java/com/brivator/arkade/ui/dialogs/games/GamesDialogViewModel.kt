/*
 * Loads the game catalog once, when the view model is created, and publishes only the games
 * installed on the device to the live data the dialog observes.
 */
package com.brivator.arkade.ui.dialogs.games

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.GameEntity
import org.koin.core.inject

class GamesDialogViewModel : BaseViewModel<GamesDialogRepository>() {

    override val repository: GamesDialogRepository by inject()

    val ldGames = MutableLiveData<List<GameEntity>>()

    init {
        loadGames()
    }

    private fun loadGames() {
        showHolderProgress()

        launch {
            // postValue can be called from any thread. A catalog with nothing installed posts an
            // empty list, which the dialog shows as its empty state.
            ldGames.postValue(repository
                .getGames()
                .filter { it.isInstalled(context.packageManager) })

            hideProgress()
        }
    }
}
