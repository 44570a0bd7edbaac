/*
 * Keeps the user-info registration layout resource ID as a file-private constant.
 */
package com.brivator.arkade.ui.screens.registration.user_info

import com.brivator.arkade.R

private const val FRAGMENT_LAYOUT_ID = R.layout.fragment_user_info_registration
