/*
 * Keeps app settings, auth data and device state in one private SharedPreferences file, with each
 * entry exposed as a Kotlin property. Each property's getter reads a fixed key and its setter
 * writes that key. Object-valued entries are stored as Gson JSON strings and decoded again on
 * every read, so each access builds a new object. Several properties also get a
 * SharedPreferenceLiveData made from the same key and the property's getter and setter references.
 * The init block runs before any later property initializer and wipes the file when its stored
 * schema version is below 1.
 */
package com.brivator.arkade.data.local.shared

import android.content.Context
import android.content.SharedPreferences
import com.brivator.arkade.data.link.commands.ResolutionType
import com.brivator.arkade.data.local.CachedBlasterModel
import com.brivator.arkade.data.local.stream_settings.StreamCameraSettings
import com.brivator.arkade.data.local.stream_settings.StreamCameraSizeSettings
import com.brivator.arkade.data.local.stream_settings.StreamVideoQuality
import com.brivator.arkade.data.network.entity.FirmwareEntity
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.data.network.entity.TwitchProfileEntity
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.data.network.provider.ITokenProvider
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsRepository
import com.brivator.arkade.utils.extentions.putBoolean
import com.brivator.arkade.utils.extentions.putInt
import com.brivator.arkade.utils.extentions.putString
import com.brivator.arkade.utils.extentions.putStringImmediately
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Also acts as the ITokenProvider, so getToken and clearToken use the same TOKEN key as authToken.
 */
class SharedProvider(context: Context) : ITokenProvider {

    /**
     * All keys below live in this one named file, so any other SharedProvider built from the same
     * app's Context sees the same data.
     */
    private val sharedPreferences: SharedPreferences =
            context.getSharedPreferences("arkade_shared", Context.MODE_PRIVATE)

    /**
     * On a fresh install, or a file saved without a version, getInt returns 0, so 0 < 1 clears
     * everything and stores 1. The next launch reads 1 and keeps the data. Raising the threshold
     * here is the way to discard every stored entry at once.
     */
    init {
        // reset stored data if its version is outdated
        if (sharedPreferences.getInt("SHARED_VERSION", 0) < 1) {
            // clear shared
            sharedPreferences.edit().clear().apply()
            // version
            sharedPreferences.putInt("SHARED_VERSION", 1)
        }
    }


    var authToken: String?
        get() = sharedPreferences.getString(TOKEN, null)
        set(value) = sharedPreferences.putString(TOKEN, value)

    val tokenLiveData = SharedPreferenceLiveData(
            sharedPreferences, TOKEN, ::authToken, (::authToken)::set
    )

    override fun getToken() = authToken

    override fun clearToken() {
        authToken = null
    }

    /**
     * A missing key makes getString return null, and Gson.fromJson on a null string returns null,
     * so an absent profile reads as null instead of throwing.
     */
    var userProfile: UserProfileEntity?
        get() = Gson().fromJson(
                sharedPreferences.getString(USER_PROFILE, null), UserProfileEntity::class.java
        )
        set(value) = if (value == null) {
            sharedPreferences.putString(USER_PROFILE, null)
        } else {
            sharedPreferences.putString(USER_PROFILE, Gson().toJson(value))
        }

    /**
     * Uses the same null handling as userProfile, with a new Gson instance on each access.
     */
    var twitchProfile: TwitchProfileEntity?
        get() = Gson().fromJson(
                sharedPreferences.getString(TWITCH_PROFILE, null), TwitchProfileEntity::class.java
        )
        set(value) = if (value == null) {
            sharedPreferences.putString(TWITCH_PROFILE, null)
        } else {
            sharedPreferences.putString(TWITCH_PROFILE, Gson().toJson(value))
        }

    var autoDetectCountry: Boolean
        get() = sharedPreferences.getBoolean(AUTO_DETECT_COUNTRY, false)
        set(value) = sharedPreferences.putBoolean(AUTO_DETECT_COUNTRY, value)


    var streamMicrophone: Boolean
        get() = sharedPreferences.getBoolean(STREAM_MICROPHONE, false)
        set(value) = sharedPreferences.putBoolean(STREAM_MICROPHONE, value)

    /**
     * Falls back to the UNSELECTED sentinel's value when no profile has been chosen.
     */
    var selectedStreamProfile: Int
        get() = sharedPreferences.getInt(
                SELECTED_STREAM_PROFILE, StreamSettingsRepository.SelectedStream.UNSELECTED.value
        )
        set(value) = sharedPreferences.putInt(SELECTED_STREAM_PROFILE, value)


