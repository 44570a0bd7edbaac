/*
 * Builds the navigation request from the change-email screen to verification, carrying an email
 * and an optional password; only the companion factory creates it.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.email.change_email

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivator.arkade.R
import kotlin.Int
import kotlin.String

class ChangeEmailFragmentDirections private constructor() {
  private data class AcVerification(
    val email: String,
    val password: String?
  ) : NavDirections {
    override fun getActionId(): Int = R.id.acVerification

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      // A null password still writes the key, holding null.
      result.putString("password", this.password)
      return result
    }
  }

  companion object {
    fun acVerification(email: String, password: String?): NavDirections = AcVerification(email,
        password)
  }
}
