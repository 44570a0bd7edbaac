/*
 * Gson-mapped holder for a list of ingest entries, each carrying a URL template.
 */
package com.brivator.arkade.data.network.entity

import com.google.gson.annotations.SerializedName

data class StreamTwitchBaseUrl(
    var ingests: List<Ingest>
) {
    data class Ingest(
        @SerializedName("url_template")
        var urlTemplate: String
    )
}
