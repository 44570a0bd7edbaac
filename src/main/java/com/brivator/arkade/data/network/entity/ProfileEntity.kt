/*
 * Describes a controller profile read from JSON by Gson, with a server-supplied key mapping and an
 * optional user customization. Binding byte arrays are rebuilt on each access by passing the
 * mapping's commands, plus either the default or the customized mapping entities, to the shared
 * binding helpers. Because customizedMapping is mutable, each "current" getter reflects its latest
 * assignment and falls back to the defaults while it is null. isCustom compares the customized and
 * default primary arrays to tell whether a customization actually changes anything.
 */
package com.brivator.arkade.data.network.entity

import android.content.Context
import com.brivator.arkade.ui.dialogs.radio_list.RadioListItem
import com.brivator.arkade.ui.screens.applications.RecommendedGame
import com.brivator.arkade.utils.getBindingByteArray
import com.brivator.arkade.utils.getSecondaryBindingByteArray
import com.google.gson.annotations.SerializedName

data class ProfileEntity(
    override val id: Int,
    override val name: String,
    @SerializedName("developer")
    val developerName: String?,
    @SerializedName("profile_type")
    val profileType: ProfileTypeEntity,
    @SerializedName("platform_type")
    val platformType: PlatformTypeEntity,
    @SerializedName("icon_image")
    val imageUrl: String?,
    @SerializedName("keys_mapping")
    val mapping: KeysMapping,
    @SerializedName("customized_mapping")
    var customizedMapping: CustomizedMapping?,
    @SerializedName("gyro_sensitivity_180")
    val gyroscopeSensitivity180: Int,
    @SerializedName("gyro_sensitivity_360")
    val gyroscopeSensitivity360: Int,
) : RecommendedGame {

    override val icon: String?
        get() = imageUrl

    val defaultByteArray: ByteArray
        get() = getBindingByteArray(
            mapping.commands,
            mapping.defaultMappingEntities,
        )

    val secondaryDefaultByteArray: ByteArray
        get() = getSecondaryBindingByteArray(
            mapping.commands,
            mapping.defaultMappingEntities,
        )

    /**
     * Matches the default of CustomizedMapping.joystickFunction, so a profile without a
     * customization and one with a fresh customization both report 1.
     */
    val defaultJoystickFunction: Int
        get() = 1

    val currentJoystickFunction: Int
        get() = customizedMapping?.joystickFunction ?: defaultJoystickFunction

    private val customByteArray: ByteArray?
        get() = customizedMapping?.let {
            getBindingByteArray(
                mapping.commands,
                it.mappingEntities,
            )
        }

    /**
     * Recomputed on every read, so assigning customizedMapping takes effect at once; with no
     * customization the default entities are used.
     */
    val currentByteArray: ByteArray
        get() {
            return customizedMapping?.let {
                getBindingByteArray(
                    mapping.commands,
                    it.mappingEntities,
                )
            } ?: defaultByteArray
        }

    val currentSecondaryByteArray: ByteArray
        get() {
            return customizedMapping?.let {
                getSecondaryBindingByteArray(
                    mapping.commands,
                    it.mappingEntities,
                )
            } ?: secondaryDefaultByteArray
        }

    /**
     * True only when a customization exists and its bytes differ from the default bytes; a
     * customization identical to the defaults counts as not custom.
     */
    fun isCustom(): Boolean {
        customByteArray?.let {
            return it.contentEquals(defaultByteArray).not()
        }

        return false
    }

    /**
     * The same commands list serves both default and customized bindings; only the entity lists
     * differ.
     */
    data class KeysMapping(
        val commands: List<Command>,
        val defaultMappingEntities: List<MappingEntity>,
    )

    data class CustomizedMapping(
        @SerializedName("joystickFunction")
        var joystickFunction: Int = 1,
        @SerializedName("mappingEntity")
        var mappingEntities: List<MappingEntity>,
    )

    data class Command(
        val id: Int,
        val name: String,
        val buttonCode: Int,
    ) : RadioListItem {
        override fun getItemName(context: Context?): String = name
    }

    enum class ProfileTypeEntity(val alias: String) {
        @SerializedName("DEFAULT")
        DEFAULT("DEFAULT"),
        @SerializedName("GAME")
        GAME("GAME"),
        @SerializedName("CUSTOM")
        CUSTOM("CUSTOM"),
        ;

        companion object {
            /**
             * Any string other than the DEFAULT or CUSTOM alias, including an unknown or empty
             * one, yields GAME.
             */
            fun fromString(value: String): ProfileTypeEntity {
                return if (value == DEFAULT.alias) {
                    DEFAULT
                } else if (value == CUSTOM.alias) {
                    CUSTOM
                } else {
                    GAME
                }
            }
        }
    }

    enum class PlatformTypeEntity(val alias: String) {
        @SerializedName("MOBILE")
        MOBILE("MOBILE"),
        @SerializedName("PC")
        PC("PC"),
        ;

        companion object {
            /**
             * Any string other than the MOBILE alias, including an unknown one, yields PC.
             */
            fun fromString(value: String): PlatformTypeEntity {
                return if (value == MOBILE.alias) {
                    MOBILE
                } else {
                    PC
                }
            }
        }
    }

    /**
     * commandId and commandId2 are var so a button's assigned commands can be edited in place;
     * canChange is false unless set.
     */
    data class MappingEntity(
        val buttonCode: Int,
        var commandId: Int,
        var commandId2: Int,
        val canChange: Boolean = false,
    )
}
