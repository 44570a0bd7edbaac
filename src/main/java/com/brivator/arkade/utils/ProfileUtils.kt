/*
 * Builds 18-byte button-binding tables from a profile's commands and button mappings, and compares
 * raw bytes against them. getBindingByteArray fills each slot from a mapping's commandId and
 * getSecondaryBindingByteArray from commandId2. Both filter and place mappings the same way, so
 * the two arrays line up index by index. The check functions rebuild the tables on every call and
 * compare by content; the double form compares against the primary table followed by the secondary
 * one, 36 bytes in all.
 */
package com.brivator.arkade.utils

import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.services.blaster.model.ButtonsSticksEnum

fun checkWithByteArray(
    byteArray: ByteArray,
    commands: List<ProfileEntity.Command>,
    mapping: List<ProfileEntity.MappingEntity>,
) = byteArray.contentEquals(
    getBindingByteArray(
        commands, mapping
    )
)

fun checkWithDoubleByteArray(
    doubleByteArray: ByteArray,
    commands: List<ProfileEntity.Command>,
    mapping: List<ProfileEntity.MappingEntity>,
) = doubleByteArray.contentEquals(
    getBindingByteArray(
        commands, mapping
    ) + getSecondaryBindingByteArray(
        commands, mapping
    )
)

fun getBindingByteArray(
    commands: List<ProfileEntity.Command>,
    mapping: List<ProfileEntity.MappingEntity>,
): ByteArray {
    val validButtons = ButtonsSticksEnum.values().filter { it.useInBindingCommand }.map { it.code }
    val mappingForButtons =
        mapping.filter { validButtons.contains(it.buttonCode) }.sortedBy { it.buttonCode }
    val resultByteArray = ByteArray(18) // Создаем массив байтов на 18 элементов
    // Mappings are applied in ascending button order, so when two of them land on the same slot
    // the later one overwrites the earlier. Codes above LOGO's move down one slot, and any code
    // still outside 0..17 after that shift is skipped.
    mappingForButtons.forEach { btnMapping ->
        val adjustedCode =
            if (btnMapping.buttonCode > ButtonsSticksEnum.LOGO.code) btnMapping.buttonCode - 1 else btnMapping.buttonCode
        if (adjustedCode in resultByteArray.indices) {
            // An unmatched commandId stores 0. toByte keeps only the low 8 bits, so a command code
            // of 200 is stored as -56.
            resultByteArray[adjustedCode] =
                commands.find { it.id == btnMapping.commandId }?.buttonCode?.toByte() ?: 0
        }
    }
    return resultByteArray
}

fun getSecondaryBindingByteArray(
    commands: List<ProfileEntity.Command>,
    mapping: List<ProfileEntity.MappingEntity>,
): ByteArray {
    val validButtons = ButtonsSticksEnum.values().filter { it.useInBindingCommand }.map { it.code }
    val mappingForButtons =
        mapping.filter { validButtons.contains(it.buttonCode) }.sortedBy { it.buttonCode }
    val resultByteArray = ByteArray(18)
    mappingForButtons.forEach { btnMapping ->
        val adjustedCode =
            if (btnMapping.buttonCode > ButtonsSticksEnum.LOGO.code) btnMapping.buttonCode - 1 else btnMapping.buttonCode
        if (adjustedCode in resultByteArray.indices) {
            resultByteArray[adjustedCode] =
                commands.find { it.id == btnMapping.commandId2 }?.buttonCode?.toByte() ?: 0
        }
    }
    return resultByteArray
}
