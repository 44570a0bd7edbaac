/*
 * Settings screen of an active link: user input (disconnect, bitrate seek bar, resolution dialog)
 * is written into the view model's LiveData, and observers of that LiveData push each value into
 * ControlServerManager, mostly followed by setStreamSettings. Other observers follow the manager's
 * connection, stream, protocol, error and notification state to drive the progress dialog, info
 * dialogs, control enablement, a warning banner and a bottom-navigation badge. Click handlers are
 * set in onViewCreated, and all observers are registered in onActivityCreated against
 * viewLifecycleOwner. Several observers write a neutral value back after handling an event so it
 * is not handled again.
 */
package com.brivator.arkade.ui.screens.link.settings

import com.brivator.arkade.R
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.doOnLayout
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.arkade.ArkadeEvent
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.link.commands.ResolutionType
import com.brivator.arkade.data.link.controlserver.ControlServerManager
import com.brivator.arkade.data.link.controlserver.SupportedProtocolType
import com.brivator.arkade.data.link.exceptions.DisconnectException
import com.brivator.arkade.data.link.exceptions.SessionErrorException
import com.brivator.arkade.databinding.FragmentLinkSettingsBinding
import com.brivator.arkade.ui.dialogs.info_dialog.InfoDialog
import com.brivator.arkade.ui.dialogs.link_override_control.LinkOverrideControlDialog
import com.brivator.arkade.ui.dialogs.radio_list.RadioListDialog
import com.brivator.arkade.ui.screens.link.stream.StreamLinkActivity
import com.brivator.arkade.ui.screens.main.MainFragment
import com.brivator.arkade.utils.AnimationHelper
import com.brivator.arkade.utils.Resource
import com.brivator.arkade.utils.extentions.clearBadge
import com.brivator.arkade.utils.extentions.setBadge
import com.brivator.arkade.utils.gone
import com.brivator.arkade.utils.onProgressChangedDebounce
import com.brivator.arkade.utils.visible
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.android.ext.android.getKoin

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_link_settings

