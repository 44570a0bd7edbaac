/*
 * Models a game record read from JSON through Gson field names and passed between Android
 * components as a Parcelable. Besides display fields, a game holds a list of Body blocks, each
 * with a type string and nullable payloads for the kinds named in the companion constants.
 * isInstalled checks the device for the app named by the JSON "package" field.
 */
package com.brivator.arkade.data.network.entity

import android.content.pm.PackageManager
import android.os.Parcelable
import com.brivator.arkade.ui.screens.applications.RecommendedGame
import com.brivator.arkade.utils.SystemUtils
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GameEntity constructor(
    override var id: Int,
    override var name: String?,
    var description: String?,
    var developer: String?,
    var cover: String?,
    override var icon: String?,
    var link: String?,
    var body: List<Body>?,
    @SerializedName("package")
    val packageName: String?
) : RecommendedGame, Parcelable {
    /**
     * One content block of a game; several payload fields are nullable, so readers must null-check
     * them.
     */
    @Parcelize
    data class Body constructor(
        var galleryData: List<GalleryData>?,
        var imageData: ImageData?,
        var videoData: ImageData?,
        var textData: TextData?,
        var youTubeData: ImageData?,
        var type: String?
    ) : Parcelable {
        @Parcelize
        data class GalleryData constructor(
            var id: Int,
            @SerializedName("data")
            var imageData: ImageData,
            var type: String
        ) : Parcelable

        /**
         * The same shape is reused for image, video and YouTube payloads; preview keys map from
         * snake_case JSON.
         */
        @Parcelize
        data class ImageData constructor(
            var original: String?,
            @SerializedName("preview_large")
            var previewLarge: String,
            @SerializedName("preview_small")
            var previewSmall: String
        ) : Parcelable

        @Parcelize
        data class TextData constructor(
            var text: String?
        ) : Parcelable
    }

    /**
     * Returns false when packageName is null without asking the package manager.
     */
    fun isInstalled(packageManager: PackageManager): Boolean {
        return packageName?.let { SystemUtils.appIsInstalled(packageManager, it) } ?: false
    }

    /**
     * Type names matching the payload kinds that Body can carry.
     */
    companion object {
        const val IMAGE = "image"
        const val VIDEO = "video"
        const val YOUTUBE = "youtube"
        const val GALLERY = "gallery"
        const val TEXT = "text"
    }
}
