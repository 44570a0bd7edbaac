/*
 * Pairs a list of button states with one integer stick position.
 */
package com.brivator.arkade.services.blaster.model

data class ButtonsStickModel(
    val listButtons: List<Boolean>,
    val stiks: XY,
) {
    data class XY(
        val x: Int,
        val y: Int
    )
}
