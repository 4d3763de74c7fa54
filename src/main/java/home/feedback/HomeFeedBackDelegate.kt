/*
 * Adapter delegate that renders HomeFeedBackData rows with ProfileCardBinding. createViewHolder
 * inflates the binding and stores the adapter's item-click callback in the holder. bindViewHolder
 * casts the holder and the data and forwards them to the holder's bind. Tapping the description
 * text reports the row's data through the stored callback.
 */
package home.feedback

import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import cosplay.ai.home.R
import cosplay.ai.home.adapter.feedback.HomeFeedBackData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import app.ui.binding2.ProfileCardBinding
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder

class HomeFeedBackDelegate : AdapterDelegate() {

    override fun getDataClass() = HomeFeedBackData::class
    override fun getLayoutId() = R.layout.row_home_ai_feedback
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as HomeFeedBackViewHolder).bind(data as HomeFeedBackData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        itemClickListener: ((Any) -> Unit)?
    ): BaseViewHolder {
        val binding =
            ProfileCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeFeedBackViewHolder(binding, itemClickListener)
    }

    inner class HomeFeedBackViewHolder(
        binding: ProfileCardBinding,
        val onItemClick: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

        /**
         * Only non-null fields are applied. When a holder is reused, a null URL, title or button
         * text leaves that view showing whatever an earlier bind set.
         */
        override fun bindItem(data: BaseAdapterData, position: Int) {
            data as HomeFeedBackData
            binding as ProfileCardBinding
            data.url?.let {
                binding.avatarImage.setUrlImage(it, R.drawable.bg_image_place_holder_12, 12)
            }
            data.title?.let {
                binding.nameText.text = it
            }
            data.buttonText?.let {
                binding.descriptionText.text = it
            }
            // A new listener is set on each bind, so a click reports this row's current data.
            binding.descriptionText.setOnClickListener(FeedbackClickListener(this, data))
        }
    }
}