    /**
     * BlasterModel is read back as a concrete subtype, so the setter adds a "class" field to the
     * JSON and the getter uses it to choose the type.
     */
    var pairedBlaster: BlasterModel?
        get() {
            val jsonString = sharedPreferences.getString(PAIRED_BLASTER, null) ?: return null

            if (!JSONObject(jsonString).has("class")) return null
            if (!JSONObject(jsonString).has("class")) return null

            // The stored class string is compared with each nested class's Class.toString(). Only
            // classes nested inside BlasterModel can match, so any other subtype reads back as
            // null.
            val className = JSONObject(jsonString).getString("class")

            val nestedClasses = BlasterModel::class.nestedClasses

            val clazz = nestedClasses.firstOrNull { it.java.toString() == className }
            return if (clazz != null) {
                // By default Gson ignores the extra "class" field unless the subtype declares a
                // property with that name.
                return Gson().fromJson(jsonString, clazz.java) as BlasterModel
            } else null
        }
        set(value) = if (value == null) {
            // Both branches use putStringImmediately, while most other setters here use putString.
            sharedPreferences.putStringImmediately(PAIRED_BLASTER, null)
        } else {
            // For example, saving an instance of a nested subtype gives its Gson fields plus
            // "class" holding that subtype's Class. When serialized, that becomes the string the
            // getter later matches.
            val json = JSONObject(Gson().toJson(value)).put("class", value::class.java)
            sharedPreferences.putStringImmediately(PAIRED_BLASTER, json.toString())
        }


    val ldPairedBlaster = SharedPreferenceLiveData(
            sharedPreferences, PAIRED_BLASTER, ::pairedBlaster, (::pairedBlaster)::set
    )

    /**
     * The TypeToken keeps the nullable ProfileEntity type for Gson's Type-based fromJson.
     */
    private val profileType = object : TypeToken<ProfileEntity?>() {}.type

    var currentProfile: ProfileEntity?
        get() {
            val jsonString =
                    sharedPreferences.getString(CURRENT_PROFILE, null) ?: return null

            // Unlike the other JSON getters, a parse failure here is caught and becomes null.
            return try {
                Gson().fromJson(jsonString, profileType)
            } catch (e: Exception) {
                null
            }
        }
        set(value) {
            if (value == null) {
                sharedPreferences.putString(CURRENT_PROFILE, null)
                return
            }
            sharedPreferences.putString(CURRENT_PROFILE, Gson().toJson(value))
        }

    var isFirstRun: Boolean
        get() = sharedPreferences.getBoolean(FIRST_RUN, true)
        set(value) = sharedPreferences.putBoolean(FIRST_RUN, value)

    var firmwareEntity: FirmwareEntity?
        get() {
            // The return inside let leaves the getter with Gson's result, so the elvis branch runs
            // only when the key is absent.
            sharedPreferences.getString(FIRMWARE, null)?.let {
                return Gson().fromJson(it, FirmwareEntity::class.java)
            } ?: return null
        }
        set(value) = if (value == null) {
            sharedPreferences.putString(FIRMWARE, null)
        } else {
            sharedPreferences.putString(FIRMWARE, Gson().toJson(value))
        }

    val firmwareLiveData = SharedPreferenceLiveData(
            sharedPreferences, FIRMWARE, ::firmwareEntity, (::firmwareEntity)::set
    )

    /**
     * A missing key reads as type 0. getByType turns the stored int into a setting, and the setter
     * stores value.type, so a round trip keeps the same number.
     */
    var streamCameraSettings: StreamCameraSettings
        get() = StreamCameraSettings.getByType(sharedPreferences.getInt(STREAM_CAMERA, 0))
        set(value) = sharedPreferences.putInt(STREAM_CAMERA, value.type)


    /**
     * Uses the same type-number round trip as the camera setting, with 1 when the key is missing.
     */
    var streamCameraSizeSettings: StreamCameraSizeSettings
        get() = StreamCameraSizeSettings.getByType(
                sharedPreferences.getInt(
                        STREAM_CAMERA_SIZE, 1
                )
        )
        set(value) = sharedPreferences.putInt(STREAM_CAMERA_SIZE, value.type)

    /**
     * Stored by type number, with 2 when the key is missing.
     */
    var streamVideoQuality: StreamVideoQuality
        get() = StreamVideoQuality.getByType(
                sharedPreferences.getInt(STREAM_VIDEO_QUALITY, 2)
        )
        set(value) = sharedPreferences.putInt(STREAM_VIDEO_QUALITY, value.type)

    var streamApplication: String?
        get() = sharedPreferences.getString(STREAM_APPLICATION, null)
        set(value) = sharedPreferences.putString(STREAM_APPLICATION, value)


    val ldStreamMicrophone = SharedPreferenceLiveData(
            sharedPreferences, STREAM_MICROPHONE, ::streamMicrophone, (::streamMicrophone)::set
    )

    val ldStreamCameraSettings = SharedPreferenceLiveData(
            sharedPreferences, STREAM_CAMERA, ::streamCameraSettings, (::streamCameraSettings)::set
    )

