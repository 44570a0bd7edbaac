/*
 * View model for the app screen, with its repository injected through Koin.
 */
package com.brivator.arkade.ui.screens.app

import com.brivator.arkade.base.BaseViewModel

import org.koin.core.inject

class AppViewModel : BaseViewModel<AppRepository>() {

  override val repository: AppRepository by inject()
}
