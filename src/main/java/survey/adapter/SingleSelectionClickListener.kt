/*
 * Passes a click on a single-selection row to the holder's listener along with that row's data. It
 * does nothing if no listener was given.
 */
package survey.adapter

import android.view.View
import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.SingleSelectionData

class SingleSelectionClickListener(
    private val holder: SingleSelectionAdapterDelegate.SingleSelectionViewHolder,
    private val data: SingleSelectionData
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.listener?.invoke(data)
    }
}
