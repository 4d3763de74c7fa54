/*
 * Base fragment that keeps a view binding for the life of its view and forwards loading and
 * navigation calls to the host activity through a listener held from onAttach to onDetach. It also
 * copies subscription validity into its view model's pro flag. onCreateView builds the binding,
 * onViewCreated starts the subscription collection, and onDestroyView drops the binding; calls
 * through the listener do nothing while it is null.
 */
package cosplay.ai.core.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Subclasses supply the binding and the view model. binding is non-null only between onCreateView
 * and onDestroyView. Subclasses name some members differently; those names lead to the same
 * members here (viewBinding, the navigation listener, and the binding factory).
 */
abstract class BaseFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    var binding: VB? = null
    val viewBinding: VB? get() = binding

    // Callbacks into the host activity, set while the fragment is attached
    var activityCallbacks: BaseActivity.NavigationListener? = null
    val navigationListener get() = activityCallbacks
    val navigationController get() = activityCallbacks
    val navigator get() = activityCallbacks
    val callbacks get() = activityCallbacks

    /**
     * Forwards to the host's onDismiss callback, and does nothing when no listener is set.
     */
    fun showLoading() {
        activityCallbacks?.onDismiss()
    }

    open fun hideLoading() {
        activityCallbacks?.onRetry()
    }

    companion object {
        // Forwards a navigation request to the host activity
        @JvmStatic
        fun navigateTo(fragment: BaseFragment<*, *>, direction: NavDirections) {
            // Passes null navigation options, and a detached fragment drops the request.
            fragment.activityCallbacks?.navigate(direction, null)
        }
    }

    fun navigateTo(direction: NavDirections) = navigateTo(this, direction)


    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // If the host does not implement the listener, the trace is printed and the listener
            // stays null, so every forwarding call becomes a no-op.
            activityCallbacks = context as BaseActivity.NavigationListener
        } catch (cce: ClassCastException) {
            cce.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Resolves through inflateBinding, then createBinding, then createViewBinding, so a
        // subclass may override any one of them. The default null gives a fragment with no view,
        // and onViewCreated is then not called.
        binding = inflateBinding()
        return binding?.root
    }

    open fun inflateBinding(): VB? = createBinding()

    open fun createBinding(): VB? = createViewBinding()

    open fun createViewBinding(): VB? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views after they are destroyed; binding reads return
        // null until the next onCreateView.
        binding = null
    }

    override fun onDetach() {
        activityCallbacks = null
        super.onDetach()
    }

    // Hides the soft keyboard before handing over to the nav controller
    val toolbarListener: StandardCustomToolbar.ToolbarClickListener = object : StandardCustomToolbar.ToolbarClickListener {
        override fun onClick() {
            val activity = requireActivity()
            val inputMethodManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any failure while hiding the keyboard is swallowed so the back-stack pop below still
            // runs.
            try {
                inputMethodManager.hideSoftInputFromWindow(
                    activity.currentFocus?.windowToken,
                    0
                )
            } catch (e: Exception) {
            }
            findNavController().popBackStack()
        }
    }

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled on stop and
            // restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.subscriptionData.collectLatest {
                    viewModel.setProValue(it.isValidSubscription)
                }
            }
        }
    }

}
