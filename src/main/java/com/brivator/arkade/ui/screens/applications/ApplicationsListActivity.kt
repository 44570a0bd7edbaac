/*
 * Shows a vertical list of applications and a horizontal list of recommended games, both filled
 * from view model LiveData once onCreate has set up the toolbar and recyclers. Picking an
 * application returns its package name to the caller as an activity result under
 * EXTRA_PACKAGE_NAME and closes the screen. Picking a recommended game opens its link instead and
 * leaves the screen open. Callers build the launch intent with newIntent and read the result from
 * the returned Intent.
 */
package com.brivator.arkade.ui.screens.applications

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.brivator.arkade.R
import com.brivator.arkade.adapters.RvApplications
import com.brivator.arkade.adapters.RvGamesRecommendedAdapter
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.network.entity.GameEntity
import com.brivator.arkade.databinding.ActivityApplicationsListBinding
import com.brivator.arkade.utils.DividerItemDecoration
import com.brivator.arkade.utils.SystemUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_applications_list

class ApplicationsListActivity :
    BaseMvvmActivity<ApplicationsListViewModel, ActivityApplicationsListBinding>() {

  override val layoutId: Int = ACTIVITY_LAYOUT_ID

  override val viewModel: ApplicationsListViewModel by viewModel()

  /**
   * Both adapters are created along with the activity, so observers can submit lists to them; each
   * forwards item clicks to the handlers below.
   */
  private val rvApplicationsAdapter = RvApplications { onAppClick(it) }

  private val rvRecommendedAdapter = RvGamesRecommendedAdapter { onRecommendedClick(it) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setToolbar()
    initRecycler()
    observeApplications()
    observeRecommended()
  }

  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return super.onSupportNavigateUp()
  }

  private fun setToolbar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  private fun initRecycler() {
    binding.rvApplications.apply {
      layoutManager = LinearLayoutManager(this@ApplicationsListActivity)
      adapter = rvApplicationsAdapter
    }

    binding.rvRecommended.apply {
      layoutManager = LinearLayoutManager(this@ApplicationsListActivity)
          .also { it.orientation = LinearLayoutManager.HORIZONTAL }
      addItemDecoration(
          DividerItemDecoration(
              ContextCompat.getDrawable(this@ApplicationsListActivity, R.drawable.divider_horizantal)!!
          )
      )
      adapter = rvRecommendedAdapter
    }
  }

  /**
   * Setting RESULT_OK before finish means the launching activity receives the chosen package name
   * in its result callback.
   */
  private fun onAppClick(application: ApplicationInfo) {
    setResult(
        RESULT_OK,
        Intent().apply {
          putExtra(EXTRA_PACKAGE_NAME, application.packageName)
        }
    )

    finish()
  }

  private fun onRecommendedClick(recommendedGame: RecommendedGame) {
    // Only GameEntity items are handled here; clicks on any other RecommendedGame do nothing.
    if (recommendedGame is GameEntity) {
      SystemUtils.openLink(this@ApplicationsListActivity, recommendedGame.link)
    }
  }

  private fun observeApplications() {
    // Observing with the activity as owner limits updates to this activity's lifecycle.
    viewModel.ldApplications.observe(this, Observer {
      // A null emission is skipped, so the list already shown stays in place.
      it?.let { rvApplicationsAdapter.submitList(it) }
    })
  }

  private fun observeRecommended() {
    viewModel.ldRecommended.observe(this, Observer {
      it?.let { rvRecommendedAdapter.submitList(it) }
    })
  }

  companion object {
    /**
     * Key under which callers read the chosen package name from the result Intent.
     */
    const val EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME"

    fun newIntent(context: Context): Intent =
        Intent(context, ApplicationsListActivity::class.java)
  }
}
