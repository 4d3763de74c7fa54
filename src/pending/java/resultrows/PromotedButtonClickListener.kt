/*
 * Routes a tap by type to either a promoted row holder or a paywall fragment. Target and payload
 * are cast with as, so they must match the type, or the tap throws ClassCastException.
 */
package resultrows

import android.view.View
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultPromotedData
import cosplay.ai.core.base.network.Status
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import cosplay.ai.uimodule.extensions.debounceClick
import paywallbinding.PaywallBinding

// Shared click listener: type 0 handles the promoted row click, any other type the paywall restore click.
class PromotedButtonClickListener(
    val type: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val holder = target as PromotedAdapterDelegate.PromotedViewHolder
                val data = payload as ResultPromotedData

                holder.listener?.invoke(data)
            }
            else -> {
                val fragment = target as DefaultPaywallFragment
                val binding = payload as PaywallBinding

                // The restore path runs only while the view model status is SUCCESS. It logs the
                // restore with the paywall origin, paywall and filter ids, disables the fragment's
                // controls, calls refresh, and passes 1000 ms to debounceClick on the restore
                // view.
                if (fragment.viewModel.status.value == Status.SUCCESS) {
                    fragment.viewModel.paywallEvent.logRestore(
                        originId = fragment.viewModel.paywallData.paywallOrigin.originId,
                        paywallID = fragment.viewModel.paywallData.paywallID.paywallID,
                        filterID = fragment.viewModel.paywallData.filterID
                    )

                    fragment.disableControls()
                    fragment.viewModel.refresh()

                    binding.restore.debounceClick(1000L)
                }
            }
        }
    }
}
