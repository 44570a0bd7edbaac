/*
 * Hosts the game-details screen. Callers build the launch intent with newIntent, which stores the
 * game id as an extra. onCreate then reads that id back and places a GameDetailsFragment for it in
 * the container view.
 */
package com.brivator.arkade.ui.screens.game_details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.brivator.arkade.R

class GameDetailsActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_GAME_ID = "EXTRA_GAME_ID"

        fun newIntent(context: Context, gameId: Int): Intent {
            return Intent(context, GameDetailsActivity::class.java).apply {
                putExtra(EXTRA_GAME_ID, gameId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ACTIVITY_LAYOUT_ID)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one. A missing extra yields game id 0.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, GameDetailsFragment.newInstance(intent.getIntExtra(EXTRA_GAME_ID, 0)))
                .commitNow()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's Up arrow is handled as a Back press before the default Up handling runs.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

}
