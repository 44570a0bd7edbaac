/*
 * Holds the email passed to the sign-up verification screen, round-tripping it through a Bundle
 * under "email"; fromBundle throws IllegalArgumentException when the key is missing or maps to
 * null.
 */
package com.brivator.arkade.ui.screens.registration.sign_up.verification

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException
import kotlin.String
import kotlin.jvm.JvmStatic

data class SignUpVerificationFragmentArgs(
  val email: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SignUpVerificationFragmentArgs {
      bundle.setClassLoader(SignUpVerificationFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        // containsKey comes first since getString alone cannot tell a missing key from a stored
        // null.
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return SignUpVerificationFragmentArgs(__email)
    }
  }
}
