/*
 * One row type of a BaseAdapter: the data class it claims, its layout (also its view type), and how
 * it creates and binds its holders.
 */
package app.survey.adapter

import android.view.ViewGroup
import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData
import kotlin.reflect.KClass

abstract class BaseAdapterRow {
    abstract fun dataClass(): KClass<out BaseAdapterData>

    abstract fun layoutRes(): Int

    abstract fun createViewHolder(
        parent: ViewGroup,
        adapter: ItemProvider,
        listener: ((Any) -> Unit)?
    ): BaseViewHolder<*, *>

    abstract fun bindViewHolder(holder: BaseViewHolder<*, *>, data: BaseAdapterData, position: Int)
}
