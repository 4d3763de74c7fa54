/*
 * Drives the home feed list: RowAdapter receives the click callback and fifteen delegates, one per
 * row kind. The helper methods scan currentList, in places one level into container rows such as
 * horizontal lists, sections and square lists. They look up items, insert, update or remove the
 * upgrade paywall row, release video players, and set pro flags on the stored objects.
 */
package home.main.adapter

import cosplay.ai.home.adapter.aiavatar.HomeBannerVideoData
import cosplay.ai.home.adapter.carousel.HomeCarouselVideoDelegate
import cosplay.ai.home.adapter.carousel.HomeListCarouselRow
import cosplay.ai.home.adapter.horizontal.HomeHorizontalItemData
import cosplay.ai.home.adapter.horizontal.HomeHorizontalItemVideoData
import cosplay.ai.home.adapter.horizontal.HomeListHorizontalData
import cosplay.ai.home.adapter.horizontal.HomeListHorizontalRow
import cosplay.ai.home.adapter.quickstart.HomeQuickStartData
import cosplay.ai.home.adapter.section.Home4GridData
import cosplay.ai.home.adapter.section.Home4GridVideoData
import cosplay.ai.home.adapter.section.Home4GridVideoSquareData
import cosplay.ai.home.adapter.section.HomeSectionData
import cosplay.ai.home.adapter.squarelist.HomeSquareListBackgroundRow
import cosplay.ai.home.adapter.squarelist.HomeSquareListBackgroundData
import cosplay.ai.home.adapter.squarelist.HomeSquareListData
import cosplay.ai.home.adapter.squarelist.HomeSquareListRow
import cosplay.ai.home.adapter.squarelist.HomeSquareListItemVideoData
import cosplay.ai.home.adapter.upgrade.HomeUpgradePaywallData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import home.banner.BannerImageDelegate
import home.banner.BannerVideoDelegate
import ui.HomeQuickStartItemDelegate
import ui.adapter.RowAdapter
import home.feedback.HomeFeedBackDelegate
import section.HomeSectionDelegate
import home.grid.Home4GridAdapter
import home.grid.Home4GridSquareDelegate
import home.grid.Home4GridVideoDelegate
import home.grid.HomeGridVideoSquareDelegate
import app.home.paywall.PaywallAdapterDelegate

