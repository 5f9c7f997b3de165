package app.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import app.utils.LogcatFile
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnalyticsTracker(private val analytics: FirebaseAnalytics, private val context: Context) {

    companion object{
        const val EVENT_ON_BOARDING_JOURNEY = "on_boarding_journey"
    }

    private val logger = LogcatFile(context)

    /**
     * The logcat line reads only the "step" key; when params does not set it, the line shows
     * "null".
     */
    fun logEvent(type: String = EVENT_ON_BOARDING_JOURNEY, params: Bundle.(bundle: Bundle) -> Unit) {
        val bundle = Bundle()
        params.invoke(bundle, bundle)
        logger.writeLog("$type ${bundle.getString("step")}")
        analytics.logEvent(type, bundle)
    }

    /**
     * localizedMessage may be null; the log line then shows "null", but Crashlytics still records
     * the exception.
     */
    fun logNonFatal(e: java.lang.Exception) {
        logger.writeLog("Non-fatal exception : ${e.localizedMessage}")
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    fun setCurrentScreen(activity: Activity, screenName: String, screenClassOverride: String?) {
        analytics.setCurrentScreen(activity, screenName, screenClassOverride)
    }

    @JvmName("setCurrentScreenClass")
    fun setCurrentScreen(activity: Activity, screenName: String, screenClass: String) =
        setCurrentScreen(activity, screenName, screenClassOverride = screenClass)

    fun logScreenView(activity: Activity, screenName: String, secondScreenName: String?) =
        setCurrentScreen(activity, screenName, secondScreenName)

    fun trackScreen(activity: Activity, screenName: String, secondScreenName: String?) =
        setCurrentScreen(activity, screenName, secondScreenName)

    fun logEvent(activity: Activity, screenName: String, secondScreenName: String?) =
        setCurrentScreen(activity, screenName, secondScreenName)

    /**
     * Guest and user modes share one "mode" property, so whichever call comes last wins.
     */
    fun setGuestMode() {
        analytics.setUserProperty("mode", "guest")
    }

    fun setUserMode() {
        analytics.setUserProperty("mode", "user")
    }

    fun setGuestUser() = setGuestMode()

    fun logGuestLanding() = setGuestMode()

    fun setMemberUser() = setUserMode()

    fun logMemberLanding() = setUserMode()
}
