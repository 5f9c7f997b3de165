/*
 * Splash screen that decides where the app goes first, driven by view states from SplashViewModel
 * and, when no state flag applies, by the device's country. Each onResume fetches a push token
 * and, after 500 ms, asks the view model to check the language version. The resulting states come
 * back through renderViewState, which starts further view-model calls or finishes this activity
 * and starts the next screen. When no flag is set, it checks the location permission, looks up the
 * country with a Google or non-Google provider, and routes to a country language screen or
 * Singapore onboarding. The flags isNavigationStarted and isFirstRun keep that lookup and routing
 * to a single pass.
 */
package com.belvitec.donki.features.screen.splash

import com.google.android.gms.common.GoogleApiAvailability
import app.analytics.AnalyticsTracker
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.belvitec.domain.model.auth.ScreenType
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageGuActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageHkActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageMacauActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageMyActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageThActivity
import com.belvitec.donki.features.screen.language.ChangeLanguageTwActivity
import com.belvitec.donki.features.screen.main.MainActivity
import com.belvitec.donki.features.screen.onboardsg.OnboardSgActivity
import com.belvitec.donki.features.screen.tutorials.TutorialsActivity
import com.belvitec.donki.features.screen.verifyemail.VerifyEmailActivity
import com.belvitec.donki.mvi.MviActivity
import com.belvitec.donki.util.DeviceUtils
import com.belvitec.donki.util.pushToken.PushTokenFactory
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.ActivitySplashBinding
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import location.CountryCodeProvider
import location.GoogleLocationCountryCodeProvider
import location.NoGoogleLocationCountryCodeProvider
import logging.AppLogger
import me.pushy.sdk.Pushy
import org.koin.android.ext.android.inject
import app.utils.LogcatFile
import app.auth.viewstate.SplashViewState

class SplashActivity : MviActivity<SplashViewModel, SplashViewState>() {

    private lateinit var binding: ActivitySplashBinding

    /**
     * Reads the lateinit binding, so initViews must have run first, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun getLayoutId() = binding.root

    override fun initViews() {
        binding = ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun render(viewState: SplashViewState) = renderViewState(viewState)

    override fun createViewModel() = ViewModelProvider(this).get(SplashViewModel::class.java)

    /**
     * Only the first true branch runs, in this order: a state with both showLoading and
     * inVerifyEmail set only shows the dialog. Every other branch hides the dialog before acting.
     */
    fun renderViewState(viewState: SplashViewState) {
        Log.i("render",viewState.toString())
        when {
            viewState.showLoading -> {
                loadingDialog.show(this)
            }
            viewState.showError != null -> {
                loadingDialog.hide()
                viewState.showError?.printStackTrace()
            }
            // Here finish() does not stop the method, so the next screen is still started after
            // it; the same pairing recurs below.
            viewState.inVerifyEmail -> {
                loadingDialog.hide()

                if (viewState.needVerifyEmail) {
                    finish()
                    VerifyEmailActivity.start(this, ScreenType.SPLASH.value)
                } else {
                    finish()
                    MainActivity.start(this, false, 0)
                }
            }
            viewState.isLanguageVersionChecked -> {
                loadingDialog.hide()
                // Passes on whether the language version changed; the combined result comes back
                // as a later state, usually one with isLanguageSelected.
                viewModel.loadCombinedState(viewState.isLanguageVersionChanged)
            }
            // Routes as follows: first launch goes to tutorials. A known user on a supported
            // device is verified, and the answer returns as an inVerifyEmail state. A known user
            // on an unsupported device goes straight to main, and no user goes to onboarding.
            viewState.isLanguageSelected -> {
                loadingDialog.hide()
                if(viewState.isFirstLaunch) {
                    finish()
                    TutorialsActivity.start(this, true)
                }
                else {
                    if(viewState.isUserExist) {
                        if(DeviceUtils.isSupportedDevice(this)) {
                            viewModel.verifyUser()
                        }
                        else {
                            finish()
                            MainActivity.start(this, false, 0)
                        }
                    } else {
                        finish()
                        OnBoardStartActivity.start(this)
                    }
                }
            }
            // A successful token registration only logs; it must not navigate, since it can arrive
            // in the middle of the splash flow.
            viewState.isUpdateTokenSuccess -> {
                loadingDialog.hide()
                AppLogger.log("Update Token Success")
            }
            else -> {
                loadingDialog.hide()
                checkLocationPermission()
            }
        }
    }

