/*
 * Base holder whose item view is the root of its binding object.
 */
package app.survey.adapter

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData

import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<D : BaseAdapterData, T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: BaseAdapterData)

}
