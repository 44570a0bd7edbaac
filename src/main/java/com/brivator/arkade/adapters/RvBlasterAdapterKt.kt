/*
 * Holds the Bluetooth device row layout id as a file-private constant.
 */
package com.brivator.arkade.adapters

import com.brivator.arkade.R

private const val ITEM_LAYOUT_ID = R.layout.item_blaster
