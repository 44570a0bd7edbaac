/*
 * Builds the Koin graph for HTTP access. A logging interceptor, a Content-Type interceptor and a
 * token-backed authorization interceptor are chained into one singleton OkHttpClient. That client
 * backs a Retrofit for the main backend and, without the authorization interceptor, a separate
 * Retrofit for the Twitch ingest host. Both Retrofit instances parse with Gson from
 * DataConverterFactory and read their base URL from a system property, with a fallback.
 */
package com.brivator.arkade.di.koin.module

import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.data.network.interceptor.AuthorizationInterceptor
import com.brivator.arkade.data.network.provider.ITokenProvider
import com.brivator.arkade.utils.network.DataConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val retrofitModule = module {
    single { provideLoggingInterceptor() }

    single<Interceptor> { authInterceptor() }

    single<ITokenProvider> { provideTokenProvider(get<SharedProvider>()) }

    // Interceptors run in the order they are added, so the logger sees each request before the
    // Content-Type and Authorization headers are set.
    single<OkHttpClient> {
        provideOkHttpClient(
            get<HttpLoggingInterceptor>(),
            get<Interceptor>(),
            get<ITokenProvider>()
        )
    }

    // factory builds a new Retrofit on every injection, and each one shares the single
    // OkHttpClient.
    factory { provideRetrofit(get<OkHttpClient>()) }

    // This instance derives from the same OkHttpClient, so requests to this host also get the JSON
    // Content-Type, but not the authorization interceptor.
    single(named("twitch")) {
        val builder = get<OkHttpClient>().newBuilder()
        // This removes the interceptor only from the builder's copy of the list, so the shared
        // client's chain stays unchanged.
        builder.interceptors().removeAll { it is AuthorizationInterceptor }
        provideTwitchRetrofit(builder.build())
    }
}

fun provideLoggingInterceptor(): HttpLoggingInterceptor {
    val logger = HttpLoggingInterceptor()
    // With level NONE the logger stays in the chain but logs nothing.
    logger.level = HttpLoggingInterceptor.Level.NONE
    return logger
}

fun authInterceptor(): Interceptor {
    return Interceptor { chain ->
        val builder = chain.request().newBuilder()
        // header replaces any Content-Type the request already has instead of adding a second one.
        builder.header("Content-Type", "application/json")
        chain.proceed(builder.build())
    }
}

// The shared preferences provider also serves as the token store
fun provideTokenProvider(sharedProvider: SharedProvider): ITokenProvider {
    return sharedProvider
}

fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor, interceptor: Interceptor, tokenProvider: ITokenProvider): OkHttpClient {
    return OkHttpClient.Builder()
        .addInterceptor(loggingInterceptor)
        .addInterceptor(interceptor)
        .addInterceptor(AuthorizationInterceptor(tokenProvider))
        .connectTimeout(30L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .build()
}

fun provideRetrofit (okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(DataConverterFactory.getInstance()))
        .baseUrl(System.getProperty("backend.url", "https://api.example"))
        .client(okHttpClient)
        .build()
}

/**
 * This uses the same Gson setup as provideRetrofit, and only the base URL property differs.
 */
fun provideTwitchRetrofit(okHttpClient: OkHttpClient): Retrofit {
    return Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(DataConverterFactory.getInstance()))
        .baseUrl(System.getProperty("twitch.ingest.url", "https://ingest.twitch.tv"))
        .client(okHttpClient)
        .build()
}
