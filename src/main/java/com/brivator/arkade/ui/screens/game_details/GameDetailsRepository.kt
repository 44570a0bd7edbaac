/*
 * Fetches one game by id through the API helper on the inherited dataManager, suspending until the
 * call returns; it catches no exceptions.
 */
package com.brivator.arkade.ui.screens.game_details

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.GameEntity

class GameDetailsRepository : BaseRepository() {

    suspend fun getGameById(gameId: Int): GameEntity {
        return dataManager.apiHelper.getGameById(gameId)
    }
}
