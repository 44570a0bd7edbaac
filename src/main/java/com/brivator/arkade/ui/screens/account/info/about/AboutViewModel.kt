/*
 * View model with no state or logic beyond an AboutRepository injected by Koin.
 */
package com.brivator.arkade.ui.screens.account.info.about

import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

class AboutViewModel : BaseViewModel<AboutRepository>() {

    override val repository: AboutRepository by inject()

}
