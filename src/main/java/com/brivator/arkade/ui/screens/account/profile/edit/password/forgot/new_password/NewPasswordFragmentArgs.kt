/*
 * Holds the email and reset code passed to the new-password screen and converts them to and from a
 * Bundle; fromBundle throws IllegalArgumentException when either key is absent or holds null.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.password.forgot.new_password

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.IllegalArgumentException
import kotlin.String
import kotlin.jvm.JvmStatic

data class NewPasswordFragmentArgs(
  val email: String,
  val code: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    result.putString("code", this.code)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NewPasswordFragmentArgs {
      bundle.setClassLoader(NewPasswordFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        // containsKey is checked first because getString returns null both for a missing key and
        // for a stored null, and the two cases get different messages.
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __code : String?
      if (bundle.containsKey("code")) {
        __code = bundle.getString("code")
        if (__code == null) {
          throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
      }
      // Both values are known non-null here by smart cast from the checks above.
      return NewPasswordFragmentArgs(__email, __code)
    }
  }
}
