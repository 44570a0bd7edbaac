/*
 * Keeps a local profile table in step with the server and serves profiles from that table.
 * syncProfiles fetches mobile and PC profiles, deletes local rows whose ids the server no longer
 * returns, then inserts the server list. Reads query the DAO by id, platform or profile type and
 * map rows back to ProfileEntity, some as Flows. Writes call the API first and only then update
 * the local row, so an API call that throws leaves the row unchanged.
 */
package com.brivator.arkade.data.local.db.repository

import com.brivator.arkade.data.local.db.dao.ProfileLocalDao
import com.brivator.arkade.data.local.db.entity.ProfileLocalEntity
import com.brivator.arkade.data.local.db.mapper.fromLocal
import com.brivator.arkade.data.local.db.mapper.fromLocalList
import com.brivator.arkade.data.local.db.mapper.toLocal
import com.brivator.arkade.data.network.ApiHelper
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.data.network.entity.ProfileEntity.PlatformTypeEntity
import com.brivator.arkade.data.network.entity.ProfileEntity.ProfileTypeEntity
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProfileRepository(val dao: ProfileLocalDao, val apiHelper: ApiHelper) {

    /**
     * Both network fetches finish before any DAO write, so if either throws, the local table is
     * not touched.
     */
    suspend fun syncProfiles() {
        val profiles = dao.selectAll()
        val apiProfiles: MutableList<ProfileLocalEntity> =
            apiHelper.getMobileProfiles().map {
                toLocal(it)
            }.toMutableList()


        apiProfiles.addAll(
            apiHelper.getPcProfiles().map {
                toLocal(it)
            }
        )

        // Local profiles that no longer exist on the server are removed
        val ids = profiles.map { it.id }
        val apiIds = apiProfiles.map { it.id }
        // List subtraction keeps the local ids missing from the server list: local [1, 2, 3] and
        // server [2, 3, 4] give [1], while 4 arrives through insertAll.
        val idToDelete = ids - apiIds
        val profilesToDelete = profiles.filter { idToDelete.contains(it.id) }

        // Stale rows are deleted before the server rows are inserted.
        dao.delete(profilesToDelete)
        dao.insertAll(apiProfiles)
    }


    fun getPcProfilesFlow(): Flow<List<ProfileEntity>> {
        return dao.selectAllByPlatformTypeFlow(PlatformTypeEntity.PC.alias).map {
            fromLocalList(it)
        }
    }

    fun getMobileProfilesFlow(): Flow<List<ProfileEntity>> {
        return dao.selectAllByPlatformTypeFlow(PlatformTypeEntity.MOBILE.alias).map {
            fromLocalList(it)
        }
    }


    suspend fun getProfileById(id: Int): ProfileEntity? {
        return fromLocal(dao.selectById(id.toLong()))
    }

    suspend fun getProfileByIdFlow(id: Int): Flow<ProfileEntity?> {
        return dao.selectByIdFlow(id.toLong()).map {
            fromLocal(it)
        }
    }

    suspend fun resetProfile(id: Int) {
        apiHelper.deleteCustomizedProfile(id)
        dao.reset(id.toLong())
    }

    suspend fun setCustomMapping(
        profileId: Int,
        customizedMapping: ProfileEntity.CustomizedMapping?
    ) {
        // The same mapping is serialised twice with Gson, as a JSON tree for the API and as text
        // for the local column; a null mapping becomes JsonNull and the text "null".
        apiHelper.setCustomizedMapping(profileId, Gson().toJsonTree(customizedMapping))
        dao.setCustomProfile(
            profileId.toLong(),
            Gson().toJson(customizedMapping)
        )
    }

    /**
     * The gamepad default is the DEFAULT-type profile on the MOBILE platform.
     */
    suspend fun getDefaultGamepadProfile(): ProfileEntity? {
        return fromLocal(
            dao.selectProfileByPlatformAndDefault(
                PlatformTypeEntity.MOBILE.alias,
                ProfileTypeEntity.DEFAULT.alias
            )
        )
    }

    suspend fun getDefaultPcProfile(): ProfileEntity? {
        return fromLocal(
            dao.selectProfileByPlatformAndDefault(
                PlatformTypeEntity.PC.alias,
                ProfileTypeEntity.DEFAULT.alias
            )
        )
    }

    /**
     * Returns the GAME-type profiles of the given platform.
     */
    suspend fun selectAllGamesByPlatform(type: PlatformTypeEntity): List<ProfileEntity> {
        return fromLocalList(
            dao.selectAllProfileByPlatformAndDefault(
                type.alias,
                ProfileTypeEntity.GAME.alias
            )
        )
    }

}
