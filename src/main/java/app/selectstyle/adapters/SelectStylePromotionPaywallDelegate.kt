/*
 * Adapter delegate for promotion paywall rows that show a single image. createViewHolder inflates
 * ImageOnlyBinding and gives the click callback to PaywallViewHolder, and bindViewHolder casts
 * both arguments and calls bind. On bindItem the holder loads the item's image with Glide and sets
 * a PaywallClickListener, which passes the same data item back through the holder's callback.
 */
package app.selectstyle.adapters

import ui.adapter.core.AdapterContext
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import cosplay.ai.aiavatars.steps.selectstyle.adapter.SelectStylePromotionPaywallData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ui.binding.ImageOnlyBinding
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import kotlin.reflect.KClass

class SelectStylePromotionPaywallDelegate() :
    AdapterDelegate() {

    init {
        // Sets the inherited hasStableIds flag to true for this delegate.
        this.hasStableIds = true
    }

    override fun getDataClass(): KClass<SelectStylePromotionPaywallData> = SelectStylePromotionPaywallData::class

    override fun getLayoutId() = avatars.R.layout.row_select_promotion_paywall

    override fun bindViewHolder(holder: BaseViewHolder, data: BaseAdapterData, position: Int) {
        // Unchecked casts: a holder or data item of another type throws ClassCastException.
        val data = data as SelectStylePromotionPaywallData
        (holder as PaywallViewHolder).bind(data, position)
    }

    override fun createViewHolder(parent: ViewGroup, adapter: AdapterContext, clickCallback: ((Any) -> Unit)?): BaseViewHolder {
        val binding = ImageOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaywallViewHolder(binding, clickCallback)
    }

    class PaywallViewHolder(binding: ImageOnlyBinding, val clickCallback: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {
        override fun bindItem(data: BaseAdapterData, position: Int) {
            val data = data as SelectStylePromotionPaywallData
            with(binding as ImageOnlyBinding) {
                val imageView: ImageView = imageView
                val root= root

                // Glide is scoped to the row's context, and it loads the item's image field into
                // the row's image view.
                Glide.with(root.context).load(data.image).into(imageView)

                // A new listener is set on each bind, so a recycled row reports the item it was
                // most recently bound to.
                root.setOnClickListener(PaywallClickListener(this@PaywallViewHolder, data))
            }
        }
    }
}
