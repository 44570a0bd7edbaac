/*
 * Builds the navigation request from reset-code validation to the next screen, carrying the email
 * and the entered code as string arguments.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivator.arkade.R
import kotlin.Int
import kotlin.String

class ResetPasswordValidationFragmentDirections private constructor() {
  private data class AcNext(
    val email: String,
    val code: String
  ) : NavDirections {
    /**
     * ResetPasswordFragmentDirections uses the same R.id.acNext; where it leads depends on the
     * screen it is navigated from.
     */
    override fun getActionId(): Int = R.id.acNext

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      result.putString("code", this.code)
      return result
    }
  }

  companion object {
    fun acNext(email: String, code: String): NavDirections = AcNext(email, code)
  }
}
