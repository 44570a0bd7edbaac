/*
 * Declares a single private file-level integer constant, visible only inside this file.
 */
@file:JvmName("ProfilesMobileFragmentKt")

package com.brivator.arkade.ui.screens.games.profiles.mobile

private const val FRAGMENT_LAYOUT_ID = 2131492977
