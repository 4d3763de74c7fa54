package cosplay.ai.core.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.DialogFragment

/**
 * BaseFragment's API for a DialogFragment: the subclass makes the binding, which lives between
 * onCreateView and onDestroyView, and its view model hears the subscription state while the view
 * is started.
 */
abstract class BaseDialogFragment<VB : ViewBinding, VM : BaseViewModel> : DialogFragment() {
    var binding: VB? = null

    abstract val viewModel: VM

    abstract fun createBinding(): VB?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = createBinding()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectProState(viewModel)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
