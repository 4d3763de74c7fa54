/*
 * Shows onboarding answer rows through the multi- and single-selection delegates and changes their
 * selection and gender flags in place. Each helper mutates the answer data objects already held in
 * currentList. It then calls notifyItemChanged for each affected position, passing the item as
 * payload, rather than submitting a new list.
 */
package onboarding.selection

import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.MultiSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.SingleSelectionData
import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData
import app.survey.adapter.BaseAdapter
import survey.adapter.MultiSelectionAdapterDelegate
import survey.adapter.SingleSelectionAdapterDelegate

/**
 * onItemClick defaults to null and is handed to BaseAdapter along with the two delegates.
 */
class OnboardingSelectionAdapter(
    val onItemClick: ((Any) -> Unit)? = null,
) : BaseAdapter(
    onItemClick,
    listOf(
        MultiSelectionAdapterDelegate(),
        SingleSelectionAdapterDelegate()
    )
) {
    fun clearSelections() {
        // Unselects every selection row and notifies each one, including rows that were already
        // unselected.
        currentList.forEachIndexed { position: Int, baseAdapterData: BaseAdapterData ->
            if (baseAdapterData is SingleSelectionData) {
                baseAdapterData.onboardingStepSingleSelectionAnswerData.selected = false
                notifyItemChanged(position, baseAdapterData)
            }
            if (baseAdapterData is MultiSelectionData) {
                baseAdapterData.onboardingStepMultiSelectionAnswerData.selected = false
                notifyItemChanged(position, baseAdapterData)
            }
        }
    }

    /**
     * Shows the new state of the tapped multi-selection row.
     */
    fun updateOptionSelections(selected: Boolean, genderTypeData: MultiSelectionData) {
        // Rows are matched by id, so only the first multi-selection row with that id changes. If
        // nothing matches, indexOfFirst returns -1 and the method returns without updating
        // anything.
        val position = currentList.indexOfFirst { it is MultiSelectionData && it.id == genderTypeData.id }
        if (position < 0) return
        (currentList[position] as MultiSelectionData).onboardingStepMultiSelectionAnswerData.selected = selected
        notifyItemChanged(position, currentList[position])
    }

    fun selectGender(selectedGender: String) {
        // Only rows whose gender differs are written and rebound. If two of three rows already
        // hold selectedGender, only one notifyItemChanged is issued.
        currentList.forEachIndexed { position: Int, baseAdapterData: BaseAdapterData ->
            if (baseAdapterData is MultiSelectionData && baseAdapterData.onboardingStepMultiSelectionAnswerData.gender != selectedGender) {
                baseAdapterData.onboardingStepMultiSelectionAnswerData.gender = selectedGender
                notifyItemChanged(position, baseAdapterData)
            }
            if (baseAdapterData is SingleSelectionData && baseAdapterData.onboardingStepSingleSelectionAnswerData.gender != selectedGender) {
                baseAdapterData.onboardingStepSingleSelectionAnswerData.gender = selectedGender
                notifyItemChanged(position, baseAdapterData)
            }
        }
    }
}