class HomeAdapter(
    val clickListener: ((Any) -> Unit)?
) : RowAdapter(
    clickListener,
    listOf(
        BannerImageDelegate(),
        BannerVideoDelegate(),
        Home4GridAdapter(),
        Home4GridVideoDelegate(),
        HomeFeedBackDelegate(),
        PaywallAdapterDelegate(),
        HomeListCarouselRow(),
        HomeCarouselVideoDelegate(),
        HomeQuickStartItemDelegate(),
        HomeListHorizontalRow(),
        HomeGridVideoSquareDelegate(),
        HomeSquareListRow(),
        HomeSquareListBackgroundRow(),
        Home4GridSquareDelegate(),
        HomeSectionDelegate()
    )
) {
    /**
     * Rows are checked in order, each row itself before its children. A top-level match returns
     * its index in currentList, while a match inside the first HomeListHorizontalData or
     * HomeSectionData holding it returns its index within that inner list. For example, with rows
     * [A, H(list=[x, y])], looking up y gives 1, its place inside H, not H's own position. When
     * nothing matches the method returns 0, the same value as a match at the first position.
     */
    fun indexOfItem(data: BaseAdapterData): Int {
        currentList.forEachIndexed { index, item ->
            if (item == data) {
                return index
            }

            when (item) {
                is HomeListHorizontalData -> {
                    item.list?.forEachIndexed { jIndex, jItem ->
                        if (jItem == data) {
                            return jIndex
                        }
                    }
                }

                is HomeSectionData -> {
                    item.items?.forEachIndexed { jIndex, jItem ->
                        if (jItem == data) {
                            return jIndex
                        }
                    }
                }
            }
        }

        return 0
    }

    /**
     * Only top-level rows are scanned. A null id matches a section whose id is null, and when ids
     * repeat, the first section wins.
     */
    fun findSectionById(id: String?): HomeSectionData? {
        currentList.forEach { item ->
            if (item is HomeSectionData) {
                if (item.id == id) {
                    return item
                }
            }
        }

        return null
    }

    /**
     * With non-null data, every HomeUpgradePaywallData row has its image, subtitle and title
     * overwritten, and if no such row exists the data object is inserted at position 0. With null
     * data, the row at the last matching index is removed. For example, with rows [P, S] and null
     * data, index becomes 0 and the submitted list is [S]. Null data with no paywall row changes
     * nothing.
     */
    fun updateUpgradePaywall(data: HomeUpgradePaywallData?) {
        // The value -1 means no paywall row has been seen yet; each match overwrites it, so it
        // ends as the position of the last match.
        var index = -1
        currentList.forEachIndexed { i, item ->
            if (item is HomeUpgradePaywallData) {
                if (data != null) {
                    item.image = data.image
                    item.subtitle = data.subtitle
                    item.title = data.title
                    item.image = data.image
                    // Fields are copied onto the existing object so the row keeps its identity in
                    // the list, and notifyItemChanged then redraws position i.
                    notifyItemChanged(i, item)
                }
                index = i
            }
        }

        if (data != null) {
            if (index == -1) {
                val list = currentList.toMutableList().apply {
                    add(0, data)
                }
                submitList(list)
            }
        }

        if (data == null && index > -1) {
            val list = currentList.toMutableList().apply {
                removeAt(index)
            }
            submitList(list)
        }
    }

    /**
     * Releases the player of every top-level video row and of the video items nested one level
     * down in horizontal and square lists. Each release has its own try, so one failing player
     * does not stop the others. Items still hold their player references afterwards.
     */
    fun releaseVideoPlayers() {
        currentList.forEach { item ->
            when (item) {
                is HomeQuickStartData -> {
                    try {
                        item.player?.release()
                    } catch (e: Exception) {
                        // Release failures are ignored
                    }
                }

                is Home4GridVideoSquareData -> {
                    try {
                        item.player?.release()
                    } catch (e: Exception) {
                        // Release failures are ignored
                    }
                }

                is HomeSquareListItemVideoData -> {
                    try {
                        item.player?.release()
                    } catch (e: Exception) {
                        // Release failures are ignored
                    }
                }

                is HomeHorizontalItemVideoData -> {
                    try {
                        item.player?.release()
                    } catch (e: Exception) {
                        // Release failures are ignored
                    }
                }

                is Home4GridVideoData -> {
                    try {
                        item.player?.release()
                    } catch (e: Exception) {
                        // Release failures are ignored
                    }
                }

                is HomeBannerVideoData -> {
                    try {
                        item.player?.release()
                    } catch (e: Exception) {
                        // Release failures are ignored
                    }
                }

                is HomeListHorizontalData -> {
                    // Only video children are released; other child types in these lists are
                    // skipped.
                    item.list?.forEach { jItem ->
                        when (jItem) {
                            is HomeHorizontalItemVideoData -> {
                                try {
                                    jItem.player?.release()
                                } catch (e: Exception) {
                                    // Release failures are ignored
                                }
                            }
                        }
                    }
                }

                is HomeSquareListData -> {
                    item.list?.forEach { jItem ->
                        when (jItem) {
                            is HomeSquareListItemVideoData -> {
                                try {
                                    jItem.player?.release()
                                } catch (e: Exception) {
                                    // Release failures are ignored
                                }
                            }
                        }
                    }
                }

                is HomeSquareListBackgroundData -> {
                    item.list?.forEach { jItem ->
                        when (jItem) {
                            is HomeSquareListItemVideoData -> {
                                try {
                                    jItem.player?.release()
                                } catch (e: Exception) {
                                    // Release failures are ignored
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets isUserPro to true on Home4GridData rows and on every HomeHorizontalItemData inside
     * horizontal lists. The stored objects are changed in place, and nothing in this method
     * notifies the adapter.
     */
    fun markItemsChecked() {
        currentList.forEach { item ->
            when (item) {
                is Home4GridData -> {
                    // The == false test changes the flag only when it is exactly false, whereas
                    // nested horizontal items are set without any check.
                    if (item.isUserPro == false) {
                        item.isUserPro = true
                    }
                }

                is HomeListHorizontalData -> {
                    item.list?.forEach { jItem ->
                        when (jItem) {
                            is HomeHorizontalItemData -> {
                                jItem.isUserPro = true
                            }
                        }
                    }
                }
            }
        }
    }
}
