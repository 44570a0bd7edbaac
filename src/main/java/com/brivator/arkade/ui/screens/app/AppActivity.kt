/*
 * Hosts a navigation graph in one activity and can jump to a destination id passed in the launch
 * intent built by newInstance. Back and up presses go first to MainFragment when it is the nav
 * host's first child fragment; otherwise default back handling applies.
 */
package com.brivator.arkade.ui.screens.app

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityAppBinding
import com.brivator.arkade.ui.screens.main.MainFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_app

private const val EXTRA_DESTINATION = "EXTRA_DESTINATION"

class AppActivity : BaseMvvmActivity<AppViewModel, ActivityAppBinding>() {

  override val layoutId: Int = ACTIVITY_LAYOUT_ID

  override val viewModel: AppViewModel by viewModel()

  override val navHostFragment: NavHostFragment?
    get() =
        supportFragmentManager.findFragmentById(R.id.navFragment) as NavHostFragment?

  private val destination by lazy {
    // The default -1 marks a missing extra, and onCreate treats it as no requested destination.
    intent.getIntExtra(EXTRA_DESTINATION, -1)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Navigating only when savedInstanceState is null keeps a recreated activity from pushing the
    // destination again on top of its restored back stack.
    if (savedInstanceState == null && destination != -1) {
      val navController =
          findNavController(R.id.navFragment)
      navController.navigate(destination)
    }

    setSupportActionBar(binding.toolbar)
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return super.onSupportNavigateUp()
  }

  override fun onBackPressed() {
    // The main screen handles back first; if it has nothing to pop, the activity closes
    supportFragmentManager.findFragmentById(R.id.navFragment)
        ?.childFragmentManager?.fragments?.firstOrNull()?.let {
          // Only MainFragment gets this handling; any other first child, or none, falls through to
          // super.onBackPressed.
          if (it is MainFragment) {
            if (!it.onSupportNavigateUp()) {
              finish()
            }
            return
          }
        }

    super.onBackPressed()
  }

  companion object {
    /**
     * The destination is handed unchanged to navController.navigate, so it must be an id that call
     * accepts, or -1 to stay on the start destination.
     */
    fun newInstance(context: Context?, destination: Int) =
        Intent(context, AppActivity::class.java)
            .putExtra(EXTRA_DESTINATION, destination)
  }
}
