/*
 * RecyclerView adapter that shows one image per SSData entry in items. Each row is inflated from a
 * data-binding layout and filled by Picasso.
 */
package app.lanvitec.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.elvalia.dialogslib.lanvitec.ui.main.SSData
import com.squareup.picasso.Picasso
import bindings.DialogslibItemLanviTecPreviewSsBinding as ItemCrossPromoPreviewSsBinding
import dialogslib.R

class LanviTecPreviewAdapter : RecyclerView.Adapter<LanviTecPreviewAdapter.ViewHolder>() {
    /**
     * getItemCount reads this list directly, so callers that change it must also call a notify
     * method for the rows to refresh.
     */
    val items = arrayListOf<SSData>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]

        with(holder) {
            // Picasso loads drawableId asynchronously into the recycled row's image view.
            Picasso.get().load(data.drawableId)
                .into(binding.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding =
            DataBindingUtil.inflate<ItemCrossPromoPreviewSsBinding>(
                LayoutInflater.from(parent.context),
                R.layout.dialogslib_item_cross_promo_preview_ss,
                parent,
                false,
            )

        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemCrossPromoPreviewSsBinding) :
        RecyclerView.ViewHolder(binding.root)
}
