/*
 * Base for activities that draw a view model's state stream and handle app-wide HTTP error events.
 * onCreate registers with EventBus, builds and initializes the view model, lets the subclass
 * inflate its binding and sets the content view. It then subscribes render to the states and the
 * error handler to ErrorBus on the main thread, and onDestroy undoes all three. An UNAUTHORIZED
 * error wipes stored user and session status and Glide's disk cache, then opens onboarding.
 */
package com.belvitec.donki.mvi

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.belvitec.domain.utils.Constants
import com.belvitec.donki.R
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.maintenance.ServerMaintenanceActivity
import com.belvitec.donki.features.screen.maintenance.SuspendedActivity
import com.belvitec.donki.util.EventBus
import events.ErrorBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import logging.AppLogger
import org.koin.android.ext.android.inject
import app.session.HomeMemberStatusStore
import app.session.UserStatusStore
import app.ui.applyBottomInsetPadding

abstract class MviActivity<VM : MviViewModel, VS> : BaseMasterDataActivity() {

    /**
     * The getter gets another JVM name because the property's default getter, getViewModel, would
     * clash with the function of that name below.
     */
    @get:JvmName("viewModelRef")
    protected lateinit var viewModel: VM

    private var stateDisposable: Disposable? = null
    private var eventDisposable: Disposable? = null
    private val cacheManager: UserStatusStore by inject()
    private val sessionManager: HomeMemberStatusStore by inject()

    abstract fun createViewModel(): VM
    abstract fun render(state: VS)

    /**
     * The screen's root view. A screen gives it here, or through getContentView or getLayoutId.
     */
    open fun createContentView(): View = getContentView()
    open fun getContentView(): View = getLayoutId()
    /**
     * This is the last step of the chain createContentView, getContentView, getLayoutId. A
     * subclass that overrides none of them gets an IllegalStateException from onCreate.
     */
    open fun getLayoutId(): View = error("${javaClass.simpleName} gives no content view")

    /**
     * Runs before the content view is asked for, so the binding is inflated here (or in
     * inflateBinding).
     */
    open fun initViews() = inflateBinding()
    open fun inflateBinding() {}

    fun getViewModel(): VM = viewModel
    protected val mViewModel: VM
        get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.get().register(this)

        viewModel = createViewModel()
        viewModel.ensureInitialized()
        // This runs before setContentView so that a content view built from the binding already
        // exists when createContentView asks for it.
        initViews()
        setContentView(createContentView())
        createContentView().applyBottomInsetPadding()

        stateDisposable?.dispose()
        // The states stream replays its latest value, so render gets the current state at once.
        // There is no observeOn, so render runs on whichever thread emitted.
        stateDisposable = viewModel.states.subscribe { state -> @Suppress("UNCHECKED_CAST") renderIfAlive(state as VS) }

        eventDisposable?.dispose()
        // Errors are observed on the main thread because the handler finishes this activity and
        // starts others.
        eventDisposable = ErrorBus.errors()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                handleHttpError(event)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.get().unregister(this)
        stateDisposable?.dispose()
        eventDisposable?.dispose()
    }

    fun showToast(title: String?) {
        Toast.makeText(this, title, Toast.LENGTH_SHORT).show()
    }

    fun showWarning(message: String, duration: Int = Toast.LENGTH_SHORT) {
        if (isDestroyed || isFinishing) {
            return
        }

        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.toast_warning, null)

        val text = layout.findViewById<TextView>(R.id.text)

        text?.text = message
        val toast = Toast(this)
        toast.setGravity(
            Gravity.FILL_HORIZONTAL or Gravity.TOP,
            24, 24
        )
        toast.view = layout
        toast.duration = duration
        toast.show()
    }

    private fun renderIfAlive(state: VS) {
        if (isDestroyed || isFinishing) return
        render(state)
    }

    private fun clearImageCache(context: Context) {
        Glide.get(context).clearDiskCache()
    }

    private fun handleHttpError(event: ErrorBus.ErrorEvent) {
        AppLogger.log("HttpErrorEvent: ${event}.value")
        when (event.kind) {
            ErrorBus.ErrorKind.UNAUTHORIZED -> {
                // Glide clears its disk cache only off the main thread, hence the new thread,
                // which holds this activity until the clearing ends.
                Thread { clearImageCache(this) }.start()
                cacheManager.clear()
                sessionManager.clear()
                Constants.IS_NOT_SHOW_BANNER_POPUP = true
                Constants.IS_NOT_SHOW_BIRTHDAY_DIALOG = true
                // finish only marks the activity to close, so it can still start onboarding on the
                // next line.
                finish()
                OnBoardStartActivity.start(this)
            }
            ErrorBus.ErrorKind.SUSPENDED -> {
                // Neither this branch nor the MAINTENANCE branch finishes the activity, so it
                // stays beneath the new screen.
                SuspendedActivity.start(this)
            }
            ErrorBus.ErrorKind.MAINTENANCE -> {
                ServerMaintenanceActivity.start(this)
            }
            else -> {
                AppLogger.log("Nothing needs to be handled")
            }
        }
    }
}
