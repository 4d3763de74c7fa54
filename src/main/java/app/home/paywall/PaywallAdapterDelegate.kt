/*
 * Builds and binds upgrade paywall rows for a delegate-based list adapter. createViewHolder
 * inflates the row layout, insists that every expected child view exists, and wraps the views it
 * finds in a PaywallItemBinding. A PaywallViewHolder holds that binding together with the item
 * click callback. On bind, the holder loads the item image with Glide and copies a non-null title
 * and subtitle into the header and explain views. It then installs a PaywallClickListener that
 * sends row clicks back through that callback.
 */
package app.home.paywall

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.ui.binding2.PaywallItemBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import cosplay.ai.home.HomeIds
import cosplay.ai.home.HomeLayouts
import cosplay.ai.home.adapter.upgrade.HomeUpgradePaywallData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.adapter.AdapterDelegate
import ui.adapter.BaseViewHolder
import ui.adapter.core.AdapterContext
import kotlin.reflect.KClass

class PaywallAdapterDelegate : AdapterDelegate() {

    inner class PaywallViewHolder(
        binding: PaywallItemBinding,
        val onItemClick: ((Any) -> Unit)?
    ) : BaseViewHolder(binding) {

        override fun bindItem(data: BaseAdapterData, pos: Int) {
            // These are casts, not checks, so data of any other type throws ClassCastException;
            // only HomeUpgradePaywallData, the type getItemClass declares, may reach this holder.
            val item = data as HomeUpgradePaywallData
            val itemBinding = binding as PaywallItemBinding

            //image
            val image = itemBinding.icon
            val frame = itemBinding.root
            Glide
                .with(frame.context)
                .load(item.image)
                .into(image)

            //title
            val title = item.title
            // A null title or subtitle leaves whatever text the view already shows, which on a
            // recycled row is the previous item's text.
            title?.let {
                itemBinding.header.text = it
            }

            //subtitle
            val subtitle = item.subtitle
            subtitle?.let {
                itemBinding.explain.text = it
            }

            //listener
            frame.setOnClickListener(
                PaywallClickListener(
                    holder = this,
                    data = item
                )
            )
        }
    }

    override fun getDataClass(): KClass<HomeUpgradePaywallData> {
        return HomeUpgradePaywallData::class
    }

    override fun getLayoutId(): Int {
        return HomeLayouts.row_home_upgrade_paywall
    }

    override fun bindViewHolder(viewHolder: BaseViewHolder, item: BaseAdapterData, position: Int) {
        // Both casts assume the holder came from createViewHolder and the item matches
        // getItemClass; anything else throws ClassCastException.
        val holder = viewHolder as PaywallViewHolder
        val data = item as HomeUpgradePaywallData
        holder.bind(data, position)
    }

    override fun createViewHolder(
        parent: ViewGroup,
        adapter: AdapterContext,
        onItemClick: ((Any) -> Unit)?
    ): BaseViewHolder {
        // The row is inflated against parent to get its layout params but is not attached, because
        // the list attaches rows itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(HomeLayouts.row_home_upgrade_paywall, parent, false)

        //look up every required child view, the last id tried names the missing one
        var id = HomeIds.explain
        // Each non-null result moves id on to the next view to check, so at the first null id
        // still names the view that failed. For example, if header is absent, id is HomeIds.header
        // when the nesting is left, and the exception below reports it.
        val explain = ViewBindings.findChildViewById<TextView>(view, id)
        if (explain != null) {
            id = HomeIds.glBottom
            // The four guidelines only have to exist; the binding does not keep them.
            if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                id = HomeIds.glEnd
                if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                    id = HomeIds.glStart
                    if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                        id = HomeIds.glTop
                        if (ViewBindings.findChildViewById<Guideline>(view, id) != null) {
                            id = HomeIds.header
                            val header = ViewBindings.findChildViewById<TextView>(view, id)
                            if (header != null) {
                                id = HomeIds.icon
                                val icon = ViewBindings.findChildViewById<ImageView>(view, id)
                                if (icon != null) {
                                    // The root is cast to ConstraintLayout, so a layout with any
                                    // other root type throws ClassCastException here.
                                    val viewBinding = PaywallItemBinding(view as ConstraintLayout, explain, header, icon)
                                    return PaywallViewHolder(viewBinding, onItemClick)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the failing id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
