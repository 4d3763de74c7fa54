package cosplay.ai.core.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * BaseFragment's API for a BottomSheetDialogFragment: the subclass makes the binding, which lives between
 * onCreateView and onDestroyView, and its view model hears the subscription state while the view
 * is started.
 */
abstract class BaseBottomSheetDialogFragment<VB : ViewBinding, VM : BaseViewModel> : BottomSheetDialogFragment() {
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
