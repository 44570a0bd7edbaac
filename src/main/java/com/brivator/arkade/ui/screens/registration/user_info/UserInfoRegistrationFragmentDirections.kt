/*
 * Navigation requests from the user-info registration step: an argument-free action to the avatar
 * step, plus the three graph-wide actions delegated to NavGraphDirections.
 */
package com.brivator.arkade.ui.screens.registration.user_info

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivator.arkade.NavGraphDirections
import com.brivator.arkade.R

class UserInfoRegistrationFragmentDirections private constructor() {
  companion object {
    fun acAddAvatar(): NavDirections = ActionOnlyNavDirections(R.id.acAddAvatar)

    fun gacWelcome(): NavDirections = NavGraphDirections.gacWelcome()

    fun gacMain(): NavDirections = NavGraphDirections.gacMain()

    fun gacConnectAccount(): NavDirections = NavGraphDirections.gacConnectAccount()
  }
}