class LinkSettingsFragment :
    BaseMvvmFragment<LinkSettingsViewModel, FragmentLinkSettingsBinding>() {

    override val layoutId = R.layout.fragment_link_settings
    override val viewModel by lazy {
        getKoin().get<LinkSettingsViewModel>()
    }

    internal val controlServerManager by lazy {
        getKoin().get<ControlServerManager>()
    }
    private val analyticsManager by lazy {
        getKoin().get<AnalyticsManager>()
    }

    /**
     * One shared animation instance, so setupConnectedState can cancel the same rotation that
     * animatePairingProgress started.
     */
    private val animationRotate by lazy {
        AnimationHelper.createRotateAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()
    }

    private fun setupLayout() {
        binding.tvDisconnect.setOnClickListener {
            analyticsManager.post(ArkadeEvent.ArkadeLinkDisconnectClick())
            controlServerManager.disconnect()
        }

        // Only the raw progress is written here, and only when it differs, so echoes of the same
        // value don't re-post; the manager is updated from bitrateLiveData in observeSettings.
        binding.sbBitrate.onProgressChangedDebounce(200L) { progress ->
            if (progress != viewModel.bitrateProgressLiveData.value) {
                viewModel.bitrateProgressLiveData.postValue(progress)
            }
        }
        binding.clResolution.setOnClickListener {
            // The current resolution's ordinal preselects an entry, or none while unset; the
            // chosen item is posted only if it differs from the current one.
            RadioListDialog.newInstance(getString(R.string.link_settings_screen_resolution), null,
                ResolutionType.values().toList(), viewModel.screenResolutionLiveData.value?.ordinal
            ) {
                if (it != viewModel.screenResolutionLiveData.value) {
                    viewModel.screenResolutionLiveData.postValue(it as ResolutionType)
                }
            }.show(parentFragmentManager)
        }
    }

    private fun observeSettings() {
        // LiveData delivers the current value as soon as the view lifecycle starts, so each stored
        // setting reaches the manager once on screen start as well as on every change.
        viewModel.bitrateLiveData.observe(viewLifecycleOwner) { bitrateTransformed ->
            bitrateTransformed?.let {
                // Example: 2500 is shown through format_bitrate as 2.5.
                binding.tvBitrateValue.text = getString(R.string.format_bitrate, it / 1000f)
                controlServerManager.videoBitrate = it
                controlServerManager.setStreamSettings()
            }
        }
        viewModel.screenResolutionLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding.tvScreenResolutionValue.text = it.outputName
                controlServerManager.resolution = it
                controlServerManager.setStreamSettings()
            }
        }

        // Unlike the other settings, mute only updates the manager's field without calling
        // setStreamSettings; its value is also passed on when the stream screen is opened.
        viewModel.muteAudioLiveData.observe(viewLifecycleOwner) {
            controlServerManager.muteAudio = it
        }

        viewModel.captureCursorLiveData.observe(viewLifecycleOwner) {
            controlServerManager.captureCursor = it
            controlServerManager.setStreamSettings()
        }
    }

    /**
     * Observers are registered here after the view exists, all with viewLifecycleOwner so they
     * stop with the view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeSettings()
        observeHost()
        observeIsConnected()
        observeStreamStarted()
        observeNotification()
        observeProtocolVersion()
        observeError()
        observeBlasterUpdate()
        observeDesktopAppVersion()
        observeAvailableDesktopAppVersion()
    }

    /**
     * LOADING disables the start button behind a progress dialog, and SUCCESS with null data
     * counts as not started. A SessionErrorException offers an override dialog and then writes
     * success(false), which re-enters this observer as SUCCESS and re-arms the start button; other
     * errors only dismiss the progress dialog.
     */
    private fun observeStreamStarted() {
        controlServerManager.isStreamStartedLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.ResourceState.LOADING -> {
                    setupStreamControlView(false)
                    processProgress.show(parentFragmentManager)
                }
                Resource.ResourceState.SUCCESS -> {
                    processProgress.dismiss()
                    setupStreamControlView(it.data ?: false)
                }
                Resource.ResourceState.ERROR -> {
                    processProgress.dismiss()
                    if (it.e is SessionErrorException) {
                        LinkOverrideControlDialog.newInstance {
                            controlServerManager.overrideControl()
                        }.show(parentFragmentManager)
                        controlServerManager.isStreamStartedLiveData.value = Resource.success(false)
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    private fun observeHost() {
        controlServerManager.hostLiveData.observe(viewLifecycleOwner) {
            binding.tvIp.text = it?.address ?: ""
        }
    }

    private fun observeIsConnected() {
        controlServerManager.isLinkConnectedLiveData.observe(viewLifecycleOwner) {
            // SUCCESS passes possibly null data, which setupConnectedState treats as disconnected.
            // A DisconnectException shows a lost-connection dialog whose dismissal is reported to
            // the manager; any other error goes through onError, which also dismisses the progress
            // dialog and resets the value.
            when (it.status) {
                Resource.ResourceState.LOADING -> {
                    processProgress.show(parentFragmentManager)
                }
                Resource.ResourceState.SUCCESS -> {
                    processProgress.dismiss()
                    setupConnectedState(it.data)
                }
                Resource.ResourceState.ERROR -> {
                    if (it.e is DisconnectException) {
                        processProgress.dismiss()
                        val title = getString(R.string.сonnection_was_lost_title)
                        val message = getString(R.string.сonnection_was_lost)
                        InfoDialog.newInstance(title, message) {
                            controlServerManager.onConnectionWasLostDismiss()
                        }.show(parentFragmentManager)
                    } else {
                        onError(controlServerManager.isLinkConnectedLiveData)
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    private fun observeNotification() {
        controlServerManager.notificationOverrideControlLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                // doOnLayout delays the dialog until the root view has been laid out; writing
                // false afterwards makes it a one-time notice, and the check above ignores that
                // false emission.
                binding.rootView.doOnLayout {
                    val title =
                        getString(R.string.override_session_by_another_user_title)
                    val message =
                        getString(R.string.override_session_by_another_user)
                    InfoDialog.newInstance(title, message).show(parentFragmentManager)
                    controlServerManager.notificationOverrideControlLiveData.value = false
                }
            }
        }
    }

    private fun observeBlasterUpdate() {
        viewModel.needUpdateBlasterLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.updateBlasterView.visible()
            } else {
                binding.updateBlasterView.gone()
            }
        }
    }

    private fun observeProtocolVersion() {
        controlServerManager.supportedProtocolLiveData.observe(viewLifecycleOwner) {
            // A missing protocol state counts as supported; enum values not listed below leave the
            // controls as they are.
            if (it == null) {
                enableControl(true)
                return@observe
            }
            when (it) {
                SupportedProtocolType.SUPPORTED -> {
                    enableControl(true)
                }
                SupportedProtocolType.UPDATE_DESKTOP_APP -> {
                    enableControl(false, R.string.unsupported_protocol_text_high)
                }
                SupportedProtocolType.UPDATE_APP -> {
                    enableControl(false, R.string.unsupported_protocol_text_low)
                }
                else -> Unit
            }
        }
    }

    private fun observeDesktopAppVersion() {
        controlServerManager.desktopAppVersion.observe(viewLifecycleOwner) {
            // Queries the available version only while canUpdateDesktopApp has no value, so
            // repeated version emissions don't start new checks once a result is held.
            if (it != null
                && viewModel.canUpdateDesktopApp.value == null
            ) {
                viewModel.checkAvailableDesktopVersion(it)
            }
        }
    }

    private fun observeAvailableDesktopAppVersion() {
        viewModel.canUpdateDesktopApp.observe(viewLifecycleOwner) {
            // Any non-null result shows the banner with a close button and the badge, unless the
            // user already closed it. Closing marks the banner skipped and posts null, which takes
            // the else branch and hides both.
            if (it != null
                && viewModel.warningMessageWasSkipped.not()
            ) {
                binding.ivWarningClose.visible()

                binding.ivWarningClose.setOnClickListener {
                    viewModel.warningMessageWasSkipped = true
                    viewModel.canUpdateDesktopApp.postValue(null)
                }
                binding.tvWarning.setText(R.string.available_new_desktop_app_version)
                binding.warningView.visible()
                setupBarge(true)
            } else {
                binding.ivWarningClose.gone()
                binding.warningView.gone()
                setupBarge(false)
            }
        }
    }

    /**
     * warningView is shared with the desktop-update banner, so enabling controls hides that banner
     * as well; the warning text changes only when a resource id is given.
     */
    private fun enableControl(enable: Boolean, @StringRes resId: Int? = null) {
        if (enable) {
            binding.warningView.gone()
        } else {
            binding.warningView.visible()
        }
        resId?.let {
            binding.tvWarning.setText(it)
        }
        binding.btStart.isEnabled = enable
        binding.sbBitrate.isEnabled = enable
        binding.muteAudioSwitch.isEnabled = enable
        binding.captureCursorSwitch.isEnabled = enable
        binding.clResolution.isEnabled = enable
        binding.tvScreenResolutionValue.isEnabled = enable
    }

    /**
     * Shows the resource's own message only when the error has no exception or the exception has
     * no message; either way the value is reset to undefined so the error is not handled again.
     * Example: an exception with message "x" shows nothing, while a null exception with message
     * "m" shows "m".
     */
    internal fun <T : Any> onError(errorLiveData: MutableLiveData<Resource<T>>) {
        processProgress.dismiss()
        val errorResource = errorLiveData.value
        if (errorResource == null
            || errorResource.e == null
            || errorResource.e?.message == null
        ) {
            errorLiveData.value?.message?.let {
                showMessage(it)
            }
        }
        errorLiveData.value = Resource.undefined()
    }

    internal fun setupConnectedState(connected: Boolean?) {
        // Connected hides the scan icon and stops its rotation; disconnected or null shows it
        // spinning.
        binding.ivScan.setVisibility(if (connected == true) View.GONE else View.VISIBLE)
        var image = if (connected == true) {
            animationRotate.cancel()
            R.drawable.ic_connected
        } else {
            animatePairingProgress()
            R.drawable.ic_disconnected
        }
        binding.ivConnected.setImageResource(image)
    }

    internal fun setupStreamControlView(isStarted: Boolean) {
        // The start button is disabled while a stream runs; when not started, its click handler is
        // installed again to start the stream.
        binding.btStart.isEnabled = isStarted.not()
        if (isStarted) {
            StreamLinkActivity.newInstance(
                requireContext(),
                viewModel.muteAudioLiveData.value ?: true
            )
        } else {
            binding.btStart.setOnClickListener {
                analyticsManager.post(ArkadeEvent.ArkadeLinkStartPlayClick())
                controlServerManager.startStream()
            }
        }
    }

    private fun animatePairingProgress() {
        binding.ivScan.startAnimation(animationRotate)
    }

    private fun observeError() {
        controlServerManager.errorMessageLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showMessage(it)
                // Cleared after showing so the same message is not shown again.
                controlServerManager.errorMessageLiveData.value = null
            }
        }
    }

    internal fun setupBarge(isVisible: Boolean) {
        // The MainFragment is looked up three parent levels up; if the hierarchy differs or its
        // view is gone, bottomNavigationView stays null and the badge calls do nothing.
        val mainFragment = (parentFragment?.parentFragment?.parentFragment as? MainFragment)
        var bottomNavigationView: BottomNavigationView? = null
        try {
            bottomNavigationView =
                mainFragment?.view?.findViewById(R.id.bottom_nav)
        } catch (e: NullPointerException) {
        }
        if (isVisible) {
            bottomNavigationView?.setBadge(3, 1)
        } else {
            bottomNavigationView?.clearBadge(3)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When the warning was skipped, the close handler's null post already cleared the badge;
        // otherwise it is cleared here so it does not outlast this screen.
        if (viewModel.warningMessageWasSkipped.not()) {
            setupBarge(false)
        }
    }

    companion object {
        fun newInstance() = LinkSettingsFragment()
    }
}
