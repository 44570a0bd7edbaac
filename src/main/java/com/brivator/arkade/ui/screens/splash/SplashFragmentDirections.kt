/*
 * Navigation requests from the splash screen: argument-free actions to the welcome or main screen,
 * and the three graph-wide actions, which delegate to NavGraphDirections.
 */
package com.brivator.arkade.ui.screens.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivator.arkade.NavGraphDirections
import com.brivator.arkade.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun acWelcome(): NavDirections = ActionOnlyNavDirections(R.id.acWelcome)

    fun acMain(): NavDirections = ActionOnlyNavDirections(R.id.acMain)

    fun gacWelcome(): NavDirections = NavGraphDirections.gacWelcome()

    fun gacMain(): NavDirections = NavGraphDirections.gacMain()

    fun gacConnectAccount(): NavDirections = NavGraphDirections.gacConnectAccount()
  }
}
