/*
 * A grid adapter with a single delegate, StepImageDelegate. It binds each StepImageData to
 * row_step_one_image: the picture comes from resourceId and the badge from checkImage, which is a
 * three-way Boolean.
 */
package stepsadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cosplay.ai.aiavatars.steps.adapter.StepImageData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import databinding.RowStepOneImageBinding
import resources.R
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.RowAdapter
import ui.adapter.core.AdapterContext

/** A grid of example selfies on step two. */
class StepImageAdapter(listener: ((Any) -> Unit)? = null) : RowAdapter(listener, listOf(StepImageDelegate()))

/** An example selfie; a good one is marked with a tick, a bad one with a cross, a similar one not at all. */
class StepImageDelegate : AdapterDelegate() {
    override fun getDataClass() = StepImageData::class
    override fun getLayoutId() = R.layout.row_step_one_image

    override fun createViewHolder(parent: ViewGroup, adapter: AdapterContext, clickListener: ((Any) -> Unit)?): BaseViewHolder =
        object : BaseViewHolder(RowStepOneImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
            override fun bindItem(data: BaseAdapterData, position: Int) {
                data as StepImageData
                val row = binding as RowStepOneImageBinding
                // Runs only when resourceId is not null. Otherwise the view keeps whatever image
                // it last held.
                data.resourceId?.let { row.image.setImageResource(it) }
                // With checkImage true, the badge is visible and shows the check. With false, it
                // is visible and shows the cross. With null, it is hidden.
                row.icDone.visibility = if (data.checkImage == null) View.GONE else View.VISIBLE
                // A drawable is set even when the badge is hidden. For null this picks the cross,
                // which stays out of sight because of the GONE above.
                row.icDone.setImageResource(if (data.checkImage == true) R.drawable.ic_animated_check else R.drawable.ic_animated_cross)
            }
        }

    /**
     * Passes straight to holder.bind with no cast, because the casting happens inside the holder's
     * own bindItem.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) = holder.bind(data, position)
}
