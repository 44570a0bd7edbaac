/*
 * Streams an InputStream into a file, replacing its contents, and closes both streams afterwards
 * even when copying throws.
 */
package com.brivator.arkade.utils

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Extension function copying [java.io.InputStream] to a [java.io.File]
 */
@Throws(FileNotFoundException::class)
fun File.copyInputStreamToFile(inputStream: InputStream) {
    inputStream.use { input ->
        this.outputStream().use { fileOut ->
            input.copyTo(fileOut)
        }
    }
}
