/*
 * Declares a single callback, done, with no parameters or result.
 */
package com.brivator.arkade.ui.screens.account.profile.edit.avatar

interface IAddAvatar {
    fun done()
}
