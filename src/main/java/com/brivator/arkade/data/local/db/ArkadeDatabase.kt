/*
 * Room database holding only the s_profiles table, reached through ProfileLocalDao, with the file
 * name and schema version kept as constants.
 */
package com.brivator.arkade.data.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.brivator.arkade.data.local.db.dao.ProfileLocalDao
import com.brivator.arkade.data.local.db.entity.ProfileLocalEntity

@Database(
    entities = [
        ProfileLocalEntity::class
    ],
    version = ArkadeDatabase.VERSION,
    exportSchema = true
)
abstract class ArkadeDatabase : RoomDatabase() {
    abstract fun profileDao(): ProfileLocalDao

    companion object {
        /**
         * Must rise whenever ProfileLocalEntity's columns change, or Room rejects the stored
         * schema.
         */
        const val VERSION = 1
        const val NAME = "arkade_db"
    }
}
