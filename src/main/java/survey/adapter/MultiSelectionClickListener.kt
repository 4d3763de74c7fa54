/*
 * Forwards a click on a multi-selection row to its holder's listener, passing the row's bound
 * data. Nothing happens when the listener is null.
 */
package survey.adapter

import android.view.View
import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.MultiSelectionData

class MultiSelectionClickListener(
    private val holder: MultiSelectionAdapterDelegate.MultiSelectionViewHolder,
    private val data: MultiSelectionData
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.listener?.invoke(data)
    }
}
