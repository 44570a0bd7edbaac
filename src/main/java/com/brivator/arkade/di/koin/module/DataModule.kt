/*
 * Registers the data layer as Koin singletons, each built once when first requested. Retrofit
 * service interfaces are created from a Retrofit resolved from the graph, then bundled into an
 * ApiHelper. That ApiHelper and a SharedProvider build the DataManager. The graph must supply a
 * default Retrofit, one named "twitch", a SharedProvider and a Context.
 */
package com.brivator.arkade.di.koin.module

import android.content.Context
import com.brivator.arkade.analytics.AnalyticsManager
import com.brivator.arkade.analytics.impl.firebase.FirebaseAnalyticsManager
import com.brivator.arkade.data.DataManager
import com.brivator.arkade.data.local.shared.CachedDevicesManager
import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.data.network.ApiHelper
import com.brivator.arkade.data.network.AuthorizationApiService
import com.brivator.arkade.data.network.GameApiService
import com.brivator.arkade.data.network.ProfileApiService
import com.brivator.arkade.data.network.StreamApiService
import com.brivator.arkade.data.network.StreamTwitchDetectService
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val dataModule = module {

    // A plain get() resolves the unqualified Retrofit, which the auth, profile, game and stream
    // services share.
    single { provideAuthApi(get()) }
    single { provideProfileApi(get()) }
    single { provideGameApi(get()) }
    // The Twitch detection service uses its own Retrofit instance
    single { provideStreamBaseUrlApi(get(named("twitch"))) }
    single { provideStreamApi(get()) }
    // Koin resolves each get() by the parameter type of provideApiHelper, so each one maps to the
    // matching service singleton above, whatever order the definitions are in.
    single { provideApiHelper(get(), get(), get(), get(), get()) }
    single { provideDataManager(get(), get()) }
    single { provideCachedDevicesManager(get()) }
    // The get() here must resolve an Android Context for the Firebase implementation.
    single { provideAnalyticsManager(get()) }
}

private fun provideApiHelper(authorizationApiService: AuthorizationApiService,
                     profileApiService: ProfileApiService,
                     gameApiService: GameApiService,
                     streamApiService: StreamApiService,
                     streamTwitchDetectService: StreamTwitchDetectService
) = ApiHelper(authorizationApiService, profileApiService, gameApiService, streamApiService,streamTwitchDetectService)

private fun provideDataManager(apiHelper: ApiHelper, sharedProvider: SharedProvider) = DataManager(apiHelper,sharedProvider)

private fun provideCachedDevicesManager(sharedProvider: SharedProvider) = CachedDevicesManager(sharedProvider)

/**
 * Retrofit.create returns a proxy for the annotated interface, using the base URL of the Retrofit
 * passed in.
 */
private fun provideAuthApi(retrofit: Retrofit): AuthorizationApiService = retrofit.create(AuthorizationApiService::class.java)

private fun provideProfileApi(retrofit: Retrofit): ProfileApiService = retrofit.create(ProfileApiService::class.java)

private fun provideGameApi(retrofit: Retrofit): GameApiService = retrofit.create(GameApiService::class.java)

private fun provideStreamApi(retrofit: Retrofit): StreamApiService = retrofit.create(StreamApiService::class.java)

private fun provideStreamBaseUrlApi(retrofit: Retrofit): StreamTwitchDetectService = retrofit.create(StreamTwitchDetectService::class.java)

/**
 * Anything that injects AnalyticsManager receives this Firebase-backed instance.
 */
private fun provideAnalyticsManager(context: Context): AnalyticsManager = FirebaseAnalyticsManager(context)
