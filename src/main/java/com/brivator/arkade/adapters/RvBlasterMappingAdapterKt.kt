/*
 * Keeps a private file-level constant for the mapping row layout.
 */
@file:JvmName("RvBlasterMappingAdapterKt")

package com.brivator.arkade.adapters

import com.brivator.arkade.R

private const val ITEM_LAYOUT_ID = R.layout.item_blaster_buttons_mapping
