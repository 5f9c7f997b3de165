/*
 * Bottom-sheet base with the same view-model flow as MviActivity but without HTTP error handling.
 * The view model is built and initialized before super.onCreate, and the binding comes from
 * createBinding in onCreateView. States are subscribed in onViewCreated, so render first runs once
 * a view exists. The binding is dropped with the view, while the state subscription and EventBus
 * registration last until onDestroy.
 */
package com.belvitec.donki.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.belvitec.donki.util.EventBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.disposables.Disposable

abstract class MviBottomSheetFragment<VB : ViewBinding, VM : MviViewModel, VS : Any> : BottomSheetDialogFragment() {

    protected lateinit var viewModel: VM
    /**
     * This is null before onCreateView, after onDestroyView, and whenever createBinding returns
     * null, in which case onCreateView returns no view.
     */
    var binding: VB? = null
        private set
    private var stateDisposable: Disposable? = null

    abstract fun createViewModel(): VM
    abstract fun render(state: VS)
    abstract fun createBinding(parent: ViewGroup?): VB?
    protected fun onViewBound(root: View) {}

    fun showToast(title: String?) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        EventBus.get().register(this)

        viewModel = createViewModel()
        viewModel.ensureInitialized()

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = createBinding(container)
        binding?.let { bindingNonNull ->
            onViewBound(bindingNonNull.root)
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.get().unregister(this)

        stateDisposable?.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A recreated view replaces the previous subscription, and the states stream replays the
        // latest state into the new view.
        stateDisposable?.dispose()
        stateDisposable = viewModel.states.subscribe(this::onStateReceived)
    }

    private fun onStateReceived(state: Any) {
        if (isDetached) {
            return
        }

        @Suppress("UNCHECKED_CAST")
        render(state as VS)
    }
}
