/*
 * Room row for one profile in s_profiles, keyed by a caller-supplied id and grouped by platform
 * and profile type. It stores commands, a default mapping and an optional custom mapping as
 * strings, plus two gyroscope sensitivity values.
 */
package com.brivator.arkade.data.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite, non-unique index serves the platform plus profile-type lookups, so several rows
 * may share the same pair.
 */
@Entity(
    tableName = "s_profiles",
    indices = [
        Index(value = ["platform_type"]),
        Index(value = ["platform_type", "profile_type"], unique = false)
    ]
)
data class ProfileLocalEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Long,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "image_url")
    val imageUrl: String?,

    @ColumnInfo(name = "developer_name")
    val developerName: String?,

    @ColumnInfo(name = "platform_type")
    val platformType: String,

    @ColumnInfo(name = "profile_type")
    val profileType: String,

    @ColumnInfo(name = "commands")
    val commands: String,

    @ColumnInfo(name = "default_mapping")
    val defaultMapping: String,

    @ColumnInfo(name = "custom_mapping")
    val customMapping: String?,

    @ColumnInfo(name = "gyroscope_sensitivity_180")
    val gyroscopeSensitivity180: Int,

    @ColumnInfo(name = "gyroscope_sensitivity_360")
    val gyroscopeSensitivity360: Int
)
