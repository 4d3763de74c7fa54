package ui.adapter

import android.view.ViewGroup
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import kotlin.reflect.KClass
import ui.adapter.core.AdapterContext

/**
 * One row type of a RowAdapter: it claims the items of its data class, uses its layout id as the
 * view type, and creates and binds its holders.
 */
abstract class AdapterDelegate {
    /** Whether the rows keep their ids (set by delegates whose item ids are fixed). */
    var hasStableIds = false

    abstract fun getDataClass(): KClass<out BaseAdapterData>

    abstract fun getLayoutId(): Int

    abstract fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        clickListener: ((Any) -> Unit)?
    ): BaseViewHolder

    abstract fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int)
}
