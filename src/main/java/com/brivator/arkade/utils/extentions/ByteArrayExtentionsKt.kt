/*
 * Concatenates two byte arrays into a new array, with the receiver's bytes first.
 */
package com.brivator.arkade.utils.extentions

operator fun ByteArray.plus(byteArray: ByteArray): ByteArray {
    return ByteArray(this.size + byteArray.size).apply {
        var newArrayIndex = 0
        this@plus.forEach {
            this[newArrayIndex] = it
            newArrayIndex++
        }
        // The second array's bytes are offset by the receiver's size, so [1, 2] + [3] puts 3 at
        // index 2.
        byteArray.forEachIndexed { itemstIndex, itemArrayByte ->
            this[itemstIndex + this@plus.size] = itemArrayByte
        }
    }
}
