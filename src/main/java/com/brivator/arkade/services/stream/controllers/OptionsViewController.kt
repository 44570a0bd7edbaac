package com.brivator.arkade.services.stream.controllers

import com.brivator.arkade.R

private val OVERLAY_LAYOUT_ID = R.layout.overlay_button_view
private val OVERLAY_REMOVE_ID = R.layout.overlay_remove
/**
 * Movement in pixels below which a touch counts as a click.
 */
private const val CLICK_ACTION_THRESHOLD = 200 // distance to consider click action
/**
 * Size of the remove target used while a view is dragged.
 */
private const val CLICK_AREA = 60f  //area of remove button during moving view
