package com.brivator.arkade.ui.screens.account.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.data.network.request.AddUserInfoRequest
import org.koin.core.inject

class ProfileViewModel : BaseViewModel<ProfileRepository>() {

    override val repository: ProfileRepository by inject()

    /**
     * Two-way bound to the auto-detect country switch.
     */
    val ldDetectLocation = MutableLiveData<Boolean>()

    /**
     * The profile as the server returned it after an update.
     */
    val ldUserProfile = MutableLiveData<UserProfileEntity>()

    /**
     * Avatar URL shown in the round image; null while the user has none.
     */
    val ldAvatar = MutableLiveData<String>()

    init {
        // postValue applies later on the main thread. The observer below then writes the same
        // value back to the repository.
        ldDetectLocation.postValue(repository.autoDetectCountry)
        // Persist the auto-detect setting whenever it changes; a null value is skipped.
        ldDetectLocation.observe(this, Observer {
            if (it != null) {
                repository.autoDetectCountry = it
            }
        })
    }

    fun loadAvatar() {
        launch {
            ldAvatar.postValue(repository.getAvatar().previewUrl)
        }
    }

    /**
     * Omitted fields go into the request as null; the returned profile is stored and shown.
     */
    fun updateProfile(location: String? = null, gender: String? = null, birthday: String? = null) {
        launch {
            // AddUserInfoRequest takes gender, birthday and location in that order, unlike this
            // method's parameters.
            val profile = repository.updateUserInfo(AddUserInfoRequest(gender, birthday, location))
            // The profile is stored before it is posted, so the fragment's observer reads the new
            // profile from storage.
            setUserProfile(profile)
            ldUserProfile.postValue(profile)
        }
    }
}
