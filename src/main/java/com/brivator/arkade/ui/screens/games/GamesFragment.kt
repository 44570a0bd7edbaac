/*
 * Shows a games screen with a tab pager holding mobile and PC profile lists, plus a header card
 * for the current profile. The view model exposes two live values: the current profile and whether
 * a device is connected. Each profile emission re-checks both values and redraws the header. A
 * disconnect resets the header to a disabled placeholder. Tapping the header opens one of four
 * mapping screens, chosen by profile type and platform, and passes the profile id. The view
 * model's service is started on every resume.
 */
package com.brivator.arkade.ui.screens.games

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.brivator.arkade.R
import com.brivator.arkade.adapters.VpAdapter
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.FragmentGamesBinding
import com.brivator.arkade.ui.screens.games.mapping.custom.mobile.BlasterMappingActivity
import com.brivator.arkade.ui.screens.games.mapping.custom.pc.PcBlasterMappingActivity
import com.brivator.arkade.ui.screens.games.mapping.standart.mobile.DefaultProfileActivity
import com.brivator.arkade.ui.screens.games.mapping.standart.pc.PcDefaultProfileActivity
import com.brivator.arkade.ui.screens.games.profiles.mobile.ProfilesMobileFragment
import com.brivator.arkade.ui.screens.games.profiles.pc.ProfilesPcFragment
import com.brivator.arkade.utils.binding_adapter.bindByResId
import com.brivator.arkade.utils.binding_adapter.bindProfileDetailsImage
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel

@LayoutRes
private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_games
/**
 * These positions are used by vpStrategy for tab labels and must match the order of listFragments.
 */
private const val TAB_POSITION_MOBILE = 0
private const val TAB_POSITION_PC = 1

class GamesFragment : BaseMvvmFragment<GamesViewModel, FragmentGamesBinding>() {
    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    override val viewModel: GamesViewModel by viewModel()

    /**
     * The getter builds a new adapter on each access, but only setViewPager reads it. The lazy
     * page fragments are shared by any adapter built.
     */
    private val vpAdapter: VpAdapter
        get() = VpAdapter(this, listFragments)

    private val mobileProfilesFragment by lazy {
        ProfilesMobileFragment.newInstance()
    }
    private val pcProfilesFragment by lazy {
        ProfilesPcFragment.newInstance()
    }

    /**
     * The list order fixes page positions: mobile at index 0 (TAB_POSITION_MOBILE) and PC at index
     * 1 (TAB_POSITION_PC).
     */
    private val listFragments by lazy {
        listOf(mobileProfilesFragment, pcProfilesFragment)
    }

    /**
     * A position other than 0 or 1 leaves the tab text unset.
     */
    private val vpStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, pos ->
        when (pos) {
            TAB_POSITION_MOBILE -> tab.text = getString(R.string.games_mobile)
            TAB_POSITION_PC -> tab.text = getString(R.string.games_pc)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setViewPager()
        // The header starts as a placeholder with the gamepad image until the observers report a
        // connected device and a profile.
        setupUnknownProfile()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observation starts after onViewCreated has drawn the placeholder, so the first emissions
        // overwrite it.
        observeCurrentProfile()
    }

    private fun setToolbar() {
        lifecycle.addObserver(
            ToolbarLifecycleObserver(
                activity, R.string.menu_games
            )
        )
    }

    private fun setViewPager() {
        binding.vpGames.adapter = vpAdapter
        TabLayoutMediator(binding.tlProfile, binding.vpGames, vpStrategy).apply {
            // Attaching creates one tab per adapter page and calls vpStrategy for each to set its
            // label.
            attach()
        }
    }

    private fun observeCurrentProfile() {
        // The emitted value is ignored because the check re-reads both live values and so also
        // sees the latest connection state.
        viewModel.currentProfileLiveData.observe(viewLifecycleOwner, Observer {
            checkConnectedAndCurrentProfile()
        })

        viewModel.ldDeviceConnected.observe(viewLifecycleOwner, Observer {
            // Null counts as disconnected. Becoming connected does nothing here, so the header
            // waits for the next profile emission.
            if (it != true) {
                setupUnknownProfile()
            }
        })
    }

