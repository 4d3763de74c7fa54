/*
 * Base holder whose item view is the root of its binding object.
 */
package app.survey.adapter

import androidx.recyclerview.widget.RecyclerView

import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData

import androidx.viewbinding.ViewBinding as a_2

abstract class BaseViewHolder<D : BaseAdapterData, T : a_2>(val binding: T) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(data: BaseAdapterData)

}
