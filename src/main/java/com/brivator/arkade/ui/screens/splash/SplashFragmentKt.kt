/*
 * Keeps the splash layout resource ID as a file-private constant.
 */
package com.brivator.arkade.ui.screens.splash

import com.brivator.arkade.R

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_splash
