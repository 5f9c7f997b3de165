/*
 * Declares one Koin module that registers the app's shared services as singletons and its dialogs
 * and toast helper as per-request factories. Each get() is filled in by Koin from the parameter
 * type of the constructor it is passed to.
 */
package di

import org.koin.core.module.Module
import org.koin.dsl.module
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.domain.utils.MembershipCountryUtils
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics.AnalyticsTracker
import dialog.AlertDialogHelper
import dialog.ErrorDialog
import dialog.LoadingDialog
import helper.ToastHelper
import app.scheduler.BackgroundSchedulerImpl
import app.scheduler.ThreadPoolFactory
import app.prefs.AppPreferences
import app.utils.DateFormatter
import app.utils.KeystoreCipher
import app.scheduler.BackgroundScheduler
import app.scheduler.MainScheduler
import app.datasource.PreferenceManager
import app.scheduler.MainSchedulerImpl

/**
 * Built once when the file loads, so every getAppModule call returns this same module.
 */
private val appModule = module {
    declareDefinitions()
}

private fun Module.declareDefinitions() {
    single<MainScheduler> { MainSchedulerImpl() }
    single<BackgroundScheduler> {
        BackgroundSchedulerImpl(ThreadPoolFactory())
    }
    single<PreferenceManager> { AppPreferences(get(), get(), get()) }
    single<KeystoreCipher> { KeystoreCipher(get()) }
    // Any request for a String anywhere in the graph resolves to this literal.
    factory<String> { "com.belvitec.donki" }
    // Factories give each injection point its own dialog instance.
    factory<LoadingDialog> { LoadingDialog() }
    factory<ErrorDialog> { ErrorDialog() }
    factory<AlertDialogHelper> { AlertDialogHelper() }
    factory<ToastHelper> { ToastHelper() }
    // getInstance takes an Android Context, which this module does not declare, so Koin must be
    // started with one available.
    single<FirebaseAnalytics> {  FirebaseAnalytics.getInstance(get()) }
    single<AnalyticsTracker> { AnalyticsTracker(get(), get()) }
    single<LanguageUtils> { LanguageUtils(get()) }
    single<DateFormatter> { DateFormatter(get()) }
    single<MembershipCountryUtils> { MembershipCountryUtils(get()) }
}

fun getAppModule(): Module {
    return appModule
}
