/*
 * Shows filter tiles in a RecyclerView, each with a preview image loaded by Coil, a name, a pro
 * diamond and a selection stroke. Callers fill items and set onItemClickListener.
 * onCreateViewHolder hands that listener to each new holder. onBindViewHolder stores the row's
 * state on its holder, and a card tap passes that stored state back to the listener.
 */
package cosplay.ai.aieffects.edit.feature.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import databinding.ItemMelriVanBinding

class MelriVanItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers change this list directly and the adapter does not notify itself, so changes show
     * only after the caller notifies the adapter.
     */
    val items = ArrayList<MelriVanItemViewState>()

    var onItemClickListener: ((MelriVanItemViewState) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        val melriVanItemHolder = holder as ItemViewHolder
        val melriVanItemViewState = items[position]
        melriVanItemHolder.viewState = melriVanItemViewState

        melriVanItemHolder.binding.apply {
            imageViewPreview.load(melriVanItemViewState.filter.icon)

            textView.setText(melriVanItemViewState.filter.name)
            // The diamond shows only when isPro is exactly true. False or null hides it, and
            // INVISIBLE keeps its layout space.
            imageViewDiamond.visibility =
                if (melriVanItemViewState.filter.isPro == true) View.VISIBLE else View.INVISIBLE
            imageViewStroke.visibility =
                if (melriVanItemViewState.isSelected) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener is read once per holder, so a holder created before a later reassignment
        // keeps the old listener.
        val melriVanOnItemClickListener = onItemClickListener
        return ItemViewHolder.create(
            parent,
            melriVanOnItemClickListener
        )
    }

    class ItemViewHolder(
        val binding: ItemMelriVanBinding,
        val onClickListener: ((MelriVanItemViewState) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(
                parent: ViewGroup,
                onClickListener: ((MelriVanItemViewState) -> Unit)?
            ): ItemViewHolder {
                val binding = ItemMelriVanBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return ItemViewHolder(
                    binding,
                    onClickListener
                )
            }
        }

        /**
         * Set on every bind, so a tap reports the row currently shown by this recycled holder.
         * Taps before the first bind report nothing.
         */
        var viewState: MelriVanItemViewState? = null

        init {
            binding.cardViewItem.setOnClickListener {
                viewState?.let {
                    onClickListener?.invoke(it)
                }
            }
        }
    }
}
