package com.brivator.arkade.services.blaster.update_firmware

import android.app.Activity
import android.content.pm.ApplicationInfo

import com.brivator.arkade.ui.screens.app.AppActivity

import no.nordicsemi.android.dfu.DfuBaseService

/**
 * Nordic DFU service that UpdateFirmwareViewModel starts to upload the firmware package to a
 * blaster in DFU mode.
 */
class DfuService : DfuBaseService() {

    /**
     * Tapping the DFU notification starts the launcher activity with FLAG_ACTIVITY_NEW_TASK, which
     * brings the app's task, with the update screen on top, to the front. The update screen itself
     * is not the target: started without its extras it would have no firmware URL.
     */
    override fun getNotificationTarget(): Class<out Activity> = AppActivity::class.java

    /**
     * The library logs its DFU steps only in a debuggable build.
     */
    override fun isDebug(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
