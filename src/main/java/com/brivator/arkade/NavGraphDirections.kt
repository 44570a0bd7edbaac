/*
 * Holds the navigation graph's global actions, each wrapped as argument-free directions that a
 * NavController can navigate with.
 */
package com.brivator.arkade

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavGraphDirections private constructor() {
  companion object {
    fun gacWelcome(): NavDirections = ActionOnlyNavDirections(R.id.gacWelcome)

    fun gacMain(): NavDirections = ActionOnlyNavDirections(R.id.gacMain)

    fun gacConnectAccount(): NavDirections = ActionOnlyNavDirections(R.id.gacConnectAccount)
  }
}
