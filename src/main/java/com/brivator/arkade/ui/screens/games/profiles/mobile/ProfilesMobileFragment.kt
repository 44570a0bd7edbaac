/*
 * Shows the mobile game profiles in a list and routes taps to other screens. Once the view exists,
 * the adapter is attached and two LiveData streams from the view model are observed. Profile lists
 * are handed to the adapter, and the token stream switches the adapter's authorization flag. Taps
 * on a default profile open DefaultProfileActivity, and taps on other profiles open
 * BlasterMappingActivity, both keyed by profile id. The adapter's connect-account callback shows a
 * dialog whose action opens authentication.
 */
package com.brivator.arkade.ui.screens.games.profiles.mobile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivator.arkade.App
import com.brivator.arkade.R
import com.brivator.arkade.adapters.RvGameProfilesAdapter
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.FragmentProfilesMobileBinding
import com.brivator.arkade.ui.dialogs.connect_acount.ConnectAccountDialogFragment
import com.brivator.arkade.ui.screens.games.mapping.custom.mobile.BlasterMappingActivity
import com.brivator.arkade.ui.screens.games.mapping.standart.mobile.DefaultProfileActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfilesMobileFragment : BaseMvvmFragment<ProfilesMobileViewModel, FragmentProfilesMobileBinding>() {

    override val layoutId = R.layout.fragment_profiles_mobile

    override val viewModel by viewModel<ProfilesMobileViewModel>()

    /**
     * Built on first access in initRecycler. The authorization value passed here is only a
     * snapshot from that moment; the token observer keeps it current afterwards.
     */
    private val rvAdapter by lazy {
        RvGameProfilesAdapter(
            this::onDefaultProfileClickEvent,
            this::onProfileClickEvent,
            viewModel.isAuthorized(),
            this::showConnectAccountDialog
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        observeProfiles()
    }

    private fun initRecycler() {
        binding.rvProfiles.adapter = rvAdapter
    }

    private fun observeProfiles() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // A null emission is ignored, which leaves the previous list on screen.
        viewModel.ldProfiles.observe(viewLifecycleOwner, Observer {
            if (it != null) rvAdapter.submitList(it)
        })
        viewModel.getLdToken().observe(viewLifecycleOwner) {
            // A null, empty or whitespace-only token counts as signed out; for example, "" sets
            // isAuthorized to false.
            rvAdapter.isAuthorized = !it.isNullOrBlank()
        }
    }

    private fun onDefaultProfileClickEvent(profileEntity: ProfileEntity) {
        startActivity(DefaultProfileActivity.newIntent(requireContext(), profileEntity.id))
    }


    private fun onProfileClickEvent(profileEntity: ProfileEntity) {
        startActivity(BlasterMappingActivity.newIntent(requireContext(), profileEntity.id))
    }


    /**
     * The dialog runs on the parent fragment manager, and its callback opens authentication with
     * this fragment's context.
     */
    private fun showConnectAccountDialog() {
        ConnectAccountDialogFragment
                .newInstance { App.openAuth(requireContext()) }
                .show(parentFragmentManager)
    }

    companion object {
        fun newInstance() = ProfilesMobileFragment()
    }
}
