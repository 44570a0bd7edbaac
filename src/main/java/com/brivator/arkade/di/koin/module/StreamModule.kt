/*
 * Registers one StreamListener and one RtmpDisplay as Koin singletons; the display receives the
 * Context and that same listener.
 */
package com.brivator.arkade.di.koin.module

import android.content.Context
import com.brivator.arkade.services.stream.StreamListener
import com.pedro.rtplibrary.rtmp.RtmpDisplay
import org.koin.dsl.module

val streamModule = module {
    single { StreamListener(get<Context>()) }
    single {
        RtmpDisplay(
            get<Context>(),
            false,
            get<StreamListener>()
        )
    }
}
