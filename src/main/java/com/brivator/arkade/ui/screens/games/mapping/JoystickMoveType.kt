/*
 * Defines the joystick movement options offered in a radio list. Each option carries a numeric
 * code, and its label comes from outputName whatever Context is passed.
 */
package com.brivator.arkade.ui.screens.games.mapping

import android.content.Context
import com.brivator.arkade.ui.dialogs.radio_list.RadioListItem

enum class JoystickMoveType(val code: Int, val outputName: String) : RadioListItem {
    CAMERA_CONTROL(1, "Camera control") {
        override fun getItemName(context: Context?): String = outputName
    },
    D_PAD(2, "D-pad") {
        override fun getItemName(context: Context?): String = outputName
    },
    BUTTONS(3, "Movement") {
        override fun getItemName(context: Context?): String = outputName
    };
}
