/*
 * Fragment base combining the view-model state flow with the same HTTP error handling as
 * MviActivity. onCreate builds and initializes the view model and subscribes to ErrorBus on the
 * main thread, so errors are handled even while no view exists. onViewCreated subscribes the
 * states, and onDestroy ends both subscriptions. stateDisposable holds the ErrorBus subscription
 * and eventDisposable the state subscription.
 */
package com.belvitec.donki.mvi

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.belvitec.domain.utils.Constants
import com.belvitec.donki.features.screen.checkaccount.OnBoardStartActivity
import com.belvitec.donki.features.screen.maintenance.ServerMaintenanceActivity
import com.belvitec.donki.features.screen.maintenance.SuspendedActivity
import com.belvitec.donki.util.EventBus
import app.databinding.ToastWarningBinding
import events.ErrorBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import logging.AppLogger
import org.koin.android.ext.android.inject
import app.session.HomeMemberStatusStore
import app.session.UserStatusStore

abstract class MviFragment<VB : ViewBinding, VM : MviViewModel, VS : Any> : Fragment() {

    protected lateinit var viewModel: VM

    private var stateDisposable: Disposable? = null
    private var eventDisposable: Disposable? = null
    /**
     * This is non-null only between onCreateView and onDestroyView, and only if createBinding
     * returned a binding.
     */
    var binding: VB? = null
        private set
    /**
     * This is true between onResume and onPause.
     */
    var isInForeground: Boolean = false
        private set
    /**
     * The store is protected so that subclasses can read it. Both stores are resolved lazily
     * through Koin.
     */
    protected val cacheManager: UserStatusStore by inject()
    private val sessionManager: HomeMemberStatusStore by inject()

    abstract fun createViewModel(): VM
    /**
     * A subclass overrides either render or renderState, and by default neither draws anything.
     */
    open fun render(state: VS) = renderState(state)
    open fun renderState(viewState: VS) {}
    abstract fun createBinding(parent: ViewGroup?): VB?
    protected open fun onViewBound(rootView: View) {}


    override fun onCreate(savedInstanceState: Bundle?) {

        EventBus.get().register(this)

        viewModel = createViewModel()
        viewModel.ensureInitialized()

        super.onCreate(savedInstanceState)

        stateDisposable?.dispose()
        stateDisposable = ErrorBus.errors()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                handleHttpError(event)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(container)
        binding?.let { onViewBound(it.root) }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.get().unregister(this)
        eventDisposable?.dispose()
        stateDisposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false

    }

    override fun onResume() {
        super.onResume()
        isInForeground = true

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        eventDisposable?.dispose()
        // Replacing the subscription on each new view keeps only one live, and the states stream
        // replays its latest value into the new view.
        eventDisposable = viewModel.states.subscribe(this::onStateReceived)
    }

    fun showToast(title: String?) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
    }

    fun showWarning(message: String, duration: Int = Toast.LENGTH_SHORT) {
        if (isDetached) return

        val binding = ToastWarningBinding.inflate(layoutInflater)

        binding.text.text = message
        val toast = Toast(context)
        toast.setGravity(
            Gravity.FILL_HORIZONTAL or Gravity.TOP,
            24, 24
        )
        toast.view = binding.root
        toast.duration = duration
        toast.show()
    }

    private fun onStateReceived(state: Any) {
        // isDetached is set only by an explicit detach, so states arriving after onDestroyView
        // still reach render while binding is null.
        if (isDetached) {
            return
        }

        @Suppress("UNCHECKED_CAST")
        render(state as VS)
    }

    /**
     * Runs on a new thread, using the application context taken before the thread starts.
     */
    private fun clearImageCache() {
        // The application context is used so that the background thread keeps no reference to the
        // fragment's activity.
        val appContext = requireContext().applicationContext
        Thread {
            // Glide clears its disk cache only off the main thread.
            Glide.get(appContext).clearDiskCache()
        }.start()
    }

    private fun handleHttpError(event: ErrorBus.ErrorEvent) {
        AppLogger.log("HttpErrorEvent: ${event}.value")
        when (event.kind) {
            // Unlike in MviActivity, nothing here finishes the host activity, so onboarding opens
            // on top of it.
            ErrorBus.ErrorKind.UNAUTHORIZED -> {
                clearImageCache()
                cacheManager.clear()
                sessionManager.clear()
                Constants.IS_NOT_SHOW_BANNER_POPUP = true
                Constants.IS_NOT_SHOW_BIRTHDAY_DIALOG = true
                // requireContext throws IllegalStateException if an error arrives while the
                // fragment is not attached to a context.
                OnBoardStartActivity.start(requireContext())
            }
            ErrorBus.ErrorKind.SUSPENDED -> {
                SuspendedActivity.start(requireContext())
            }
            ErrorBus.ErrorKind.MAINTENANCE -> {
                ServerMaintenanceActivity.start(requireContext())
            }
            else -> {
                AppLogger.log("Nothing needs to be handled")
            }
        }
    }
}
