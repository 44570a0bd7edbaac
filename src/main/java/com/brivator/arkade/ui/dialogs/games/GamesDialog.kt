/*
 * Shows the game catalog in a dialog and passes the package name the user picks to a
 * caller-supplied callback, then closes. The view model's live data fills the list or the
 * empty-state view. Choosing another app opens an app list screen, and its result goes through the
 * same click handler as a list tap. The callback is set only through newInstance, and without it
 * every selection is ignored and the dialog stays open.
 */
package com.brivator.arkade.ui.dialogs.games

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivator.arkade.R
import com.brivator.arkade.adapters.RvGamesSmallAdapter
import com.brivator.arkade.base.BaseMvvmDialog
import com.brivator.arkade.databinding.DialogGamesBinding
import com.brivator.arkade.ui.screens.applications.ApplicationsListActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Request code that onActivityResult matches to recognise the result from the app list screen.
 */
private const val RC_APPLICATION = 1

private const val DIALOG_LAYOUT_ID = R.layout.dialog_games

class GamesDialog: BaseMvvmDialog<GamesDialogViewModel, DialogGamesBinding>() {

    override val layoutId = DIALOG_LAYOUT_ID

    override val viewModel: GamesDialogViewModel by viewModel()
    override val title: String? by lazy { context?.getString(R.string.games_dialog_title) }

    private var selectGameListener: ((String) -> Unit)? = null
    val rvGamesAdapter = RvGamesSmallAdapter(::onAppClick)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecycler()
        setListeners()
        observeGames()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // A missing intent or extra gives null, which onAppClick ignores, so the dialog stays
            // open.
            RC_APPLICATION -> onAppClick(data?.getStringExtra("EXTRA_PACKAGE_NAME"))
        }
    }

    private fun setListeners() {
        binding.tvAnotherApp.setOnClickListener {
            startActivityForResult(
                ApplicationsListActivity.newIntent(requireContext()),
                RC_APPLICATION
            )
        }
    }

    private fun initRecycler() {
        binding.rvGames.apply {
            layoutManager = LinearLayoutManager(this@GamesDialog.context ?: throw NullPointerException())
            adapter = rvGamesAdapter
        }
    }

    private fun observeGames() {
        viewModel.ldGames.observe(viewLifecycleOwner, Observer { games ->
            games?.let {
                // An empty list shows the placeholder and hides the recycler, and a non-empty list
                // does the reverse.
                binding.llEmptyList.visibility = if (games.isEmpty()) View.VISIBLE else View.GONE
                binding.rvGames.visibility = if (games.isEmpty()) View.GONE else View.VISIBLE
                rvGamesAdapter.submitList(games)
            }
        })
    }

    private fun onAppClick(packageName: String?) {
        // Both checks come before dismiss, so the dialog closes only after the callback has
        // received a package name.
        val listener = selectGameListener ?: return
        if (packageName == null) return

        listener.invoke(packageName)
        dismiss()
    }

    companion object {
        /**
         * The callback is stored on the new instance before it is shown.
         */
        fun newInstance(block: (String) -> Unit) = GamesDialog().apply {
            selectGameListener = block
        }
    }
}
