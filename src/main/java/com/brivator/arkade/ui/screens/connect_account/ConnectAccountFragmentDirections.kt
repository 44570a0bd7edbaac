/*
 * Lists the argument-free navigation requests from the connect-account screen: its own login and
 * sign-up actions, plus three graph-wide actions that delegate to NavGraphDirections so callers
 * need only this class.
 */
package com.brivator.arkade.ui.screens.connect_account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivator.arkade.NavGraphDirections
import com.brivator.arkade.R

class ConnectAccountFragmentDirections private constructor() {
  companion object {
    fun acLogin(): NavDirections = ActionOnlyNavDirections(R.id.acLogin)

    fun actionConnectAccountFragmentToSignupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_connectAccountFragment_to_signupFragment)

    fun gacWelcome(): NavDirections = NavGraphDirections.gacWelcome()

    fun gacMain(): NavDirections = NavGraphDirections.gacMain()

    fun gacConnectAccount(): NavDirections = NavGraphDirections.gacConnectAccount()
  }
}
