package com.brivator.arkade.ui.screens.account.profile.edit

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.utils.live_data.EventLiveData
import org.koin.core.inject

/**
 * Keeps the profile edit screen's state. The name and email are seeded once, when the view model
 * is created, so later changes to the stored profile do not reach these fields.
 */
class EditProfileViewModel : BaseViewModel<EditProfileRepository>() {

    override val repository: EditProfileRepository by inject()

    /**
     * The name and email start from the stored profile; the name field is two-way bound.
     */
    val ldUserName = MutableLiveData<String>(getUserProfile()?.username)
    val ldEmail = MutableLiveData<String>(getUserProfile()?.email)

    /**
     * Avatar URL shown in the round image; empty until one is set.
     */
    val ldAvatar = MutableLiveData<String>()

    val eldLogOut = EventLiveData()

    fun changeUsername() {
        // A name field that was never filled, or a missing stored profile, leaves the value null,
        // and no request is sent.
        val username = ldUserName.value ?: return
        launch {
            showProcessProgress()
            val response = repository.changeUsername(username)
            hideProgress()
            // The profile tab shows the stored profile, so it gets the new name too.
            setUserProfile(getUserProfile()?.copy(username = username))
            showMessage(response.detail)
        }
    }

    /**
     * Without an avatar the backend sends no URL and the placeholder stays.
     */
    fun loadAvatar() {
        launch {
            // postValue works from any thread, so this holds whatever dispatcher launch uses.
            ldAvatar.postValue(repository.getAvatar().previewUrl)
        }
    }

    fun logOut() {
        launch {
            showProcessProgress()
            // The stored user data is dropped only after the server call returns, and the event is
            // posted last, so the screen leaves only once the data is gone.
            repository.logOut()
            hideProgress()
            repository.dropUserData()
            eldLogOut.post()
        }
    }
}