    private fun checkConnectedAndCurrentProfile() {
        // If the connection value is null or false, this returns without touching the header,
        // leaving whatever was drawn before.
        if (viewModel.ldDeviceConnected.value != true) return

        val profile = viewModel.currentProfileLiveData.value
        if (profile != null) {
            when (profile.profileType) {
                ProfileEntity.ProfileTypeEntity.DEFAULT -> setupDefaultProfile(profile)
                // GAME and CUSTOM share one layout that shows the profile's own image, name and
                // developer.
                ProfileEntity.ProfileTypeEntity.GAME -> setupGameProfile(profile)
                ProfileEntity.ProfileTypeEntity.CUSTOM -> setupGameProfile(profile)
            }
        } else {
            setupUnknownProfile()
        }
    }

    /**
     * Every caller in this fragment uses the default, so the gamepad image is shown. The
     * keyboard-and-mouse image needs an explicit false.
     */
    private fun setupUnknownProfile(isUnknownGamepad: Boolean = true) {
        binding.tvProfileName.isEnabled = false
        binding.tvProfileDescription.isEnabled = false
        binding.tvProfileName.setText(R.string.default_profile_name)
        binding.tvProfileDescription.setText(R.string.default_profile_developer)
        binding.ivGameAvatar.bindByResId(if (isUnknownGamepad) R.drawable.bg_default_gamepad else R.drawable.bg_default_keymouse)
        // The empty listener replaces any earlier one, so a tap while disconnected or without a
        // profile does nothing.
        binding.clCurrentProfile.setOnClickListener {
        }
    }

    private fun setupDefaultProfile(profileEntity: ProfileEntity) {
        binding.tvProfileName.isEnabled = true
        binding.tvProfileDescription.isEnabled = true
        // A default profile shows generic text, but its image depends on the platform: gamepad for
        // MOBILE, keyboard and mouse for PC.
        when (profileEntity.platformType) {
            ProfileEntity.PlatformTypeEntity.MOBILE -> {
                binding.ivGameAvatar.bindByResId(R.drawable.bg_default_gamepad)
            }
            ProfileEntity.PlatformTypeEntity.PC -> {
                binding.ivGameAvatar.bindByResId(R.drawable.bg_default_keymouse)
            }
        }
        binding.tvProfileName.setText(R.string.default_profile_name)
        binding.tvProfileDescription.setText(R.string.default_profile_developer)
        // The listener captures this profileEntity, so a tap opens the profile that was current
        // when the header was last drawn.
        binding.clCurrentProfile.setOnClickListener {
            when (profileEntity.platformType) {
                ProfileEntity.PlatformTypeEntity.MOBILE -> onDefaultProfileClickEvent(
                    profileEntity
                )
                ProfileEntity.PlatformTypeEntity.PC -> onPcDefaultProfileClickEvent(profileEntity)
            }
        }
    }

    private fun setupGameProfile(profileEntity: ProfileEntity) {
        binding.tvProfileName.isEnabled = true
        binding.tvProfileDescription.isEnabled = true
        binding.ivGameAvatar.bindProfileDetailsImage(profileEntity.imageUrl)
        binding.tvProfileName.text = profileEntity.name
        binding.tvProfileDescription.text = profileEntity.developerName
        binding.clCurrentProfile.setOnClickListener {
            when (profileEntity.platformType) {
                ProfileEntity.PlatformTypeEntity.MOBILE -> onProfileClickEvent(profileEntity)
                ProfileEntity.PlatformTypeEntity.PC -> onPcProfileClickEvent(profileEntity)
            }
        }
    }

    /**
     * The four launchers differ only in the target activity, and each passes just the profile id.
     */
    private fun onDefaultProfileClickEvent(profileEntity: ProfileEntity) {
        startActivity(DefaultProfileActivity.newIntent(requireContext(), profileEntity.id))
    }

    private fun onPcDefaultProfileClickEvent(profileEntity: ProfileEntity) {
        startActivity(PcDefaultProfileActivity.newIntent(requireContext(), profileEntity.id))
    }

    private fun onProfileClickEvent(profileEntity: ProfileEntity) {
        startActivity(BlasterMappingActivity.newIntent(requireContext(), profileEntity.id))
    }

    private fun onPcProfileClickEvent(profileEntity: ProfileEntity) {
        startActivity(PcBlasterMappingActivity.newIntent(requireContext(), profileEntity.id))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including returns from the mapping screens launched above.
        viewModel.startBlasterService()
    }
}
