package com.brivator.arkade.ui.screens.link.connect

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivator.arkade.R
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.data.link.controlserver.ControlServerManager
import com.brivator.arkade.data.local.HostModel
import com.brivator.arkade.databinding.ActivityLinkConnectBinding
import com.brivator.arkade.ui.dialogs.info_dialog.InfoDialog
import com.brivator.arkade.utils.Resource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_link_connect

/**
 * Connects to a computer by its typed IPv4 address. The binding keeps the four fields in the view
 * model and enables the continue button only for a valid address.
 */
class LinkConnectActivity : BaseMvvmActivity<LinkConnectViewModel, ActivityLinkConnectBinding>() {

    override val layoutId = ACTIVITY_LAYOUT_ID
    override val viewModel: LinkConnectViewModel by viewModel()
    private val controlServerManager: ControlServerManager by inject()
    private val analyticsManager: AnalyticsManager by inject()

    override val processProgressTitle by lazy { getString(R.string.connect_link_dialog_title) }
    /**
     * A back press while the connect progress is shown finishes the activity.
     */
    override val processProgressFinishActivityOnBackPressed = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout()
        // The observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        observeConnectedServer()
    }

    private fun setupLayout() = with(binding) {
        ivBack.setOnClickListener { finish() }
        btContinue.setOnClickListener {
            analyticsManager.post(ArkadeEvent.ManualConnectContinueClick())
            // A typed address has no nickname, unlike a host found by the search.
            controlServerManager.connect(HostModel(getAddress(), ""))
        }
    }

    /**
     * Each part goes through toInt, so "010" is sent as 10; the button is enabled only when all
     * four parts are numbers from 0 to 255.
     */
    private fun getAddress(): String = with(viewModel) {
        listOf(ip1, ip2, ip3, ip4).joinToString(".") { it.value?.toIntOrNull().toString() }
    }

    private fun observeConnectedServer() {
        controlServerManager.isLinkConnectedLiveData.observe(this) {
            when (it.status) {
                // The LOADING state only shows progress. The result arrives as SUCCESS or ERROR.
                Resource.ResourceState.LOADING -> viewModel.showProcessProgress(false)
                Resource.ResourceState.SUCCESS -> {
                    viewModel.hideProgress()
                    // A SUCCESS whose data is false or null hides the progress but leaves the
                    // screen open.
                    if (it.data == true) finish()
                }
                Resource.ResourceState.ERROR -> {
                    viewModel.hideProgress()
                    // The exception's message is preferred over the resource's own message.
                    showMessage(it.e?.message ?: it.message)
                    // Reset so the error is shown once.
                    controlServerManager.isLinkConnectedLiveData.value = Resource.undefined()
                }
                else -> {}
            }
        }
        controlServerManager.needShowRejectDialog.observe(this) {
            if (it == true) {
                // The progress is closed first, so it does not stay over the dialog.
                processProgress.dismiss()
                InfoDialog.newInstance(
                    getString(R.string.сonnection_was_lost_title),
                    getString(R.string.сonnection_rejected)
                ).show(supportFragmentManager)
                // Tells the manager that the dialog has been shown, right after each true value.
                controlServerManager.onShowRejectDialog()
            }
        }
    }

    companion object {
        /**
         * Starts the activity itself and returns nothing, unlike the fragments' newInstance.
         */
        fun newInstance(context: Context) {
            val intent = Intent(context, LinkConnectActivity::class.java)
            context.startActivity(intent)
        }
    }
}
