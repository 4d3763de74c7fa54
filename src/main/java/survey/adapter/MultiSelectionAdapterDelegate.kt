/*
 * Renders multi-selection answer rows in a survey list. The delegate names its data class and
 * layout, inflates the two-line row into a CircleImageStepBinding, and passes each bind to the
 * inner view holder. The holder picks an icon for the answer's gender, fills the title and
 * subtitle, and switches between selected and unselected styling. It then attaches a click
 * listener that hands the row's data to the listener given when the holder was created.
 */
package survey.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.MultiSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.step.model.GenderType
import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData
import kotlin.reflect.KClass
import surveylib.R
import survey.ui.binding.CircleImageStepBinding
import app.survey.adapter.BaseAdapterRow as AdapterDelegate
import app.survey.adapter.BaseViewHolder as AdapterViewHolder
import app.survey.adapter.ItemProvider as DelegateAdapter

class MultiSelectionAdapterDelegate : AdapterDelegate() {

    override fun dataClass(): KClass<MultiSelectionData> = MultiSelectionData::class

    override fun layoutRes(): Int = R.layout.surveylib_row_item_two_line

    override fun bindViewHolder(holder: AdapterViewHolder<*, *>, data: BaseAdapterData, position: Int) {
        // Both casts rely on the caller pairing this delegate's own holder with
        // MultiSelectionData; any other type throws ClassCastException.
        val multiSelectionViewHolder = holder as MultiSelectionViewHolder
        val multiSelectionData = data as MultiSelectionData
        multiSelectionViewHolder.bind(multiSelectionData)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: DelegateAdapter,
        listener: ((Any) -> Unit)?
    ): AdapterViewHolder<*, *> {
        val binding = CircleImageStepBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.surveylib_row_item_two_line, parent, false)
        )
        // The optional listener is stored on the holder so MultiSelectionClickListener can reach
        // it through the holder.
        return MultiSelectionViewHolder(binding, listener)
    }

    inner class MultiSelectionViewHolder(
        binding: CircleImageStepBinding,
        val listener: ((Any) -> Unit)?
    ) : AdapterViewHolder<MultiSelectionData, CircleImageStepBinding>(binding) {

        override fun bind(data: BaseAdapterData) {
            val multiData = data as MultiSelectionData
            multiData.onboardingStepMultiSelectionAnswerData?.let { answer ->
                val genderType = GenderType.mapFromPath(answer.gender)
                // Each gendered icon falls back to the plain icon when it is null. For example,
                // FEMALE with femaleIcon null uses icon, and any other type always uses icon.
                val belongedIcon = when (genderType) {
                    GenderType.MALE -> answer.maleIcon ?: answer.icon
                    GenderType.FEMALE -> answer.femaleIcon ?: answer.icon
                    else -> answer.icon
                }

                // The icon is a drawable name rather than an id, so it is resolved against the
                // app's package at bind time.
                belongedIcon?.let {
                    binding.circleImage.setImageResource(
                        binding.root.context.resources.getIdentifier(
                            it, "drawable",
                            binding.root.context.packageName
                        )
                    )
                }

                binding.titleText.text = answer.answer
                binding.subtitleText.text = answer.answerExplanation

                // Both branches set the background and the state icon, so a recycled view does not
                // keep the previous row's selection look.
                if (answer.selected) {
                    binding.root.setBackgroundResource(R.drawable.surveylib_bg_row_item)
                    binding.iconImage.setImageResource(R.drawable.surveylib_ic_selected)
                } else {
                    binding.root.setBackgroundResource(R.drawable.surveylib_bg_row_item_not_selected)
                    binding.iconImage.setImageResource(R.drawable.surveylib_ic_not_selected)
                }
            }

            // This is set outside the let, so a row whose answer data is null still reports clicks
            // with its data.
            binding.root.setOnClickListener(
                MultiSelectionClickListener(this, multiData)
            )
        }
    }
}
