/*
 * Fetches the full game catalog through the data manager's API helper, suspending until it
 * returns.
 */
package com.brivator.arkade.ui.screens.game_catalog

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.GameEntity

class GamesCatalogRepository : BaseRepository() {

    suspend fun getGames(): List<GameEntity> {
        return dataManager.apiHelper.getGamesCatalog()
    }

}
