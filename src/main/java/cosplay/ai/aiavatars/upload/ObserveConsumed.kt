/*
 * Collects the view model's upload process flow into a ProcessCollector only while the fragment is
 * at least STARTED.
 */
package cosplay.ai.aiavatars.upload

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun UploadFragment.observeConsumedWhenStarted() {
   repeatOnLifecycle(Lifecycle.State.STARTED) {
       viewModel.uploadProcessFlow.collect(ProcessCollector(fragment = this@observeConsumedWhenStarted, scope = this))
   }
}
