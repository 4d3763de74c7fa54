package cosplay.ai.aiavatars.steps.selectstyle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// While started, navigates on as soon as a pending result arrives and clears it afterwards.
fun SelectStyleFragment.opennext() {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // collectLatest cancels handling of an older value once a newer one arrives.
            viewModel.pendingResult.collectLatest { entity ->
                if (entity != null) {
                    navigateTo(ActionSelectStyleToUploadNav(entity))
                    // Clearing after navigating stops a restart from delivering the same result
                    // again, which would navigate twice.
                    viewModel.pendingResult.value = null
                }
            }
        }
    }
}
