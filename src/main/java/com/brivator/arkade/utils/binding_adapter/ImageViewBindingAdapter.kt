package com.brivator.arkade.utils.binding_adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.brivator.arkade.utils.avatar
import com.brivator.arkade.utils.avatarResource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Centre-cropped, with corners rounded by [cornerRadius] px when it is above 0.
 */
private fun roundedCornersOptions(cornerRadius: Float): RequestOptions =
    if (cornerRadius > 0f) {
        // RoundedCorners takes whole pixels, so the radius is truncated, e.g. 7.9f gives 7.
        // CenterCrop runs first, so the corners are cut from the cropped image.
        RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius.toInt()))
    } else {
        RequestOptions().transform(CenterCrop())
    }

/**
 * Loads the image at [url] into [imageView], centre-cropped with rounded corners; a null url
 * clears it.
 */
fun bindImage(imageView: ImageView, url: String?, cornerRadius: Float) {
    // RESOURCE keeps the transformed result on disk, so a reload skips cropping and rounding
    // again.
    Glide.with(imageView.context)
        .load(url)
        .apply(roundedCornersOptions(cornerRadius))
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
        .into(imageView)
}

/**
 * Shows [drawable] (an app icon, say) centre-cropped with rounded corners.
 */
fun ImageView.bindImage(drawable: Drawable?, cornerRadius: Float) {
    // Uses the same crop and rounding as the url variant, but sets no disk cache strategy.
    Glide.with(context)
        .load(drawable)
        .apply(roundedCornersOptions(cornerRadius))
        .into(this)
}

/**
 * Shows the drawable [resId], replacing any image still loading into this view.
 */
fun ImageView.bindByResId(@DrawableRes resId: Int) {
    Glide.with(context)
        .load(resId)
        .centerCrop()
        .into(this)
}

/**
 * Shows a game profile picture from [url], centre-cropped; a null url clears the view.
 */
fun ImageView.bindProfileDetailsImage(url: String?) {
    // Unlike bindImage, there are no rounded corners; RESOURCE caches the cropped result on disk.
    Glide.with(context)
        .load(url)
        .centerCrop()
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
        .into(this)
}

/**
 * Shows the drawable [resId] cropped to a circle.
 */
fun ImageView.bindCircleAvatarRes(@DrawableRes resId: Int) {
    avatarResource(resId)
}

/**
 * Shows the avatar at [url] cropped to a circle, or the default avatar when it is null.
 */
fun ImageView.bindCircleAvatrUrl(url: String?) {
    avatar(url)
}
