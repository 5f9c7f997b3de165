/*
 * Frameless dialog base following the same view-model flow as the bottom-sheet base, with its own
 * dialog style. The view model is built and initialized before super.onCreate, and createBinding
 * supplies the view. onViewCreated subscribes render to the states and pads the root for the
 * bottom inset. The binding goes with the view, while the subscription and EventBus registration
 * last until onDestroy.
 */
package com.belvitec.donki.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.belvitec.donki.R
import com.belvitec.donki.util.EventBus
import io.reactivex.disposables.Disposable
import app.ui.applyBottomInsetPadding

abstract class MviDialogFragment<VB : ViewBinding, VM : MviViewModel, VS : Any> :
    DialogFragment() {

    protected lateinit var viewModel: VM
    var binding: VB? = null
        private set
    private var stateDisposable: Disposable? = null

    abstract fun createViewModel(): VM
    abstract fun render(state: VS)
    abstract fun createBinding(parent: ViewGroup?): VB?
    protected fun onViewBound(rootView: View) {}

    fun showToast(title: String?) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set in onCreate because it is read when the dialog is created, which
        // happens after onCreate.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.DialogFragStyle
        )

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
            bindingNonNull.root?.let { root ->
                onViewBound(root)
            }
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

        stateDisposable?.dispose()
        // Unlike the other bases, states reach render with no lifecycle check, including after
        // onDestroyView, when binding is null.
        stateDisposable = viewModel.states.subscribe { state -> @Suppress("UNCHECKED_CAST") render(state as VS) }
        binding?.root?.applyBottomInsetPadding()
    }
}
