/*
 * Reports a RecyclerView page index to a callback whenever the first fully visible item changes
 * during scrolling.
 */
package com.elvalia.paywalllib.paywalls.calrator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * firstVisibleRef holds the last reported page and is shared with the caller; a value of -1 means
 * no page has been recorded yet.
 */
class PageChangeScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val firstVisibleRef: Ref.IntRef,
    private val onPageChanged: (Int) -> Unit
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This is NO_POSITION when no item is fully visible, for example partway through a swipe.
        val newCenterPage = layoutManager.findFirstCompletelyVisibleItemPosition()

        // The first page is not reported before any page has been recorded
        if (newCenterPage == 0 && firstVisibleRef.element == -1) return

        // Skips repeats, so further scroll events while page 2 stays reported do not call
        // onPageChanged.
        if (newCenterPage != RecyclerView.NO_POSITION && newCenterPage != firstVisibleRef.element) {
            firstVisibleRef.element = newCenterPage
            onPageChanged(newCenterPage)
        }
    }
}
