/*
 * Version check reply: an outdated flag, plus newVersion and link, either of which may be null.
 */
package com.brivator.arkade.data.network.entity

import com.google.gson.annotations.SerializedName

data class CheckAppVersionEntity(
    val outdated: Boolean,
    @SerializedName("new_version")
    val newVersion: String?,
    val link: String?
    )
