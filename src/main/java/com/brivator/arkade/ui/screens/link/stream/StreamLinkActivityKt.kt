/*
 * Gives the stream screen its layout resource id.
 */
package com.brivator.arkade.ui.screens.link.stream

import com.brivator.arkade.R

internal const val ACTIVITY_LAYOUT_ID = R.layout.activity_stream_link
