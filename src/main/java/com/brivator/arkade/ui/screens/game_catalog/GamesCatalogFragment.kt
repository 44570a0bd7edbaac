/*
 * Shows the game catalog as a spaced list that the view model's catalog LiveData fills. A swipe
 * refresh or a repeat click on the holder reloads the catalog. A repeat click also shows the
 * holder's progress state first. Tapping a game opens its details screen by id. The view model is
 * injected through Koin. The toolbar title is set by an observer added to the fragment's
 * lifecycle.
 */
package com.brivator.arkade.ui.screens.game_catalog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.brivator.arkade.R
import com.brivator.arkade.adapters.RvGamesAdapter
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.data.network.entity.GameEntity
import com.brivator.arkade.databinding.FragmentGamesCatalogBinding
import com.brivator.arkade.ui.screens.game_details.GameDetailsActivity
import com.brivator.arkade.utils.SpacesItemDecoration
import com.brivator.arkade.utils.SystemUtils
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_games_catalog

class GamesCatalogFragment :
    BaseMvvmFragment<GamesCatalogViewModel, FragmentGamesCatalogBinding>() {

    companion object {
        fun newInstance() = GamesCatalogFragment()
    }

    override val layoutId: Int = FRAGMENT_LAYOUT_ID

    override val viewModel: GamesCatalogViewModel by viewModel()

    /**
     * Built with the fragment instance, not with its view, and reattached to the new RecyclerView
     * in initRecycler each time the view is recreated; the click callback receives the tapped
     * GameEntity.
     */
    internal val rvGameAdapter = RvGamesAdapter(::onGameClickEvent)

    /**
     * The RecyclerView gets its adapter before observing starts. Observing with viewLifecycleOwner
     * stops catalog updates once the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        initRecycler()
        setListeners()
        observeCatalog()
    }


    private fun setToolbar() {
        lifecycle.addObserver(
            ToolbarLifecycleObserver(
                activity,
                R.string.menu_games
            )
        )
    }

    private fun observeCatalog() {
        viewModel.ldGameCatalog.observe(viewLifecycleOwner, Observer {
            // Null values are skipped, so the previously shown list stays; otherwise submitList
            // replaces the whole list.
            it?.let { rvGameAdapter.submitList(it) }
        })

    }

    private fun initRecycler() {
        // Spacing is given in dp and converted to pixels, so 8 dp is 8 px at mdpi and 24 px at
        // xxhdpi.
        val decoration = SpacesItemDecoration(SystemUtils.dpToPx(8))
        binding.rvGames.addItemDecoration(decoration)
        binding.rvGames.adapter = rvGameAdapter
    }

    private fun setListeners() {
        // A pull to refresh reloads without showing the holder progress.
        binding.srlContent.setOnRefreshListener {
            viewModel.loadGames()
        }
        binding.holder.setOnRepeatClickListener {
            // Shows the holder's progress before the reload starts.
            viewModel.showHolderProgress()
            viewModel.loadGames()
        }
    }

    private fun onGameClickEvent(game: GameEntity) {
        // Only the game's id is passed on, not the whole entity.
        startActivity(GameDetailsActivity.newIntent(requireContext(), game.id))
    }

}
