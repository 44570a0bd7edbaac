/*
 * Shows the PC game profiles in a list and routes taps on them to the matching screens. On view
 * creation the adapter is attached first, and then the view model's profile and token LiveData are
 * observed for the life of the view. New lists go to the adapter, and the token's presence
 * switches the adapter's authorized flag. A tap on the default profile opens
 * PcDefaultProfileActivity and a tap on any other profile opens PcBlasterMappingActivity, each
 * passing the profile id. A third callback shows the connect-account dialog.
 */
package com.brivator.arkade.ui.screens.games.profiles.pc

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivator.arkade.App
import com.brivator.arkade.R
import com.brivator.arkade.adapters.RvGameProfilesAdapter
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.databinding.FragmentProfilesPcBinding
import com.brivator.arkade.ui.dialogs.connect_acount.ConnectAccountDialogFragment
import com.brivator.arkade.ui.screens.games.mapping.custom.pc.PcBlasterMappingActivity
import com.brivator.arkade.ui.screens.games.mapping.standart.pc.PcDefaultProfileActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = 2131492978

class ProfilesPcFragment : BaseMvvmFragment<ProfilesPcViewModel, FragmentProfilesPcBinding>() {

    override val layoutId: Int = R.layout.fragment_profiles_pc

    override val viewModel: ProfilesPcViewModel by viewModel()

    /**
     * Built on first access, in initRecycler, with the authorization state at that moment; the
     * token observer keeps it current afterwards.
     */
    private val rvAdapter: RvGameProfilesAdapter by lazy {
        RvGameProfilesAdapter(
            ::onDefaultProfileClickEvent,
            ::onProfileClickEvent,
            viewModel.isAuthorized(),
            ::showConnectAccountDialog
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
        // A null emission is ignored, so the list already shown stays in place.
        viewModel.ldProfiles.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                rvAdapter.submitList(it)
            }
        })

        viewModel.getLdToken().observe(viewLifecycleOwner) {
            // A null, empty or whitespace-only token such as "  " counts as not authorized.
            rvAdapter.isAuthorized = !it.isNullOrBlank()
        }
    }

    private fun onDefaultProfileClickEvent(profileName: ProfileEntity) {
        startActivity(PcDefaultProfileActivity.newIntent(requireContext(), profileName.id))
    }

    private fun onProfileClickEvent(profile: ProfileEntity) {
        startActivity(PcBlasterMappingActivity.newIntent(requireContext(), profile.id))
    }

    private fun showConnectAccountDialog() {
        ConnectAccountDialogFragment
            .newInstance {
                App.openAuth(requireContext())
            }
            .show(parentFragmentManager)
    }

    companion object {
        fun newInstance() = ProfilesPcFragment()
    }
}
