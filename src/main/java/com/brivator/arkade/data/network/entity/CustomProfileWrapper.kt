/*
 * Wraps an arbitrary JSON tree so that it serializes under the customized_mapping key.
 */
package com.brivator.arkade.data.network.entity

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class CustomProfileWrapper(
    @SerializedName("customized_mapping")
    val customizedMapping: JsonElement
)
