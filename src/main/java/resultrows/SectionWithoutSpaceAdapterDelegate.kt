/*
 * Claims SectionDataWithoutSpace items and shows each as a lone TextView, the root of the inflated
 * layout. createViewHolder wraps that view in a one-line ViewBinding, and bindItem writes the
 * item's category into it.
 */
package resultrows

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cosplay.ai.aiavatars.result.resultlist.adapter.SectionDataWithoutSpace
import cosplay.ai.art.generator.R
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import kotlin.reflect.KClass
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext

/** The promoted block's title row: the section's title with no space above it. */
class SectionWithoutSpaceAdapterDelegate : AdapterDelegate() {
    override fun getDataClass(): KClass<SectionDataWithoutSpace> = SectionDataWithoutSpace::class

    override fun getLayoutId(): Int = R.layout.row_section_result_without_space

    /**
     * The cast holds because createViewHolder only ever returns Holder.
     */
    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as Holder).bind(data, position)
    }

    override fun createViewHolder(parent: ViewGroup, adapterContext: AdapterContext, listener: ((Any) -> Unit)?): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_section_result_without_space, parent, false) as TextView
        // ViewBinding's only method is getRoot, so a lambda returning the view implements it. The
        // holder then reaches the TextView through binding.root.
        return Holder(ViewBinding { view })
    }

    class Holder(binding: ViewBinding) : BaseViewHolder(binding) {
        /**
         * A null category writes an empty string, so a recycled row never keeps the previous
         * title.
         */
        override fun bindItem(data: BaseAdapterData, position: Int) {
            (binding.root as TextView).text = (data as SectionDataWithoutSpace).category ?: ""
        }
    }
}