    val ldStreamCameraSizeSettings = SharedPreferenceLiveData(
            sharedPreferences, STREAM_CAMERA_SIZE, ::streamCameraSizeSettings, (::streamCameraSizeSettings)::set
    )

    val ldStreamVideoQuality = SharedPreferenceLiveData(
            sharedPreferences, STREAM_VIDEO_QUALITY, ::streamVideoQuality, (::streamVideoQuality)::set
    )

    val ldStreamApplication = SharedPreferenceLiveData(
            sharedPreferences, STREAM_APPLICATION, ::streamApplication, (::streamApplication)::set
    )

    val ldCurrentProfile = SharedPreferenceLiveData(
            sharedPreferences, CURRENT_PROFILE, ::currentProfile, (::currentProfile)::set
    )

    /**
     * Gson needs this TypeToken to keep the CachedBlasterModel element type. With a raw HashSet,
     * it would decode the elements as maps.
     */
    private val cachedBlastersType = object : TypeToken<HashSet<CachedBlasterModel>>() {}.type


    /**
     * The "[]" default makes a missing key decode to an empty set instead of null.
     */
    var cachedBlasters: Set<CachedBlasterModel>
        get() = Gson().fromJson(
                sharedPreferences.getString(CACHED_BLASTERS, "[]"), cachedBlastersType
        )
        set(value) = sharedPreferences.putStringImmediately(
                CACHED_BLASTERS, Gson().toJson(value)
        )

    /**
     * Reads as 19 when no value has been saved.
     */
    var linkVideoBitrateProgress: Int
        get() = sharedPreferences.getInt(LINK_VIDEO_BITRATE_PROGRESS, 19)
        set(value) = sharedPreferences.putInt(LINK_VIDEO_BITRATE_PROGRESS, value)

    val ldLinkVideoBitrateProgress = SharedPreferenceLiveData(
            sharedPreferences, LINK_VIDEO_BITRATE_PROGRESS, ::linkVideoBitrateProgress, (::linkVideoBitrateProgress)::set
    )

    var linkScreenResolution: ResolutionType
        get() {
            val values = ResolutionType.values()
            val codec = sharedPreferences.getInt(LINK_SCREEN_RESOLUTION, 2)
            // Values are stored as the enum ordinal. For example, a missing key gives 2, which
            // returns values()[2] when the enum has at least three constants. A stored value of
            // -1, or one past lastIndex, falls back to HIGH. Reordering ResolutionType's constants
            // changes what saved ordinals mean.
            return if (codec in 0..values.lastIndex) values[codec] else ResolutionType.HIGH
        }
        set(value) = sharedPreferences.putInt(LINK_SCREEN_RESOLUTION, value.ordinal)

    val ldLinkScreenResolution = SharedPreferenceLiveData(
            sharedPreferences, LINK_SCREEN_RESOLUTION, ::linkScreenResolution, (::linkScreenResolution)::set
    )

    /**
     * Reads as 100 until a value is saved.
     */
    var customUserSensitivity: Int
        get() = sharedPreferences.getInt(CUSTOM_USER_SENSITIVITY, 100)
        set(value) = sharedPreferences.putInt(CUSTOM_USER_SENSITIVITY, value)

}

// Common
private const val AUTO_DETECT_COUNTRY = "AUTO_DETECT_COUNTRY"
private const val CACHED_BLASTERS = "CACHED_BLASTERS"
private const val FIRST_RUN = "FIRST_RUN"
private const val FIRMWARE = "FIRMWARE"
private const val LINK_VIDEO_BITRATE_PROGRESS = "LINK_VIDEO_BITRATE_PROGRESS"
private const val LINK_SCREEN_RESOLUTION = "LINK_SCREEN_RESOLUTION"

/**
 * Each constant is the stored key name. Renaming one leaves values saved under the old name unread
 * until the version check in init clears the file.
 */
private const val CURRENT_PROFILE = "CURRENT_PROFILE"
private const val SELECTED_STREAM_PROFILE = "SELECTED_STREAM_PROFILE"


// Auth
private const val TOKEN = "TOKEN"
private const val USER_PROFILE = "USER_PROFILE"
private const val TWITCH_PROFILE = "TWITCH_PROFILE"
/**
 * The paired blaster's JSON includes the extra "class" field added by the pairedBlaster setter.
 */
private const val PAIRED_BLASTER = "PAIRED_BLASTER"

// Stream Settings
private const val STREAM_CAMERA = "STREAM_CAMERA"
private const val STREAM_CAMERA_SIZE = "STREAM_CAMERA_SIZE"
private const val STREAM_VIDEO_QUALITY = "STREAM_VIDEO_QUALITY"
private const val STREAM_APPLICATION = "STREAM_APPLICATION"
private const val STREAM_MICROPHONE = "STREAM_MICROPHONE"

// Custom User Sensitivity
private const val CUSTOM_USER_SENSITIVITY = "CUSTOM_USER_SENSITIVITY"
