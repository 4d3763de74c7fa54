package onboarding.selection

import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.MultiSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.SingleSelectionData
import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData
import selection.BaseSelectionAdapter
import survey.adapter.MultiSelectionAdapterDelegate
import survey.adapter.SingleSelectionAdapterDelegate

class OnboardingSelectionAdapter(
    val onItemClick: ((Any) -> Unit)? = null,
) : BaseSelectionAdapter(
    onItemClick,
    listOf(
        MultiSelectionAdapterDelegate(),
        SingleSelectionAdapterDelegate()
    )
) {
    fun clearSelections() {
        // Only single- and multi-selection rows are reset; other row types in the list keep their
        // state and get no change notification.
        differ.currentList.forEachIndexed { position: Int, baseAdapterData: BaseAdapterData ->
            if (baseAdapterData is SingleSelectionData) {
                baseAdapterData.onboardingStepSingleSelectionAnswerData.selected = false
                // The changed item is passed as payload so the bound holder can apply a partial
                // rebind instead of a full one.
                notifyItemChanged(position, baseAdapterData)
            }
            if (baseAdapterData is MultiSelectionData) {
                baseAdapterData.onboardingStepMultiSelectionAnswerData.selected = false
                notifyItemChanged(position, baseAdapterData)
            }
        }
    }

    /**
     * Rows whose gender already matches are skipped, so calling this twice with the same value
     * triggers no redraws.
     */
    fun selectGender(selectedGender: String) {
        differ.currentList.forEachIndexed { position: Int, baseAdapterData: BaseAdapterData ->
            if (baseAdapterData is MultiSelectionData && baseAdapterData.onboardingStepMultiSelectionAnswerData.gender != selectedGender) {
                // The answer data is mutated in place, so the list the differ holds sees the new
                // gender without a new submission.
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
