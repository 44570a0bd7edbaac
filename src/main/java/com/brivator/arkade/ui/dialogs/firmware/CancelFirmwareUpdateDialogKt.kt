/*
 * Declares one private integer constant, visible only inside this file.
 */
package com.brivator.arkade.ui.dialogs.firmware

private const val DIALOG_LAYOUT_ID = 2131492933
