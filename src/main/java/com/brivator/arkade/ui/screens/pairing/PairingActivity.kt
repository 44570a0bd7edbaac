/*
 * Shows nearby Bluetooth blasters from the view model's ldLastDevicesList in a fading
 * RecyclerView. Tapping a device asks the view model to connect by its address, and any
 * eldConnected emission closes the screen. The help link posts an analytics event, then opens the
 * FAQ page.
 */
package com.brivator.arkade.ui.screens.pairing

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivator.arkade.R
import com.brivator.arkade.adapters.RvBlasterAdapter
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityParingBinding
import com.brivator.arkade.utils.SystemUtils
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val ACTIVITY_LAYOUT_ID = R.layout.activity_paring

class PairingActivity : BaseMvvmActivity<PairingViewModel, ActivityParingBinding>() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, PairingActivity::class.java)
        }
    }

    override val layoutId: Int = ACTIVITY_LAYOUT_ID

    override val viewModel: PairingViewModel by viewModel()
    private val analyticsManager: AnalyticsManager by inject()

    /**
     * Built with the activity and kept for its lifetime; its click callback passes the tapped
     * BluetoothDevice to onItemClickEvent.
     */
    val rvBlasterAdapter = RvBlasterAdapter { onItemClickEvent(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The recycler gets its layout manager and adapter before the observers are registered, so
        // lists from observeBlasters are submitted to an adapter that is already attached.
        initRecycler()
        setListeners()
        observeBlasters()
        observeConnected()
    }

    private fun setListeners() {
        binding.ivClose.setOnClickListener {
            onBackPressed()
        }

        binding.tvHelp.setOnClickListener {
            analyticsManager.post(ArkadeEvent.BlasterIDontSeeMyBlasterClick())
            SystemUtils.openLink(this, getString(R.string.link_faq))
        }
    }

    private fun initRecycler() {
        binding.rvDevices.layoutManager = LinearLayoutManager(this)
        binding.rvDevices.itemAnimator = FadeInAnimator()
        binding.rvDevices.adapter = rvBlasterAdapter
    }

    private fun observeBlasters() {
        viewModel.ldLastDevicesList.observe(this, Observer {
            // Null emissions are ignored, so the list already shown stays in place rather than
            // being cleared.
            if (it != null) {
                rvBlasterAdapter.submitList(it)
            }
        })
    }

    private fun observeConnected() {
        // The emitted value is never read; any emission closes the pairing screen.
        viewModel.eldConnected.observe(this) {
            finish()
        }
    }

    private fun onItemClickEvent(blasterModel: BluetoothDevice) {
        // Only the device's address string is passed on, and the view model connects using that.
        viewModel.connectToBlaster(blasterModel.address)
    }
}
