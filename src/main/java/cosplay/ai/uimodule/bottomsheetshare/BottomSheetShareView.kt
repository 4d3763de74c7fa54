/*
 * Hosts a fixed two-entry share menu inside a RecyclerView and forwards taps as
 * BottomSheetShareType values. Construction inflates the recycler layout into this view, attaches
 * the adapter and fills it with a WhatsApp row followed by a general download row. The adapter
 * reports clicks to resultClicked, which reads listener at tap time, so a listener set after
 * construction still receives taps.
 */
package cosplay.ai.uimodule.bottomsheetshare

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cosplay.ai.uimodule.bottomsheetshare.data.BottomSheetShareItemData
import cosplay.ai.uimodule.bottomsheetshare.data.BottomSheetShareType
import app.ui.panel.RecyclerBinding
import app.resources6.DrawableIds
import app.resources6.StringResources

class BottomSheetShareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Setting it also reattaches the same adapter with a fresh LinearLayoutManager. While it is
     * null, taps are ignored.
     */
    var listener: ((item: BottomSheetShareType) -> Unit)? = null
        set(value) {
            field = value

            binding.recyclerView.apply {
                adapter = bottomSheetShareAdapter
                layoutManager = LinearLayoutManager(binding.root.context)
            }
        }

    /**
     * Declared before the init block so it is already initialized when init first reads it.
     * attachToRoot is true, so the inflated layout becomes a child of this view.
     */
    private val binding: RecyclerBinding =
        RecyclerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Built on first use, which happens in init. It keeps a reference to resultClicked and uses it
     * for all its rows.
     */
    private val bottomSheetShareAdapter: BottomSheetShareAdapter by lazy {
        BottomSheetShareAdapter(::resultClicked)
    }

    init {
        binding.recyclerView.apply {
            adapter = bottomSheetShareAdapter
            layoutManager = LinearLayoutManager(binding.root.context)
        }

        // List order sets display order, so WhatsApp comes first. The ids are "whatsapp" and
        // "general".
        bottomSheetShareAdapter.setItems(
            arrayListOf(
                BottomSheetShareItemData(
                    "whatsapp",
                    BottomSheetShareType.WhatsApp(
                        text = StringResources.add_to_whatsapp,
                        icon = DrawableIds.ic_whatsapp,
                    ),
                ),
                BottomSheetShareItemData(
                    "general",
                    BottomSheetShareType.General(
                        text = StringResources.download_all_images,
                        icon = DrawableIds.ic_save_new,
                    ),
                ),
            )
        )
    }

    private fun resultClicked(item: Any) {
        // Click payloads that are not BottomSheetShareItemData match no branch and are dropped.
        when (item) {
            is BottomSheetShareItemData -> {
                listener?.invoke(item.bottomSheetShareType)

            }
        }
    }

}
