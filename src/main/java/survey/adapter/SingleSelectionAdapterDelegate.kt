/*
 * Renders single-selection answer rows in a survey list. The delegate names SingleSelectionData
 * and the one-line layout, inflates that layout into an ImageTextDetailBinding, and passes each
 * bind to the inner view holder. The holder sets the label, picks a gender-specific avatar icon,
 * and shows selected or unselected styling. It ends by attaching a click listener that returns the
 * row's data to the listener supplied at creation.
 */
package survey.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elvalia.surveylibnew.newsurvey.onboarding.step.adapter.data.SingleSelectionData
import com.elvalia.surveylibnew.newsurvey.onboarding.step.model.GenderType
import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData
import kotlin.reflect.KClass
import surveylib.R
import survey.ui.binding.ImageTextDetailBinding
import app.survey.adapter.BaseAdapterRow as AdapterDelegate
import app.survey.adapter.BaseViewHolder as AdapterViewHolder
import app.survey.adapter.ItemProvider as DelegateAdapter

class SingleSelectionAdapterDelegate : AdapterDelegate() {

    override fun dataClass(): KClass<SingleSelectionData> = SingleSelectionData::class

    override fun layoutRes(): Int = R.layout.surveylib_row_item_one_line

    override fun bindViewHolder(holder: AdapterViewHolder<*, *>, data: BaseAdapterData, position: Int) {
        // The casts assume this holder and data came from this delegate; a mismatched pair throws
        // ClassCastException.
        val singleSelectionViewHolder = holder as SingleSelectionViewHolder
        val singleData = data as SingleSelectionData
        singleSelectionViewHolder.bind(singleData)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: DelegateAdapter,
        listener: ((Any) -> Unit)?
    ): AdapterViewHolder<*, *> {

        val binding = ImageTextDetailBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.surveylib_row_item_one_line, parent, false)
        )
        // The listener travels with the holder so SingleSelectionClickListener can invoke it
        // later.
        return SingleSelectionViewHolder(binding, listener)
    }

    inner class SingleSelectionViewHolder(
        binding: ImageTextDetailBinding,
        val listener: ((Any) -> Unit)?
    ) : AdapterViewHolder<SingleSelectionData, ImageTextDetailBinding>(binding) {

        override fun bind(data: BaseAdapterData) {
            val singleData = data as SingleSelectionData
            singleData.onboardingStepSingleSelectionAnswerData?.let { answer ->
                binding.labelText.text = answer.answer

                val genderType = GenderType.mapFromPath(answer.gender)
                // MALE and FEMALE prefer their own icon but fall back to icon when that is null.
                // For example, MALE with maleIcon null shows icon. Every other gender type uses
                // icon.
                val belongedIcon = when (genderType) {
                    GenderType.MALE -> answer.maleIcon ?: answer.icon
                    GenderType.FEMALE -> answer.femaleIcon ?: answer.icon
                    else -> answer.icon
                }

                // Clearing the avatar first keeps a recycled view from showing the previous row's
                // image when this answer has no icon or an unknown one.
                binding.avatarImage.setImageDrawable(null)
                belongedIcon?.let { icon ->
                    val resId = binding.avatarImage.context.resources.getIdentifier(
                        icon, "drawable",
                        binding.avatarImage.context.packageName
                    )

                    // getIdentifier returns 0 for an unknown name; the image then stays empty.
                    if (resId != 0) {
                        binding.avatarImage.setImageResource(resId)
                    }
                }

                // Both branches set the background and the badge, so recycled rows always reflect
                // this answer's selection state.
                if (answer.selected) {
                    binding.root.setBackgroundResource(R.drawable.surveylib_bg_row_item)
                    binding.badgeImage.setImageResource(R.drawable.surveylib_ic_selected)
                } else {
                    binding.root.setBackgroundResource(R.drawable.surveylib_bg_row_item_not_selected)
                    binding.badgeImage.setImageResource(R.drawable.surveylib_ic_not_selected)
                }
            }

            // This runs even when the answer data is null, so every bound row forwards clicks with
            // its data.
            binding.root.setOnClickListener(
                SingleSelectionClickListener(this, singleData)
            )
        }
    }

}
