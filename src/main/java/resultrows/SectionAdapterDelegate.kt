/*
 * Renders category header rows. The delegate maps SectionData to row_section_result and builds
 * SectionViewHolder, whose bind sets the header's padding by list position and then shows the
 * category text. The adapter's listener is kept on the holder, but the header sets no click
 * handler.
 */
package resultrows

import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import cosplay.ai.aiavatars.result.resultlist.adapter.SectionData
import cosplay.ai.core.extensions.capitalize
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import com.elvalia.surveylibnew.newsurvey.util.extensions.dpToPx
import kotlin.reflect.KClass
import resultbinding.RowSectionBinding
import cosplay.ai.art.generator.R

class SectionAdapterDelegate : AdapterDelegate() {


    override fun getDataClass(): KClass<SectionData> {
        return SectionData::class
    }

    override fun getLayoutId(): Int {
        return R.layout.row_section_result
    }

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        (holder as SectionViewHolder).bind(data as SectionData, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapterContext: AdapterContext,
        listener: ((Any) -> Unit)?
    ): BaseViewHolder {
        val binding = RowSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SectionViewHolder(
            binding,
            listener
        )
    }

    class SectionViewHolder(
        binding: RowSectionBinding,
        val listener: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {
        override fun bindItem(data: BaseAdapterData, position: Int) {
            (data as SectionData)

            with(binding as RowSectionBinding) {

                // Position 0 gets 8dp top padding and every later header gets 18dp, so later
                // headers stand further from the items above them. Bottom padding is 2dp in both
                // cases, converted to pixels by dpToPx.
                when (position) {
                    0 -> {
                        tvSection.setPadding(0, 8.dpToPx(), 0 ,2.dpToPx())
                    }

                    else -> {
                        tvSection.setPadding(0, 18.dpToPx(), 0 ,2.dpToPx())
                    }
                }

                try {
                    // A null category shows an empty string, so a reused holder does not keep an
                    // earlier header's text.
                    tvSection.text = data.category?.capitalize() ?: ""
                } catch (e: Exception) {
                }
            }
        }
    }
}