    /**
     * isNavigationStarted is set before the asynchronous fetch starts, so another render reaching
     * here while the lookup runs does nothing. With location services off, no lookup is tried and
     * the user goes to Singapore onboarding.
     */
    private fun requestCountryCode() {
        if (!isNavigationStarted) {
            var cp: CountryCodeProvider
            if (isPlayServicesAvailable()) { //Google Play Services is available
                Log.i("SplashActivity", "GooglePlayServiceAvailable")
                cp = GoogleLocationCountryCodeProvider()
            } else {
                Log.i("SplashActivity", "GooglePlayServiceUnAvailable")
                cp = NoGoogleLocationCountryCodeProvider(this@SplashActivity)
            }

            if(isLocationEnabled(this@SplashActivity)){
                isNavigationStarted = true
                cp.fetchCountryCode(
                    this@SplashActivity,
                    {
                        Log.i("SplashActivityLocation", it.toString())
                        handleCountry(it)
                    },{
                        Log.e("SplashActivityLocation", it.toString())
                        finish()
                        OnboardSgActivity.start(this@SplashActivity)
                    }
                )
            }
            else {
                isNavigationStarted = true
                finish()
                OnboardSgActivity.start(this@SplashActivity)
            }
        }
    }

    /**
     * Comparisons ignore case. A null address yields "SG", which reaches the final else. For
     * example, countryCode "CN" with locality "Shenzhen Shi" opens the HK language screen, but
     * "CN" with any other locality goes to Singapore onboarding. The "HK" city default can never
     * equal "Shenzhen Shi", so a missing locality sends CN to the else branch. isFirstRun lets
     * only the first callback navigate.
     */
    private fun handleCountry(it: Address?) {
        val language = it?.countryCode ?: "SG"
        val city = it?.locality ?: "HK"
        if(isFirstRun) {
            isFirstRun = false
            if(language.equals("HK", true)) {
                finish()
                ChangeLanguageHkActivity.start(this@SplashActivity)
            }
            else if(language.equals("CN", true)
                && city.equals("Shenzhen Shi", true)){
                finish()
                ChangeLanguageHkActivity.start(this@SplashActivity)
            }
            else if(language.equals("TH", true)) {
                finish()
                ChangeLanguageThActivity.start(this@SplashActivity)
            }
            else if(language.equals("TW", true)) {
                finish()
                ChangeLanguageTwActivity.start(this@SplashActivity)
            }
            else if(language.equals("MO", true)){
                finish()
                ChangeLanguageMacauActivity.start(this@SplashActivity)
            }
            else if(language.equals("MY", true)){
                finish()
                ChangeLanguageMyActivity.start(this@SplashActivity)
            }
            else if(language.equals("GU", true)){
                finish()
                ChangeLanguageGuActivity.start(this@SplashActivity)
            }
            else { // Singapore or others
                finish()
                OnboardSgActivity.start(this@SplashActivity)
            }
        }

    }

