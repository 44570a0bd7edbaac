/*
 * Holds the email passed to the reset-code validation screen; toBundle writes it under "email",
 * and fromBundle reads it back, throwing IllegalArgumentException if the key is missing or maps to
 * null.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.validation

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException
import kotlin.String
import kotlin.jvm.JvmStatic

data class ResetPasswordValidationFragmentArgs(
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetPasswordValidationFragmentArgs {
      bundle.setClassLoader(ResetPasswordValidationFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        // containsKey is tested first because getString returns null both for an absent key and
        // for a stored null.
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return ResetPasswordValidationFragmentArgs(__email)
    }
  }
}
