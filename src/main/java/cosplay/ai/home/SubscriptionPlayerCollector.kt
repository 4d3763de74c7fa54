/*
 * Prepares the home item list for the current subscription state and pushes it to the fragment's
 * section adapter. Each of the three paths walks the items and gives every video and square video
 * item that lacks a player a looping, muted ExoPlayer. It then submits the list and forces a full
 * rebind. Only a verified trial subscription changes the list, removing grid items whose deeplink
 * is for standard usage. A null item list or a missing adapter makes the call do nothing.
 */
package cosplay.ai.home

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.home.adapter.section.Home4GridData
import cosplay.ai.home.adapter.section.Home4GridVideoData
import cosplay.ai.home.adapter.section.Home4GridVideoSquareData

class SubscriptionPlayerCollector(private val fragment: FeatureDetailFragment) {

    /**
     * SubscriptionPlayerLauncher calls this for each subscription emission. Players already
     * attached to an item are kept, so repeated calls never create a second player for the same
     * item.
     */
    suspend operator fun invoke(data: SubscriptionData) {
        // An invalid subscription still shows every item, including grid items meant for standard
        // usage.
        if (!data.isValidSubscription) {
            fragment.viewModel.homeItemsFlow.value?.let {
                val adapter = fragment.sectionAdapter
                if (adapter != null) {
                    it.forEach { data ->
                        if (data is Home4GridVideoData && data.player == null) {
                            // requireContext throws IllegalStateException when the fragment is
                            // detached; the catch absorbs that and any builder failure.
                            try {
                                data.player = ExoPlayer.Builder(fragment.requireContext()).build().apply {
                                    // REPEAT_MODE_ONE loops the item's media, and volume 0 mutes
                                    // it.
                                    repeatMode = Player.REPEAT_MODE_ONE
                                    volume = 0f
                                }
                            } catch (e: Exception) {
                                // the item stays without a player
                            }
                        } else if (data is Home4GridVideoSquareData && data.player == null) {
                            try {
                                data.player = ExoPlayer.Builder(fragment.requireContext()).build().apply {
                                    repeatMode = Player.REPEAT_MODE_ONE
                                    volume = 0f
                                }
                            } catch (e: Exception) {
                                // the item stays without a player
                            }
                        }
                    }
                    // This is the same list read from homeItemsFlow, with players set in place on
                    // its items.
                    adapter.submitList(it)
                    // Rebinds every row so the views see the players assigned above.
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            // A verified TRIAL status is the only case that filters the list. For example, grid
            // items with deeplink usage STANDARD, TRIAL and a null deeplink become the last two,
            // because a null deeplink never equals STANDARD.
            if (data is SubscriptionData.Verified && data.subStatusType == SubStatusType.TRIAL) {
                fragment.viewModel.homeItemsFlow.value?.let { items ->
                    val adapter = fragment.sectionAdapter
                    if (adapter != null) {
                        // drop grid items whose deeplink is meant for STANDARD usage
                        val newList = items.filter { item ->
                            !(item is Home4GridData && item.deeplink?.usage_state == "STANDARD")
                        }
                        // Items removed by the filter are skipped here and get no new player.
                        newList.forEach { data ->
                            if (data is Home4GridVideoData && data.player == null) {
                                try {
                                    data.player = ExoPlayer.Builder(fragment.requireContext()).build().apply {
                                        repeatMode = Player.REPEAT_MODE_ONE
                                        volume = 0f
                                    }
                                } catch (e: Exception) {
                                    // the item stays without a player
                                }
                            } else if (data is Home4GridVideoSquareData && data.player == null) {
                                try {
                                    data.player = ExoPlayer.Builder(fragment.requireContext()).build().apply {
                                        repeatMode = Player.REPEAT_MODE_ONE
                                        volume = 0f
                                    }
                                } catch (e: Exception) {
                                    // the item stays without a player
                                }
                            }
                        }
                        // The filtered copy is submitted while homeItemsFlow keeps the full list,
                        // so a later emission taking another branch submits the removed items
                        // again.
                        adapter.submitList(newList)
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                // Verified non-trial and any other valid states submit the list unchanged after
                // the player setup.
                fragment.viewModel.homeItemsFlow.value?.let {
                    val adapter = fragment.sectionAdapter
                    if (adapter != null) {
                        it.forEach { data ->
                            if (data is Home4GridVideoData && data.player == null) {
                                try {
                                    data.player = ExoPlayer.Builder(fragment.requireContext()).build().apply {
                                        repeatMode = Player.REPEAT_MODE_ONE
                                        volume = 0f
                                    }
                                } catch (e: Exception) {
                                    // the item stays without a player
                                }
                            } else if (data is Home4GridVideoSquareData && data.player == null) {
                                try {
                                    data.player = ExoPlayer.Builder(fragment.requireContext()).build().apply {
                                        repeatMode = Player.REPEAT_MODE_ONE
                                        volume = 0f
                                    }
                                } catch (e: Exception) {
                                    // the item stays without a player
                                }
                            }
                        }
                        adapter.submitList(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
