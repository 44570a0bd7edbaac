/*
 * Converts profiles between the stored form (ProfileLocalEntity) and the network form
 * (ProfileEntity). Nested mapping data is kept in storage as Gson JSON text. The two enum types
 * are stored as alias strings and read back through their fromString. toLocal writes the shapes
 * that fromLocal parses, so both must change together.
 */
package com.brivator.arkade.data.local.db.mapper

import com.brivator.arkade.data.local.db.entity.ProfileLocalEntity
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun fromLocalList(list: List<ProfileLocalEntity>): List<ProfileEntity>{
    return list.map { fromLocal(it) }.filterNotNull()
}

fun fromLocal(profile: ProfileLocalEntity?): ProfileEntity?{
    // Anonymous TypeToken subclasses keep the generic element types, so Gson can build
    // List<Command> and List<MappingEntity> instead of untyped lists.
    val privateTypeCommand = object : TypeToken<List<ProfileEntity.Command>>() {}.type
    val privateTypeDefault = object : TypeToken<List<ProfileEntity.MappingEntity>>() {}.type
    val privateTypeCustom = object : TypeToken<ProfileEntity.CustomizedMapping>() {}.type

    return profile?.let {
        // Narrows the stored Long id to Int, so ids must stay within Int range; for example,
        // 2147483648 would become -2147483648.
        val id = it.id.toInt()
        val name = it.name
        val imageUrl = it.imageUrl
        val profileType = ProfileEntity.ProfileTypeEntity.fromString(it.profileType)
        val platformType = ProfileEntity.PlatformTypeEntity.fromString(it.platformType)
        val commands = Gson().fromJson<List<ProfileEntity.Command>>(it.commands, privateTypeCommand)
        val default = Gson().fromJson<List<ProfileEntity.MappingEntity>>(it.defaultMapping, privateTypeDefault)
        val mapping = ProfileEntity.KeysMapping(commands,default)
        // A null customMapping column skips parsing and stays null.
        val customMapping = it.customMapping?.let {
            Gson().fromJson<ProfileEntity.CustomizedMapping?>(it, privateTypeCustom)
        }
        val devName = it.developerName
        val gyroscopeSensitivity180 = it.gyroscopeSensitivity180
        val gyroscopeSensitivity360 = it.gyroscopeSensitivity360
        ProfileEntity(id,name,devName,profileType,platformType,imageUrl,mapping,customMapping,gyroscopeSensitivity180,gyroscopeSensitivity360)
    }
}

fun toLocal(profile: ProfileEntity): ProfileLocalEntity {
    val profileId = profile.id.toLong()
    val profileName = profile.name
    val profileImageUrl = profile.imageUrl
    val developerName = profile.developerName
    // Stores the enum alias strings that fromString turns back into enums in fromLocal.
    val mappingType = profile.profileType.alias
    val platformType = profile.platformType.alias
    // Serializes with Gson; fromLocal reads this text back with the matching TypeTokens.
    val commands = Gson().toJson(profile.mapping.commands)
    val defaultMappingEntities = Gson().toJson(profile.mapping.defaultMappingEntities)
    val customMapping = profile.customizedMapping?.let {
        Gson().toJson(it)
    }
    val gyroscopeSensitivity180 = profile.gyroscopeSensitivity180
    val gyroscopeSensitivity360 = profile.gyroscopeSensitivity360
    return ProfileLocalEntity(profileId, profileName, profileImageUrl,developerName, platformType,mappingType, commands, defaultMappingEntities,customMapping,gyroscopeSensitivity180,gyroscopeSensitivity360)
}
