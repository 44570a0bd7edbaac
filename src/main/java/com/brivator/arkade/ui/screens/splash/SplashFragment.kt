/*
 * Shows the splash screen, waits 1.5 seconds and then picks the next screen. A first run without
 * authorization leads to welcome, and every other case leads to main. The choice is posted to a
 * LiveData that an observer on the view lifecycle turns into a navigation call. The value is
 * therefore delivered on the main thread while the view is active.
 */
package com.brivator.arkade.ui.screens.splash

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.brivator.arkade.R
import com.brivator.arkade.base.BaseMvvmFragment
import com.brivator.arkade.databinding.FragmentSplashBinding
import com.brivator.arkade.utils.lifycycle.ToolbarLifecycleObserver
import com.brivator.arkade.utils.live_data.SingleLiveData

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment: BaseMvvmFragment<SplashViewModel, FragmentSplashBinding>() {
    override val layoutId: Int = R.layout.fragment_splash
    override val viewModel by viewModel<SplashViewModel>()

    private val sldNavigate = SingleLiveData<NavDirections>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(ToolbarLifecycleObserver(activity as Activity, false))
        startNavigateTimer()
        observeNavigate()
    }

    private fun observeNavigate() {
        sldNavigate.observe(viewLifecycleOwner) {
            findNavController().navigate(it)
        }
    }

    private fun startNavigateTimer() {
        launch {
            delay(1500)
            // Both conditions must hold. For example, a first run by a user who is already
            // authorized goes to main.
            if(viewModel.isFirstRun() && !viewModel.isAuthorized()) {
                sldNavigate.postValue(SplashFragmentDirections.acWelcome())
            } else {
                sldNavigate.postValue(SplashFragmentDirections.acMain())
            }
        }
    }
}
