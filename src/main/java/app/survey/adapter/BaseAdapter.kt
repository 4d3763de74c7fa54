/*
 * Drives a RecyclerView ListAdapter from a list of row types. Each row type claims items by data
 * class, supplies a view type, and creates and binds its holders. Every lookup is a linear search
 * where the first match wins, so rowTypes should run from the most specific data class to the
 * least.
 */
package app.survey.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData

abstract class BaseAdapter(
    val clickListener: ((Any) -> Unit)?,
    val rowTypes: List<BaseAdapterRow>
) : ListAdapter<BaseAdapterData, BaseViewHolder<*, *>>(AdapterDiffCallback), ItemProvider {

    /**
     * An item that no row type claims throws RuntimeException. For example, a subclass item
     * matches its superclass's row if that row is listed before the subclass row.
     */
    override fun getItemViewType(position: Int): Int =
        rowTypes.find { it.dataClass().isInstance(getItem(position)) }?.layoutRes()
            ?: throw RuntimeException()


    override fun onBindViewHolder(holder: BaseViewHolder<*, *>, position: Int) =
        rowTypes.find { it.dataClass().isInstance(getItem(position)) }
            ?.bindViewHolder(holder, getItem(position), position)
            ?: throw RuntimeException()

    /**
     * If two rows share a view type, the first one always creates the holder, so view types must
     * be unique across rowTypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<*, *> =
        rowTypes.find { it.layoutRes() == viewType }?.createViewHolder(parent, this, clickListener) ?: throw RuntimeException()


    override fun onViewAttachedToWindow(holder: BaseViewHolder<*, *>) {
        super.onViewAttachedToWindow(holder)
    }

    @Suppress("RedundantOverride")
    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*, *>) {
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder<*, *>) {
    }
}
