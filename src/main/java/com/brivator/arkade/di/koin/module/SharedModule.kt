package com.brivator.arkade.di.koin.module

import com.brivator.arkade.data.local.shared.SharedProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val sharedModule = module {
    /**
     * Tạo mới SharedProvider liên quan đến [context] đã được chuyền trước đó
     */
    single { SharedProvider(androidContext()) }
}
