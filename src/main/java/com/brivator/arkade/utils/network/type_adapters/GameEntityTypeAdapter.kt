/*
 * Deserializes GameEntity in two passes. A plain Gson first maps the whole object, then each body
 * entry's type selects how the raw "data" of the matching JSON body element is parsed into a typed
 * field. Entries are matched to JSON elements purely by index, so entity.body must keep the order
 * of the "body" array. Entries with unrecognized types keep only what the first pass produced.
 */
package com.brivator.arkade.utils.network.type_adapters

import com.brivator.arkade.data.network.entity.GameEntity
import com.brivator.arkade.utils.network.JsonMissCastException
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class GameEntityTypeAdapter : JsonDeserializer<GameEntity> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GameEntity {

        // A null element cannot be mapped, so it is rejected rather than returning null.
        if (json == null) {
            throw JsonMissCastException()
        }

        val jsonObject = json.asJsonObject
        val bodyArray = jsonObject.getAsJsonArray("body")
        // A fresh Gson without this adapter registered is used, so this call does not re-enter
        // deserialize and recurse.
        val entity = Gson().fromJson(jsonObject, GameEntity::class.java)

        // Example: a body array [text, image] gives index 0 parsed as TextData into textData and
        // index 1 parsed as ImageData into imageData.
        entity.body?.forEachIndexed { index, body ->


            when (body.type) {

                "video" -> {
                    val videoData = bodyArray[index]

                    body.videoData = videoData
                        .asJsonObject
                        .get("data")
                        .run { Gson().fromJson(this, GameEntity.Body.ImageData::class.java) }
                }

                "youtube" -> {
                    val videoData = bodyArray[index]
                    body.youTubeData = videoData
                        .asJsonObject
                        .get("data")
                        .run { Gson().fromJson(this, GameEntity.Body.ImageData::class.java) }
                }

                "gallery" -> {
                    val galleryData = arrayListOf<GameEntity.Body.GalleryData>()
                    val galleryArrayData = bodyArray[index]

                    // Gallery data is an array, so each element becomes one GalleryData in the
                    // same order.
                    galleryArrayData
                        .asJsonObject
                        .getAsJsonArray("data")
                        .forEach {
                            val data = Gson().fromJson(it, GameEntity.Body.GalleryData::class.java)
                            galleryData.add(data)
                        }
                    body.galleryData = galleryData
                }

                "text" -> {
                    val textData = bodyArray[index]
                    body.textData = textData
                        .asJsonObject
                        .get("data")
                        .run { Gson().fromJson(this, GameEntity.Body.TextData::class.java) }

                }

                "image" -> {
                    val imageData = bodyArray[index]
                    body.imageData = imageData
                        .asJsonObject
                        .get("data")
                        .run { Gson().fromJson(this, GameEntity.Body.ImageData::class.java) }
                }
            }
        }

        return entity
    }

    private inline fun <reified T> fromJson(jsonObject: JsonElement) = Gson().fromJson<T>(
        jsonObject
            .asJsonObject
            .get("data"),
        T::class.java
    )
}
