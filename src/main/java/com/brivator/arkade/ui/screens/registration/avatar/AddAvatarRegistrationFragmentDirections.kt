/*
 * Navigation requests from the avatar step of registration: an argument-free action to the main
 * screen, and the three graph-wide actions taken from NavGraphDirections.
 */
package com.brivator.arkade.ui.screens.registration.avatar

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivator.arkade.NavGraphDirections
import com.brivator.arkade.R

class AddAvatarRegistrationFragmentDirections private constructor() {
  companion object {
    fun acMain(): NavDirections = ActionOnlyNavDirections(R.id.acMain)

    fun gacWelcome(): NavDirections = NavGraphDirections.gacWelcome()

    fun gacMain(): NavDirections = NavGraphDirections.gacMain()

    fun gacConnectAccount(): NavDirections = NavGraphDirections.gacConnectAccount()
  }
}
