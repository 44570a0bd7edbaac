/*
 * Loads the game for the id fixed at construction and publishes it through ldGame, showing a
 * progress holder while the request runs.
 */
package com.brivator.arkade.ui.screens.game_details

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.GameEntity
import org.koin.core.inject

class GameDetailsViewModel(private val gameId: Int) : BaseViewModel<GameDetailsRepository>() {

    override val repository: GameDetailsRepository by inject()

    val ldGame: MutableLiveData<GameEntity> = MutableLiveData()

    /**
     * Loading starts as soon as the view model is created, so observers receive the game without
     * calling loadGame themselves.
     */
    init {
        loadGame()
    }

    fun loadGame() {
        launch {
            showHolderProgress()
            // postValue lets the coroutine publish the result off the main thread. hideProgress is
            // reached only when the fetch returns normally.
            ldGame.postValue(repository.getGameById(gameId))
            hideProgress()
        }
    }
}
