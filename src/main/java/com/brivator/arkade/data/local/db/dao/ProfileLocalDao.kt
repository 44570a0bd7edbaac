/*
 * Room queries and writes for the s_profiles table. Reads come as blocking calls, suspend calls,
 * or Flows that re-emit whenever the table changes. Writes replace whole rows on insert, update by
 * primary key, or patch only custom_mapping, which reset sets back to NULL.
 */
package com.brivator.arkade.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brivator.arkade.data.local.db.entity.ProfileLocalEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ProfileLocalDao {

    /**
     * Returns null when nothing matches; with several matches there is no ORDER BY, so any one of
     * them may come back.
     */
    @Query("""
        SELECT * FROM s_profiles 
        WHERE platform_type = :platformType 
          AND profile_type = :profileType 
        LIMIT 1
    """)
    fun selectProfileByPlatformAndDefault(
        platformType: String,
        profileType: String,
    ): ProfileLocalEntity?

    @Query("""
        SELECT * FROM s_profiles 
        WHERE platform_type = :platformType 
          AND profile_type = :profileType
    """)
    fun selectAllProfileByPlatformAndDefault(
        platformType: String,
        profileType: String,
    ): List<ProfileLocalEntity>

    @Query("""
        SELECT * FROM s_profiles 
    """)
    suspend fun selectAll(): List<ProfileLocalEntity>

    @Query("""
        SELECT * FROM s_profiles
    """)
    fun selectAllFlow(): Flow<List<ProfileLocalEntity>>

    @Query("""
        SELECT * FROM s_profiles
        WHERE id = :id 
    """)
    fun selectByIdFlow(id: Long): Flow<ProfileLocalEntity?>

    @Query("""
        SELECT * FROM s_profiles
        WHERE id = :id 
    """)
    fun selectById(id: Long): ProfileLocalEntity

    @Query(
        """
        SELECT * FROM s_profiles
        WHERE platform_type = :platformType 
    """
    )
    suspend fun selectAllForPlatform(platformType: String): List<ProfileLocalEntity>

    @Query(
        """
        SELECT * FROM s_profiles
        WHERE platform_type = :platformType 
    """
    )
    fun selectAllByPlatformTypeFlow(platformType: String): Flow<List<ProfileLocalEntity>>

    /**
     * REPLACE deletes and rewrites the row with the same id, so inserting a fresh entity whose
     * customMapping is null discards a saved mapping, while setCustomProfile keeps the rest of the
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: ProfileLocalEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<ProfileLocalEntity>)

    @Update
    fun update(item: ProfileLocalEntity)

    @Delete
    suspend fun delete(items: List<ProfileLocalEntity>)


    /**
     * Changes only the mapping text of one row; an unknown id updates nothing.
     */
    @Query("UPDATE s_profiles SET custom_mapping = :mapping WHERE id = :id")
    suspend fun setCustomProfile(id: Long, mapping: String)

    /**
     * Clears custom_mapping, discarding the user's mapping for that row.
     */
    @Query("UPDATE s_profiles SET custom_mapping = NULL WHERE id = :id")
    suspend fun reset(id: Long)
}
