/*
 * Hosts the calibration screens in a navigation host, with the layout's toolbar as the action bar;
 * newIntent builds the intent the blaster settings page starts it with.
 */
package com.brivator.arkade.ui.screens.calibrate

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmActivity
import com.brivator.arkade.databinding.ActivityCalibrationHolderBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class CalibrationHolderActivity : BaseMvvmActivity<CalibrationHolderViewModel, ActivityCalibrationHolderBinding>() {

	companion object {

		fun newIntent(context: Context): Intent = Intent(context, CalibrationHolderActivity::class.java)
	}

	override val layoutId = ACTIVITY_LAYOUT_ID

	/**
	 * Looked up by the navHot id on each access; the result is null when no fragment has that id.
	 */
	override val navHostFragment: NavHostFragment?
		get() = supportFragmentManager.findFragmentById(R.id.navHot) as NavHostFragment?

	override val viewModel by viewModel<CalibrationHolderViewModel>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setSupportActionBar(binding.toolbar)
	}

	override fun onSupportNavigateUp(): Boolean {
		// Up is handled as a back press first, and the base result is still returned.
		onBackPressed()
		return super.onSupportNavigateUp()
	}
}

/**
 * File-level constant read by layoutId above.
 */
private const val ACTIVITY_LAYOUT_ID = R.layout.activity_calibration_holder
