/*
 * Hosts the add-avatar screen from its layout and implements IAddAvatar so the fragment can close
 * it. Callers build the launch intent with newIntent.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.avatar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brivator.arkade.R

class AddAvatarHolderActivity : AppCompatActivity(), IAddAvatar {

    companion object {
        fun newIntent(context: Context): Intent =
                Intent(context, AddAvatarHolderActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_add_avatar_holder)
    }

    override fun done() {
        // The caller gets RESULT_OK with no data.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
