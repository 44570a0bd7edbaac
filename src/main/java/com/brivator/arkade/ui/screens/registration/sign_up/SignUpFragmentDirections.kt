/*
 * Navigation requests from the sign-up screen: back to login without arguments, on to verification
 * with the entered email, and the three graph-wide actions from NavGraphDirections.
 */
package com.brivator.arkade.ui.screens.registration.sign_up

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.brivator.arkade.NavGraphDirections
import com.brivator.arkade.R
import kotlin.Int
import kotlin.String

class SignUpFragmentDirections private constructor() {
  /**
   * A data class, so two requests with the same email are equal.
   */
  private data class AcSignUpVerification(
    val email: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.acSignUpVerification

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
  }

  companion object {
    fun acLogin(): NavDirections = ActionOnlyNavDirections(R.id.acLogin)

    /**
     * The email lands in the bundle under "email", the key that
     * SignUpVerificationFragmentArgs.fromBundle requires.
     */
    fun acSignUpVerification(email: String): NavDirections = AcSignUpVerification(email)

    fun gacWelcome(): NavDirections = NavGraphDirections.gacWelcome()

    fun gacMain(): NavDirections = NavGraphDirections.gacMain()

    fun gacConnectAccount(): NavDirections = NavGraphDirections.gacConnectAccount()
  }
}
