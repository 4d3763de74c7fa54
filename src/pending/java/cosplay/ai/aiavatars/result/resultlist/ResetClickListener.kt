/*
 * Handles a click by hiding and zeroing the fragment's save progress views, then clearing the view
 * model's save state and cancelling its download job.
 */
package cosplay.ai.aiavatars.result.resultlist

import android.view.View
import cosplay.ai.uimodule.extensions.hide
import databinding.ResultListBinding

class ResetClickListener(val fragment: ResultListFragment) : View.OnClickListener {
	
	// Cancels the running save and resets its progress views
	override fun onClick(view: View?) {
		(fragment.binding as ResultListBinding?)?.saveProgressLayout?.hide()
		(fragment.binding as ResultListBinding?)?.saveProgressIndicator?.setProgress(0)
		(fragment.binding as ResultListBinding?)?.saveProgressText?.text = "0 %"

		// Zeroing the count and nulling the flow clears the progress state, so a later save begins
		// from nothing.
		fragment.viewModel.downloadedCount = 0
		fragment.viewModel.saveProcessFlow.value = null

		fragment.viewModel.saveCancelled = true
		fragment.viewModel.downloadJob?.cancel(null)
	}
}
