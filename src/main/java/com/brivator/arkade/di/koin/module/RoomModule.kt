/*
 * Registers a Room database, its profile DAO and a profile repository as Koin singletons. Each
 * later definition resolves the earlier ones through get(), so one database backs the DAO, and the
 * repository pairs that DAO with an ApiHelper taken from the Koin graph.
 */
package com.brivator.arkade.di.koin.module

import android.content.Context
import androidx.room.Room
import com.brivator.arkade.data.local.db.ArkadeDatabase
import com.brivator.arkade.data.local.db.dao.ProfileLocalDao
import com.brivator.arkade.data.local.db.repository.ProfileRepository
import com.brivator.arkade.data.network.ApiHelper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val roomModule = module {

    /**
     * Room database instance liên quan đến [context] đã được chuyền trước đó
     */
    single { provideDB(androidContext()) }

    single { provideProfilesDao(get()) }

    single { provideProfilesRepository(get(), get()) }
}

fun provideDB(context: Context): ArkadeDatabase {
    // Builds from the application context so the singleton database does not keep an Activity
    // alive.
    return Room.databaseBuilder(context.applicationContext, ArkadeDatabase::class.java, "arkade_db").build()
}

fun provideProfilesDao(db: ArkadeDatabase): ProfileLocalDao {
    return db.profileDao()
}

fun provideProfilesRepository(
    profileDao: ProfileLocalDao,
    apiHelper: ApiHelper
): ProfileRepository {
    return ProfileRepository(profileDao, apiHelper)
}
