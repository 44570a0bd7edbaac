/*
 * Layout resource id supplied as DefaultProfileActivity's layoutId.
 */
package com.brivator.arkade.ui.screens.games.mapping.standart.mobile

import com.brivator.arkade.R

internal const val ACTIVITY_LAYOUT_ID = R.layout.activity_default_profile
