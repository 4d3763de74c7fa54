package cosplay.ai.core.base.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * What BaseFragment does in onViewCreated, for the dialog bases: while the view is started, each
 * subscription value sets the view model's pro flag.
 */
internal fun Fragment.collectProState(viewModel: BaseViewModel) {
    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.subscriptionData.collectLatest {
                viewModel.setProValue(it.isValidSubscription)
            }
        }
    }
}
