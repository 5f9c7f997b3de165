/*
 * Starts app-wide services when the process is created: Firebase, the Koin dependency container
 * with five module sets, the crash screen settings, and a global RxJava error handler. The handler
 * unwraps errors that RxJava could not deliver to any subscriber. It then either passes them to
 * the current thread's crash handler or only logs them.
 */
package com.belvitec.donki

import android.app.Application
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.firebase.FirebaseApp
import di.getAppModule
import di.getDataModule
import di.getNetworkModule
import di.getUtilsModule
import di.getViewModelModule
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import logging.AppLogger
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        // configureKoin is an extension on App, so `this` inside it is the App; Koin must be
        // started here before anything asks it for a dependency.
        startKoin { configureKoin(this) }
        // Sets up the crash screen library so its error screen shows no restart button.
        CaocConfig.Builder.create().showRestartButton(false).apply()
        val errorHandler: (Throwable) -> Unit = { throwable -> handleRxError(throwable) }
        // Installed once for the whole process, so every error that RxJava reports to the global
        // handler goes through handleRxError.
        RxJavaPlugins.setErrorHandler(errorHandler)
    }

    private fun App.configureKoin(koinApplication: KoinApplication) {
        koinApplication.androidContext(this)
        koinApplication.modules(
            listOf(
                getAppModule(),
                getNetworkModule(),
                getViewModelModule(),
                getUtilsModule(),
                getDataModule()
            )
        )
    }

    // Programming errors are handed to the thread's crash handler, anything else is only logged
    private fun handleRxError(throwable: Throwable) {
        // RxJava wraps errors it cannot deliver, so the cause is taken and the checks below see
        // the real type; a wrapper with no cause gives null, which reaches the logging branch.
        val e: Throwable? =
            if (throwable is UndeliverableException) throwable.cause else throwable
        when (e) {
            is NullPointerException -> {
                // Passing the error to the thread's handler treats it like an ordinary uncaught
                // crash instead of only logging it.
                Thread.currentThread().uncaughtExceptionHandler
                    ?.uncaughtException(Thread.currentThread(), e)
            }
            is IllegalStateException -> {
                Thread.currentThread().uncaughtExceptionHandler
                    ?.uncaughtException(Thread.currentThread(), e)
            }
            is IllegalArgumentException -> {
                Thread.currentThread().uncaughtExceptionHandler
                    ?.uncaughtException(Thread.currentThread(), e)
            }
            else -> AppLogger.error(e, "Undeliverable exception received")
        }
    }
}
