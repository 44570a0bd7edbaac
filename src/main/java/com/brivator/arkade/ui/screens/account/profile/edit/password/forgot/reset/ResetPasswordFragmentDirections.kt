/*
 * Builds the navigation request for the reset-password screen's next step, passing the entered
 * email under the key "email"; the action class is private and created only through acNext.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.reset

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brivator.arkade.R
import kotlin.Int
import kotlin.String

class ResetPasswordFragmentDirections private constructor() {
  private data class AcNext(
    val email: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.acNext

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("email", this.email)
      return result
    }
  }

  companion object {
    fun acNext(email: String): NavDirections = AcNext(email)
  }
}
