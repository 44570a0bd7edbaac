/*
 * User profile parsed by Gson that Parcelize makes Parcelable, so it can be passed in Android
 * Bundles and Intents.
 */
package com.brivator.arkade.data.network.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so lint's ParcelCreator warning is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class UserProfileEntity(
    var birthday: String?,
    var email: String?,
    var gender: String?,
    var location: String?,
    var username: String?,
    @SerializedName("has_password")
    var passwordIsExist: Boolean
) : Parcelable
