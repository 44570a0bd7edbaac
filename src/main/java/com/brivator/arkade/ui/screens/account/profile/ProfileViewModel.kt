package com.brivator.arkade.ui.screens.account.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class ProfileViewModel : BaseViewModel<ProfileRepository>() {

    override val repository: ProfileRepository by inject()

    /**
     * Two-way bound to the auto-detect country switch.
     */
    val ldDetectLocation = MutableLiveData<Boolean>()

    init {
        ldDetectLocation.postValue(repository.autoDetectCountry)
        // Persist the auto-detect setting whenever it changes; a null value is skipped.
        ldDetectLocation.observe(this, Observer {
            if (it != null) {
                repository.autoDetectCountry = it
            }
        })
    }
}
