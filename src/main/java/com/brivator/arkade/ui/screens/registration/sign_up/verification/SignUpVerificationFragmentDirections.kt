/*
 * Navigation requests from sign-up verification: an argument-free action to the user-info step,
 * plus the three graph-wide actions delegated to NavGraphDirections.
 */
package com.brivator.arkade.ui.screens.registration.sign_up.verification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivator.arkade.NavGraphDirections
import com.brivator.arkade.R

class SignUpVerificationFragmentDirections private constructor() {
  companion object {
    fun acAddUserInfo(): NavDirections = ActionOnlyNavDirections(R.id.acAddUserInfo)

    fun gacWelcome(): NavDirections = NavGraphDirections.gacWelcome()

    fun gacMain(): NavDirections = NavGraphDirections.gacMain()

    fun gacConnectAccount(): NavDirections = NavGraphDirections.gacConnectAccount()
  }
}
