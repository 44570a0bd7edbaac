/*
 * Holds the user-info registration state as LiveData for the view. On creation it seeds the
 * auto-detect flag from the repository, writes later non-null changes back, and starts a profile
 * load. updateProfile sends one request and then reloads, so the profile that reaches
 * ldUserProfile comes from a load call.
 */
package com.brivator.arkade.ui.screens.registration.user_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.data.network.request.AddUserInfoRequest

import org.koin.core.inject

class UserInfoRegistrationViewModel: BaseViewModel<UserInfoRegistrationRepository>() {

    override val repository by inject<UserInfoRegistrationRepository>()

    val ldDetectLocation = MutableLiveData<Boolean>()
    val ldUserProfile = MutableLiveData<UserProfileEntity>()

    init {
        ldDetectLocation.postValue(repository.aoutoDetactCountry)
        // Persist the auto-detect setting whenever it changes
        ldDetectLocation.observe(this, Observer {
            if (it != null) {
                repository.aoutoDetactCountry = it
            }
        })
        loadUserProfile()
    }

    /**
     * Arguments left out are sent as null. The request constructor takes gender, birthday and
     * location in that order, not in parameter order.
     */
    fun updateProfile(location: String? = null, gender: String? = null, birthday: String? = null) {
        launch {
            repository
                .updateUserInfo(
                    AddUserInfoRequest(
                        gender,
                        birthday,
                        location
                    )
                )
            // Runs only after the update returns, so the reload reflects the change.
            loadUserProfile()
        }
    }

    private fun loadUserProfile() {
        launch {
            ldUserProfile.postValue(repository.loadUserProfile())
            hideProgress()
        }
    }
}
