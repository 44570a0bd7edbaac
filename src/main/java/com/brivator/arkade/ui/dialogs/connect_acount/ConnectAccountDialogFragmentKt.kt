/*
 * Holds the layout resource the connect-account dialog returns as its layoutId.
 */
package com.brivator.arkade.ui.dialogs.connect_acount

import com.brivator.arkade.R

internal val DIALOG_LAYOUT_ID = R.layout.dialog_connect_account
