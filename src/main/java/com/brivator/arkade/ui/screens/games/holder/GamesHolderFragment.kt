/*
 * Shows either the game catalog or the games list, depending on whether the paired blaster is a V1
 * model. It observes the paired-blaster LiveData through GamesHolderViewModel. It keeps the last
 * choice in the ViewModel, so a fragment transaction runs only when the blaster kind flips.
 */
package com.brivator.arkade.ui.screens.games.holder

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentGamesHolderBinding
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.ui.screens.game_catalog.GamesCatalogFragment
import com.brivator.arkade.ui.screens.games.GamesFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_games_holder

class GamesHolderFragment : BaseMvvmFragment<GamesHolderViewModel, FragmentGamesHolderBinding>() {

    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    override val viewModel by viewModel<GamesHolderViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val ldPairedBlaster = viewModel.getLdPairedBlaster()
        ldPairedBlaster.observe(viewLifecycleOwner, object : Observer<BlasterModel?> {
            override fun onChanged(t: BlasterModel?) {
                // A null value (nothing paired) or any non-V1 model gives false, which selects
                // GamesFragment; for example, null then BlasterV1 installs GamesFragment and then
                // GamesCatalogFragment.
                val isBlasterV1 = t is BlasterModel.BlasterV1
                // Only swap the content fragment when the blaster type actually changes
                if (viewModel.isBlasterV1 != isBlasterV1) {
                    viewModel.isBlasterV1 = isBlasterV1
                    if (isBlasterV1) {
                        setupGames(GamesCatalogFragment())
                    } else {
                        setupGames(GamesFragment())
                    }
                }
            }
        })
    }

    /**
     * Replaces through the parent fragment manager, so the new content goes into the parent's
     * fragmentContainerView and drops whatever was there.
     */
    private fun setupGames(fragment: Fragment) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerView, fragment)
            .commit()
    }
}
