/*
 * Hosts a two-tab pager (settings and firmware update) whose pages depend on the paired blaster's
 * version, and badges the firmware tab when a newer firmware is available. The version observer
 * picks one of the two fragment lists and one tab strategy, then attaches a TabLayoutMediator. Two
 * separate observers, one on firmware and one on the paired blaster, call the same check. The
 * check reads both current values, so it does not matter which one arrives first. The badge is
 * drawn by replacing the firmware tab's text with a span containing the badge image, and it is
 * removed by restoring the plain text.
 */
package com.brivator.arkade.ui.screens.blaster.blaster

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ImageSpan
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.brivator.arkade.R
import com.brivator.arkade.adapters.VpAdapter
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentBlasterBinding
import com.brivator.arkade.ui.screens.blaster.settings_v1.BlasterV1SettingsFragment
import com.brivator.arkade.ui.screens.blaster.settings_v2_extra.BlasterV2SettingsExtraFragment
import com.brivator.arkade.ui.screens.firmware.details.FirmwareDetailsFragment
import com.brivator.arkade.utils.SystemUtils
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlasterFragment : BaseMvvmFragment<BlasterViewModel, FragmentBlasterBinding>() {

    companion object {
        fun newInstance(): BlasterFragment {
            return BlasterFragment()
        }
    }

    override val layoutId: Int
        get() = FRAGMENT_LAYOUT_ID

    override val viewModel: BlasterViewModel by viewModel()

    /**
     * Created lazily, so the same settings fragment instance ends up inside listV1Fragments.
     */
    private val blasterV1Fragment: BlasterV1SettingsFragment by lazy {
        BlasterV1SettingsFragment.newInstance()
    }

    private val blasterV2Fragment: BlasterV2SettingsExtraFragment by lazy {
        BlasterV2SettingsExtraFragment.newInstance()
    }

    /**
     * Page order must match TAB_POSITION_SETTINGS (0) and TAB_POSITION_FIRMWARE (1), because the
     * tab strategies and the badge code find tabs by these indices.
     */
    private val listV1Fragments: List<Fragment> by lazy {
        listOf(
            blasterV1Fragment,
            FirmwareDetailsFragment.newInstance(1)
        )
    }

    private val listV2Fragments: List<Fragment> by lazy {
        listOf(
            blasterV2Fragment,
            FirmwareDetailsFragment.newInstance(2)
        )
    }

    /**
     * Positions other than 0 and 1 get no text. With two-page lists that case never occurs.
     */
    private val strategyV1 = TabLayoutMediator.TabConfigurationStrategy { tab, pos ->
        // Styles your [tab]
        when (pos) {
            TAB_POSITION_SETTINGS -> {
                tab.text = getString(R.string.blaster_settings)
            }
            TAB_POSITION_FIRMWARE -> {
                tab.text = getString(R.string.blaster_update)
            }
        }
    }

    private val strategyV2 = TabLayoutMediator.TabConfigurationStrategy { tab, pos ->
        // Styles your [tab]
        when (pos) {
            TAB_POSITION_SETTINGS -> {
                tab.text = getString(R.string.blaster_settings)
            }
            TAB_POSITION_FIRMWARE -> {
                tab.text = getString(R.string.blaster_update)
            }
        }
    }

    /**
     * Each call builds a new adapter, but the fragment list comes from the lazy property, so the
     * same Fragment instances are passed every time.
     */
    private fun getVpV1Adapter(): VpAdapter {
        return VpAdapter(this, listV1Fragments)
    }

    private fun getVpV2Adapter(): VpAdapter {
        return VpAdapter(this, listV2Fragments)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeBlasterVersion()
        observerFirmware()
    }

    private fun observeBlasterVersion() {
        // Any version other than 1 or 2 leaves the adapter and tabs unchanged, but the offscreen
        // limit below is still applied.
        viewModel.ldBlasterVersion.observe(viewLifecycleOwner, { version ->
            when (version) {
                1 -> {
                    binding.vpBlaster.adapter = getVpV1Adapter()
                    TabLayoutMediator(binding.tlProfile, binding.vpBlaster, strategyV1).attach()
                }
                2 -> {
                    binding.vpBlaster.adapter = getVpV2Adapter()
                    TabLayoutMediator(binding.tlProfile, binding.vpBlaster, strategyV2).attach()
                }
            }
            // With two pages and a limit of 2, both pages stay created while the user switches
            // tabs.
            binding.vpBlaster.offscreenPageLimit = 2
        })
    }

    private fun observerFirmware() {
        // Both observers call the same check, so the badge is recomputed whenever either value
        // changes. Observing also delivers the current value at once if one is set.
        viewModel.ldFirmware.observe(viewLifecycleOwner, Observer {
            checkUpdateFirmware()
        })

        viewModel.ldPairedBlaster.observe(viewLifecycleOwner, Observer {
            checkUpdateFirmware()
        })
    }

    /**
     * The badge is shown only when both values exist, the firmware's deviceVersion equals the
     * blaster's version, majorVersion is non-null, and isNewerThan returns true. For example,
     * blaster version 1 with firmware for device version 2 takes the hide path. Every failing
     * condition restores the plain tab text.
     */
    private fun checkUpdateFirmware() {
        val blasterModel = viewModel.ldPairedBlaster.value
        val firmware = viewModel.ldFirmware.value
        if (blasterModel != null && firmware != null) {
            if (blasterModel.blasterVersion == firmware.deviceVersion && blasterModel.majorVersion != null) {
                if (firmware.isNewerThan(
                        blasterModel.majorVersion, blasterModel.minorVersion, blasterModel.patchVersion
                    )
                ) {
                    showBadge()
                } else {
                    hideBadge()
                }
            } else {
                hideBadge()
            }
        } else {
            hideBadge()
        }
    }

    private fun showBadge() {
        // Returns without changes if the fragment is detached or the drawable cannot be loaded,
        // leaving whatever tab text is already there.
        val ctx = context ?: return
        val d = ContextCompat.getDrawable(ctx, R.drawable.notification_badge_2dp) ?: return

        val margin = SystemUtils.dpToPx(4)
        // Left and top start at 4dp converted to pixels, while right and bottom use the intrinsic
        // size, so the drawn area is the intrinsic size minus that offset.
        d.setBounds(margin, margin, d.intrinsicWidth, d.intrinsicHeight)

        val tabName = getString(R.string.blaster_update)

        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(tabName).append("   ")

        // With a six-character name, the three spaces sit at indices 6, 7 and 8, so the span
        // covers index 8 alone.
        val firstSpanStart = tabName.length + 2 // the badge replaces the last of the three spaces after tabName

        stringBuilder.setSpan(ImageSpan(d, ImageSpan.ALIGN_BASELINE), firstSpanStart, firstSpanStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Makes an immutable copy of the text and spans before handing it to the tab.
        val spannedString = SpannedString(stringBuilder)

        // getTabAt returns null when no tab exists at that index, in which case nothing changes
        // until the next check runs.
        binding.tlProfile.getTabAt(TAB_POSITION_FIRMWARE)?.text = spannedString
    }

    private fun hideBadge() {
        binding.tlProfile.getTabAt(TAB_POSITION_FIRMWARE)?.text =
            getString(R.string.blaster_update)
    }
}

@LayoutRes
private val FRAGMENT_LAYOUT_ID = R.layout.fragment_blaster

/**
 * These indices are shared by both tab strategies, showBadge and hideBadge, and must match the
 * page order in both fragment lists.
 */
private const val TAB_POSITION_SETTINGS = 0

private const val TAB_POSITION_FIRMWARE = 1