    /**
     * API 28+ asks LocationManager directly; older versions read Settings.Secure.LOCATION_MODE,
     * treating an unset value as off.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            lm.isLocationEnabled
        } else {
            val mode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF)
            mode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * Only ConnectionResult.SUCCESS counts, so statuses such as "update required" choose the
     * non-Google path.
     */
    private fun isPlayServicesAvailable(): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    }

    companion object Launcher {
        /**
         * Starts a plain intent with no flags, so callers outside an activity context would need
         * to add their own.
         */
        fun start(context: Context) {
            val intent = Intent(context, SplashActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Must match the code checked in onRequestPermissionsResult, or the result is ignored.
     */
    private val permissionRequestCode = 110
    /**
     * Set once a navigation path is committed; requestCountryCode returns early afterwards.
     */
    private var isNavigationStarted = false

    private val analyticsTracker: AnalyticsTracker by inject()

    private val unusedCode = 12
    /**
     * Guards handleCountry so a second location callback cannot start a second screen.
     */
    private var isFirstRun = true
    /**
     * Holds the 500 ms delayed calls posted in onResume; onPause clears them.
     */
    private val handler = Handler()

    private val loadingDialog: LoadingDialog by inject()

    /**
     * Pushy listening starts only when Play Services are unavailable. The log file is deleted on
     * every creation of this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(!isPlayServicesAvailable()) {
            Pushy.listen(this)
        }
        analyticsTracker.logEvent{
            putString("step", "splash")
        }
        setListenerEnabled(false)

        val logcatFile = LogcatFile(this)
        logcatFile.deleteLogFile()
    }

    override fun onPause() {
        // Drops a pending delayed check if the user leaves within 500 ms; onResume posts it again.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("TAG", "onRequestPermissionResult")

        if (requestCode == permissionRequestCode) {
            // An empty result starts no navigation and leaves isNavigationStarted false.
            if (grantResults.size == 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.d("TAG", "User interaction was cancelled.")
            } else if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                // Permission has been granted.
                Log.i("Permission", "Granted")
                requestCountryCode()
            } else {
                // Permission request was denied.
                isNavigationStarted = true
                finish()
                OnboardSgActivity.start(this@SplashActivity)
            }
        }
    }

    /**
     * Runs on every resume, so the token is fetched and the language check is scheduled again each
     * time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        //check and update push token
        fetchPushToken()

        // Both branches end in viewModel.checkLanguageVersion(); on supported devices it goes
        // through checkPlayServices.
        if(DeviceUtils.isSupportedDevice(this@SplashActivity)) {
            //check play service availability
            handler.postDelayed({
                checkPlayServices()
            }, 500)
        }
        else {
            handler.postDelayed({
                viewModel.checkLanguageVersion()
            }, 500)
        }

    }

    private fun checkPlayServices() {
        val gaa: GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val status: Int = gaa.isGooglePlayServicesAvailable(this)
        if (status != ConnectionResult.SUCCESS) {
            viewModel.checkLanguageVersion()
        }
        else {
            viewModel.checkLanguageVersion()
        }
    }

    private fun checkLocationPermission(){
        Log.d("start", "checkLocation")
        // The prompt is shown only when neither fine nor coarse access is held; holding either
        // skips straight to the lookup.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.i("Permission", "Request")
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                permissionRequestCode)
        }
        else {
            // Already Granted
            Log.i("Permission", "Already Granted")
            requestCountryCode()
        }

    }

    /**
     * The provider comes from PushTokenFactory for this device. A successful, non-blank token is
     * sent to the view model with its device type as an Int, and failures are recorded in
     * Crashlytics, tagged "Splash".
     */
    private fun fetchPushToken() {
        lifecycleScope.launch {
            val pushTokenProvider = PushTokenFactory.create(this@SplashActivity)
            pushTokenProvider.fetchToken(
                {
                    // Unsuccessful results are dropped silently; only the error callback reports
                    // problems.
                    if (!it.isSuccess) return@fetchToken
                    Log.i("generate","success")
                    val token = it.token
                    Log.d("token",token.toString())
                    Log.d("tokenDeviceType",it.deviceType.toString())
                    token?.let { tkn ->
                        if (tkn.isNotBlank().not()) return@let
                        viewModel.registerToken(
                            token = tkn,
                            deviceType = it.deviceType.toInt()
                        )
                    }
                },
                { throwable ->
                    FirebaseCrashlytics.getInstance().apply {
                        recordException(throwable)
                        log("${throwable.localizedMessage ?: "firebase getInstance failed"} : at " +
                                "Splash")
                    }
                }
            )
        }
    }

}
