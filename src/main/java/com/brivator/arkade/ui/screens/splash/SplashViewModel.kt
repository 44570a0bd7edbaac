/*
 * Declares the splash view model, which gets its SplashRepository through Koin injection.
 */
package com.brivator.arkade.ui.screens.splash

import com.brivator.arkade.base.BaseViewModel

import org.koin.core.inject

class SplashViewModel: BaseViewModel<SplashRepository>() {
    override val repository by inject<SplashRepository>()
}
