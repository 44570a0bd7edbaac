package com.brivator.arkade.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Create avatar temp file in the app's external pictures folder.
 *
 * @return - avatar file
 */
@Throws(IOException::class)
fun Context.createAvatarFile(): File {
    // Pattern yields names like JPEG_20240101_120000_ plus a random part from createTempFile, so
    // two calls in the same second still differ.
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    // May be null when external storage is unavailable; createTempFile then uses the default temp
    // directory.
    val storageDir: File? = getExternalFilesDir(
        Environment.DIRECTORY_PICTURES
    )
    return File.createTempFile(
        "JPEG_${timeStamp}_", /* prefix */
        ".jpg", /* suffix */
        storageDir /* directory */
    )
}

/**
 * Gets available countries
 *
 * @return - available countries
 */
fun getAvailableCountries(): Array<String> {
    val countries = ArrayList<String>()
    // Many locales share a country or have none, hence the trim, empty filter and distinct below.
    Locale.getAvailableLocales().forEach {
        countries.add(it.getDisplayCountry(Locale.US).trim())
    }
    return countries
        .filter { it.isNotEmpty() }
        .distinct()
        .sorted()
        .toTypedArray()
}
