/*
 * Fetches the game catalog through the shared data manager's API helper, suspending until it
 * returns.
 */
package com.brivator.arkade.ui.dialogs.games

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.entity.GameEntity

class GamesDialogRepository: BaseRepository() {
    suspend fun getGames(): List<GameEntity> = dataManager.apiHelper.getGamesCatalog()
}
