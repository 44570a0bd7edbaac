/*
 * Command that sends two button bindings and a sensitivity table, with params built once in the
 * constructor by convertBytesToJson. Each binding1 byte becomes one mapping: a button number and a
 * reaction list holding that byte and, if nonzero, the binding2 byte at the same position. The
 * sensitivity bytes follow unchanged in order. All bytes are sent as unsigned values from 0 to
 * 255.
 */
package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel
import com.brivator.arkade.services.blaster.model.ButtonsSticksEnum
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.abs

@Keep
data class SetUserInputMappings(
    val binding1: BlasterBindingModel,
    val binding2: BlasterBindingModel,
    val sensitivity: BlasterSensitivityModel
) : BaseCommand(
    cmd = CommandClassMap.SET_USER_INPUT_MAPPINGS.cmd,
    params = convertBytesToJson(binding1, binding2, sensitivity)
) {

    companion object {

        fun convertBytesToJson(
            binding1: BlasterBindingModel,
            binding2: BlasterBindingModel,
            sensitivity: BlasterSensitivityModel
        ): JsonObject {
            val json = JsonObject()
            val mappingsArray = JsonArray()
            var idx = 0
            for (value in binding1.byteArray) {
                val mapping = JsonObject()
                // Button codes skip the LOGO code
                val mappedIdx = if (idx < ButtonsSticksEnum.LOGO.code) idx else idx + 1
                // Indices below LOGO.code are sent unchanged and later ones shift up by one. The
                // index equal to LOGO.code is sent as LOGO.code + 1, so the LOGO code itself never
                // appears.
                mapping.addProperty("button", mappedIdx)

                val reaction = JsonArray()
                reaction.add(abs(value.toPositiveInt()))

                // Positions past the end of binding2 count as 0, and binding2 bytes past
                // binding1's length are never read. For example, binding1 [3] with binding2 [0]
                // gives reaction [3], while binding2 [7] gives [3, 7].
                val secondPreset: Byte = binding2.byteArray.getOrNull(idx) ?: 0
                if (secondPreset != 0.toByte())
                    reaction.add(abs(binding2.byteArray[idx].toPositiveInt()))

                mapping.add("reaction", reaction)
                mappingsArray.add(mapping)
                idx++
            }
            json.add("mappings", mappingsArray)

            val dataArray = JsonArray()
            for (value in sensitivity.byteArray) {
                // Sensitivity bytes keep their order with no index remapping, so the array length
                // equals the sensitivity byte count.
                dataArray.add(value.toPositiveInt())
            }
            json.add("sensitivity-data", dataArray)

            return json
        }

        /**
         * Masking with 0xFF reads the byte as unsigned: -1 becomes 255, -128 becomes 128, and 127
         * stays 127.
         */
        fun Byte.toPositiveInt(): Int {
            return toInt() and 0xFF
        }

    }

}
