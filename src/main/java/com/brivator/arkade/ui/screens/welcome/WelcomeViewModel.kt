/*
 * Ties the welcome view model to a WelcomeRepository that Koin supplies lazily through injection.
 */
package com.brivator.arkade.ui.screens.welcome

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class WelcomeViewModel : BaseViewModel<WelcomeRepository>() {

    override val repository: WelcomeRepository by inject()
}
