/*
 * Navigation requests from the main screen: one argument-free action to connect an account, plus
 * three graph-wide actions delegated to NavGraphDirections so the screen needs only this class.
 */
package com.brivator.arkade.ui.screens.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivator.arkade.NavGraphDirections
import com.brivator.arkade.R

class MainFragmentDirections private constructor() {
  companion object {
    fun acConnectAccount(): NavDirections = ActionOnlyNavDirections(R.id.acConnectAccount)

    fun gacWelcome(): NavDirections = NavGraphDirections.gacWelcome()

    fun gacMain(): NavDirections = NavGraphDirections.gacMain()

    fun gacConnectAccount(): NavDirections = NavGraphDirections.gacConnectAccount()
  }
}
