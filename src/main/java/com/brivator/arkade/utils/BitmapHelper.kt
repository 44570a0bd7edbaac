/*
 * Reads an image file's EXIF orientation and, for 90, 180 or 270 degrees, rotates the bitmap with
 * a matrix and writes the result back over the same file as PNG. Callers get the rotated bitmap,
 * or the input unchanged when no rotation applies.
 */
package com.brivator.arkade.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

/**
 * Fix picture orientation
 * As result we can receive rotated picture
 * while gallery application shows well oriented thumb
 *
 * @param - bitmap
 * @param - filepath
 * @return - well oriented bitmap
 */
object BitmapHelper {
    fun imageOrientationValidator(bitmap: Bitmap?, path: String): Bitmap? {
        return try {
            val ei = ExifInterface(path)
            // A missing tag reads as ORIENTATION_NORMAL, so an untagged file returns the bitmap
            // unchanged.
            val orientation = ei.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            // Mirrored and transposed orientations fall to else and are not corrected.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 ->
                    rotateImage(bitmap, 90f, path)

                ExifInterface.ORIENTATION_ROTATE_180 ->
                    rotateImage(bitmap, 180f, path)

                ExifInterface.ORIENTATION_ROTATE_270 ->
                    rotateImage(bitmap, 270f, path)

                else -> bitmap
            }
        } catch (e: IOException) {
            e.printStackTrace()
            bitmap
        }
    }

    private fun rotateImage(source: Bitmap?, angle: Float, photoPath: String) : Bitmap? {
        source ?: return null
        val matrix = Matrix()
        matrix.postRotate(angle)
        val rotatedBitmap = try {
            Bitmap.createBitmap(source, 0, 0, source.width, source.height,
                matrix, true)
                .also {
                    Timber.d("Image rotated angle: $angle")
                }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            null
        }

        rotatedBitmap ?: return null

        // Overwrite image
        try {
            FileOutputStream(photoPath).use { out ->
                rotatedBitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    out
                )
            }
            Timber.d("Image saved")
        }
        catch (e: IOException) {
            // A failed write is only logged; the rotated bitmap is still returned while the file
            // keeps its old pixels.
            e.printStackTrace()
        }
        return rotatedBitmap
    }
}
