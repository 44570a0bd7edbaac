/*
 * Declares the operations a second-version blaster controller adds to BlasterController: set and
 * get pairs for brightness, haptic feedback, sensitivity, primary and secondary button bindings
 * and the profile, plus game-profile setup, stream state and saving. Every get method here returns
 * Unit, so none hands a value back to its caller.
 */
package com.brivator.arkade.services.blaster.controllers.v2

import com.brivator.arkade.services.blaster.controllers.BlasterController
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterBrightnessModel
import com.brivator.arkade.services.blaster.model.BlasterProfileModel
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel

interface BlasterV2Controller : BlasterController {
    fun setBrightness(blasterBrightnessModel: BlasterBrightnessModel)
    fun getBrightness()

    fun setHapticFeedback(state: Boolean)
    fun getHapticFeedback()

    fun setSensitivity(blasterSensitivityModel: BlasterSensitivityModel)
    fun getSensitivity()

    fun setButtonsBinding(blasterBindingModel: BlasterBindingModel)
    fun getButtonsBinding()
    fun setButtonsSecondaryBinding(blasterBindingModel: BlasterBindingModel)
    fun getButtonsSecondaryBinding()

    fun setProfileSensitivity(gyroscopeSensitivity: Int, reportType: Int, joystickFunction: Int)

    /**
     * The binding and profile models are nullable, so a caller may set a game profile without
     * supplying them.
     */
    fun setGameProfile(
        blasterBindingModel: BlasterBindingModel?,
        blasterSecondaryBindingModel: BlasterBindingModel?,
        blasterProfileModel: BlasterProfileModel?,
        gyroscopeSensitivity: Int,
        isKeyboard: Boolean,
        joystickFunction: Int,
        indexProfile: Int
    )

    fun setStreamState(state: Int)

    fun getProfile()
    fun setProfile(blasterProfileModel: BlasterProfileModel)

    fun saveChanges()
}
