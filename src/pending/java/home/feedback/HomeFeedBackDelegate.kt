package home.feedback

import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import cosplay.ai.home.R
import cosplay.ai.home.adapter.feedback.HomeFeedBackData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import databinding.RowHomeAiFeedbackBinding
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class HomeFeedBackDelegate : AdapterDelegate() {

    init {
        // Stable ids let the adapter keep views matched to items across updates.
        hasStableIds = true
    }

    override val itemClass = HomeFeedBackData::class
    override val layoutId = R.layout.row_home_ai_feedback
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as HomeFeedBackViewHolder).bind(data as HomeFeedBackData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        itemClickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
        val binding =
            RowHomeAiFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeFeedBackViewHolder(binding, itemClickListener)
    }

    inner class HomeFeedBackViewHolder(
        binding: RowHomeAiFeedbackBinding,
        val onItemClick: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

        /**
         * Fields that are null keep whatever the recycled view last showed, because only non-null
         * values are written.
         */
        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as HomeFeedBackData
            binding as RowHomeAiFeedbackBinding
            data.url?.let {
                // When an image loads, it uses the 12 placeholder and a corner value of 12.
                binding.image.setUrlImage(it, false, app.resources6.R.drawable.bg_image_place_holder_12, 12)
            }
            data.title?.let {
                binding.header.text = it
            }
            data.buttonText?.let {
                binding.continueBtn.text = it
            }
            // A new listener is attached on every bind, so a click always reports the item that is
            // currently bound.
            binding.continueBtn.setOnClickListener(FeedbackClickListener(this, data))
        }
    }
}
