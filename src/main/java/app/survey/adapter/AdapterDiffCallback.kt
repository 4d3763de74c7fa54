package app.survey.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.elvalia.surveylibnew.newsurvey.util.base.BaseAdapterData

/** Rows are the same item when class and id match, and unchanged when they are equal. */
object AdapterDiffCallback : DiffUtil.ItemCallback<BaseAdapterData>() {
    override fun areItemsTheSame(oldItem: BaseAdapterData, newItem: BaseAdapterData) =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BaseAdapterData, newItem: BaseAdapterData) = oldItem == newItem
}
