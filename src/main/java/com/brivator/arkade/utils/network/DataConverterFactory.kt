/*
 * Builds a new lenient Gson on each call, with GameEntity parsed through GameEntityTypeAdapter and
 * all other types through Gson's default reflection.
 */
package com.brivator.arkade.utils.network

import com.brivator.arkade.data.network.entity.GameEntity
import com.brivator.arkade.utils.network.type_adapters.GameEntityTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object DataConverterFactory {

    fun getInstance(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(GameEntity::class.java, GameEntityTypeAdapter())
            .setLenient()
            .create()
    }
}
