/*
 * Holds a file-private integer constant for a fragment layout.
 */
@file:JvmName("StreamFragmentKt")

package com.brivator.arkade.ui.screens.stream

private const val FRAGMENT_LAYOUT_ID = 2131492984
