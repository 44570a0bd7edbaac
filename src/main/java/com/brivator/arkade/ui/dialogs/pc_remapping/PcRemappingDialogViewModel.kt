/*
 * Exposes a fixed list of commands filtered by a search string held in LiveData. ldSearch feeds
 * ldCommands through a mediator source, so each new search value is applied to the full
 * constructor list, never to the previous result.
 */
package com.brivator.arkade.ui.dialogs.pc_remapping

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.ProfileEntity
import org.koin.core.inject

class PcRemappingDialogViewModel(val commands: List<ProfileEntity.Command>) : BaseViewModel<PcRemappingDialogRepository>() {

    override val repository: PcRemappingDialogRepository by inject()

    val ldSearch = MutableLiveData<String>()
    /**
     * Holds no value until ldSearch is set while this has an active observer; a null search gives
     * back the whole list.
     */
    val ldCommands = MediatorLiveData<List<ProfileEntity.Command>>()

    init {
        // Case-insensitive prefix filter of the commands by the search text
        ldCommands.addSource(ldSearch) { search ->
            if (search != null) {
                ldCommands.value = commands.filter {
                    it.name.startsWith(search, true)
                }
            } else
                ldCommands.value = commands
        }
    }
}
