/*
 * Sets up the app process and gives other screens a way to relaunch the single activity. On
 * process start, `onCreate` initializes Firebase, runs `initTimber`, then starts Koin with nine
 * dependency modules. The companion functions build an `AppActivity` intent for a chosen
 * navigation destination id and start it with `FLAG_ACTIVITY_CLEAR_TOP`.
 */
package com.brivator.arkade

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import com.brivator.arkade.di.koin.module.blasterModule
import com.brivator.arkade.di.koin.module.dataModule
import com.brivator.arkade.di.koin.module.linkModule
import com.brivator.arkade.di.koin.module.repositoryModule
import com.brivator.arkade.di.koin.module.retrofitModule
import com.brivator.arkade.di.koin.module.roomModule
import com.brivator.arkade.di.koin.module.sharedModule
import com.brivator.arkade.di.koin.module.streamModule
import com.brivator.arkade.di.koin.module.vmModule
import com.brivator.arkade.ui.screens.app.AppActivity
import com.google.firebase.FirebaseApp
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class App : Application(), LifecycleObserver {
    /**
     * Android runs this once per process, before any activity starts, so every dependency is
     * registered before a screen can inject it.
     */
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        initTimber()
        initKoin()
    }

    private fun initTimber() {
    }

    private fun initKoin() {
        // `startKoin` may be called only once per process; a second call fails because the global
        // Koin context already exists.
        startKoin {
            androidLogger(Level.DEBUG)
            androidContext(this@App)
            modules(
                listOf(
                    sharedModule,
                    retrofitModule,
                    dataModule,
                    repositoryModule,
                    vmModule,
                    streamModule,
                    blasterModule,
                    roomModule,
                    linkModule
                )
            )
        }
    }

    companion object {
        /**
         * Returns the user to the welcome destination; with a null context the intent is still
         * built, but nothing is started.
         */
        fun restart(context: Context?) {
            val intent = AppActivity.newInstance(context, R.id.gacWelcome)
            // Plain assignment replaces any flags `newInstance` put on the intent; it does not add
            // to them.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context?.startActivity(intent)
        }

        /**
         * Same launch pattern as `restart`, with the main destination.
         */
        fun openMain(context: Context?) {
            val intent = AppActivity.newInstance(context, R.id.gacMain)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context?.startActivity(intent)
        }

        /**
         * Same launch pattern again, with the connect-account destination.
         */
        fun openAuth(context: Context?) {
            val intent = AppActivity.newInstance(context, R.id.gacConnectAccount)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context?.startActivity(intent)
        }
    }
}
