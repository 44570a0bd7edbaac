/*
 * Gathers the navigation requests from the login screen: registration and the login-main action
 * carry no arguments, the active-user action carries the email, and three graph-wide actions
 * delegate to NavGraphDirections.
 */
package com.brivator.arkade.ui.screens.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivator.arkade.NavGraphDirections
import com.brivator.arkade.R
import kotlin.Int
import kotlin.String

class LoginFragmentDirections private constructor() {
  private data class AcActiveUser(
    val email: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.acActiveUser

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
  }

  companion object {
    fun acRegistration(): NavDirections = ActionOnlyNavDirections(R.id.acRegistration)

    fun acLoginMain(): NavDirections = ActionOnlyNavDirections(R.id.acLoginMain)

    /**
     * The private action's getArguments writes the email under the key "email"; because that type
     * is private, callers must use this factory.
     */
    fun acActiveUser(email: String): NavDirections = AcActiveUser(email)

    fun gacWelcome(): NavDirections = NavGraphDirections.gacWelcome()

    fun gacMain(): NavDirections = NavGraphDirections.gacMain()

    fun gacConnectAccount(): NavDirections = NavGraphDirections.gacConnectAccount()
  }
}
