/*
 * Shows a row of screenshot images from items, loading each item's drawableId into the holder's
 * icon with Picasso. Each holder reports taps on its icon to itemClickListener, passing its
 * adapter position. The listener is captured when a holder is created, so it must be set before
 * the list is laid out, and later changes reach only new holders. The adapter never calls notify
 * methods itself, so callers must do so after changing items.
 */
package com.elvalia.dialogslib.lanvitec.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import bindings.DialogslibItemLanviTecSsBinding as DialogslibItemCrossPromoSsBinding
import app.resources6.DimenRes as DimenIds
import com.elvalia.dialogslib.R

class LanviTecSsAdapter : RecyclerView.Adapter<LanviTecSsAdapter.SsViewHolder>() {
    val items: ArrayList<SSData> = ArrayList()

    class SsViewHolder(
        callback: ((Int) -> Unit)?, val binding: DialogslibItemCrossPromoSsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Rounds the icon's corners once per holder, using the dimension resource converted from
        // pixels to Float.
        init {
            binding.icon.apply {
                // Rounds the icon corners with the configured radius
                val appearanceModel = shapeAppearanceModel.toBuilder()

                appearanceModel.setAllCornerSizes(
                    itemView.context.resources.getDimensionPixelSize(DimenIds.dialogslibLanviTecAppIconCornerRadius)
                        .toFloat()
                )

                shapeAppearanceModel = appearanceModel.build()
                setOnClickListener(PositionClickListener(callback, this@SsViewHolder))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SsViewHolder {
        return SsViewHolder(
            itemClickListener,
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.dialogslib_item_cross_promo_ss,
                parent,
                false
            )
        )
    }


    var itemClickListener: ((Int) -> Unit)? = null


    override fun onBindViewHolder(
        holder: SsViewHolder, position: Int
    ) {
        val item = items[position]
        Picasso.get().load(item.drawableId).into(holder.binding.icon)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

}
