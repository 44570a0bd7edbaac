/*
 * Koin module providing one ControlServerManager, created on first request and reused for every
 * later injection.
 */
@file:JvmName("LinkModuleKt")

package com.brivator.arkade.di.koin.module

import com.brivator.arkade.data.link.controlserver.ControlServerManager
import org.koin.dsl.module

val linkModule = module {
    single { ControlServerManager() }
}
