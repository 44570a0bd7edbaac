/*
 * Lists computers found by the view model and lets the user connect to one, either by tapping a
 * host row or by opening manual connection. onCreate sets up the click handlers. It then observes
 * the search state and host list from the view model, and the connection state and reject flag
 * from the injected ControlServerManager. A tapped host goes to connect. The Resource that comes
 * back drives the progress dialog, and a success whose data is true closes the screen.
 */
package com.brivator.arkade.ui.screens.link.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivator.arkade.R
import com.brivator.arkade.adapters.RvHostAdapter
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.link.controlserver.ControlServerManager
import com.brivator.arkade.databinding.ActivityLinkSearchBinding
import com.brivator.arkade.ui.dialogs.info_dialog.InfoDialog
import com.brivator.arkade.ui.screens.link.connect.LinkConnectActivity
import com.brivator.arkade.utils.Resource
import com.brivator.arkade.utils.SystemUtils
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.visible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_link_search

class LinkSearchActivity : BaseMvvmActivity<LinkSearchViewModel, ActivityLinkSearchBinding>() {

    override val layoutId = ACTIVITY_LAYOUT_ID
    override val viewModel: LinkSearchViewModel by viewModel()
    private val controlServerManager: ControlServerManager by inject()
    private val analyticsManager: AnalyticsManager by inject()

    override val processProgressTitle by lazy { getString(R.string.connect_link_dialog_title) }
    override val processProgressFinishActivityOnBackPressed = true

    /**
     * Built lazily when setupLayout first uses it. Each row click passes its item straight to
     * connect, and the outcome comes back through isLinkConnectedLiveData rather than as a return
     * value.
     */
    private val adapter by lazy { RvHostAdapter { controlServerManager.connect(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout()
        observePcList()
        observeConnectedServer()
    }

    private fun setupLayout() = with(binding) {
        ivClose.setOnClickListener { finish() }
        btnManualConnect.setOnClickListener {
            analyticsManager.post(ArkadeEvent.ManualConnectClick())
            LinkConnectActivity.newInstance(this@LinkSearchActivity)
        }
        hostRecyclerView.adapter = adapter
        tvHelp.setOnClickListener {
            analyticsManager.post(ArkadeEvent.IDontSeeMyComputerClick())
            SystemUtils.openLink(this@LinkSearchActivity, getString(R.string.link_dont_see_my_computer))
        }
    }

    private fun observePcList() {
        // Only an explicit false shows the results layout. True and null both keep the searching
        // layout, so the list stays hidden until the view model reports that the search has ended.
        viewModel.mSearchStateLiveData.observe(this) { isSearching ->
            if (isSearching == false) {
                setupFoundedLayout()
            } else {
                setupSearchLayout()
            }
        }
        viewModel.mPcListLiveData.observe(this) { pcList ->
            adapter.submitList(pcList)
        }
    }

    private fun observeConnectedServer() {
        controlServerManager.isLinkConnectedLiveData.observe(this) {
            when (it.status) {
                Resource.ResourceState.LOADING -> viewModel.showProcessProgress(false)
                Resource.ResourceState.SUCCESS -> {
                    viewModel.hideProgress()
                    // A SUCCESS whose data is false or null only hides the progress and keeps the
                    // screen open.
                    if (it.data == true) finish()
                }
                Resource.ResourceState.ERROR -> {
                    viewModel.hideProgress()
                    // Uses the exception message if there is one, otherwise the Resource's own
                    // message.
                    showMessage(it.e?.message ?: it.message)
                    // Resetting to undefined stops the same error from being handled again,
                    // because LiveData hands its latest value to each new observer, for example
                    // after the activity is recreated.
                    controlServerManager.isLinkConnectedLiveData.value = Resource.undefined()
                }
                else -> {}
            }
        }
        controlServerManager.needShowRejectDialog.observe(this) {
            // Reacts only to true, and ignores false and null. onShowRejectDialog is called on the
            // manager after each dialog is shown.
            if (it == true) {
                processProgress.dismiss()
                InfoDialog.newInstance(getString(R.string.сonnection_was_lost_title), getString(R.string.сonnection_rejected)).show(supportFragmentManager)
                controlServerManager.onShowRejectDialog()
            }
        }
    }

    private fun setupSearchLayout() = with(binding) {
        tvTitle.setText(R.string.link_searching_title)
        tvDescription.setText(R.string.link_searching_description)
        hostRecyclerView.gone()
        lav.visible()
        btnManualConnect.visible()
    }

    private fun setupFoundedLayout() = with(binding) {
        tvTitle.setText(R.string.link_search_found_computers_title)
        tvDescription.setText(R.string.link_search_found_computers_description)
        hostRecyclerView.visible()
        lav.gone()
        btnManualConnect.gone()
    }

    companion object {
        fun newInstance(context: Context) {
            val intent = Intent(context, LinkSearchActivity::class.java)
            context.startActivity(intent)
        }
    }
}
