/*
 * Handles clicks by actionId: 0 animates a SearchView into view, and any other id logs a declined
 * notification permission and dismisses that dialog. For id 0 the click is skipped once A is SHOWN
 * or SHOWING. Otherwise the work splits on whether the helper's m is present, and both paths hide
 * c and defer the rest of the work with a post. The view is marked modal for accessibility as soon
 * as the click is handled.
 */
package com.google.android.material.search

import android.view.View
import com.google.android.material.internal.u_2
import com.elvalia.dialogslib.notificationpermission.NotificationPermissionFragment
import net.elvalia.analyticslib.eventbox.EventBox

/** Click listener whose action on [target] is chosen by [actionId]. */
class i_2(@JvmField val `target`: Any, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val searchView = `target` as SearchView
                if (searchView.A == SearchView.TransitionState.SHOWN || searchView.A == SearchView.TransitionState.SHOWING) {
                    return
                }
                val searchViewAnimationHelper = searchView.q
                val searchBar = searchViewAnimationHelper.m
                val targetView = searchViewAnimationHelper.c
                val searchViewController = searchViewAnimationHelper.a
                if (searchBar != null) {
                    if (searchViewController.c()) {
                        searchViewController.d()
                    }
                    searchViewController.setTransitionState(SearchView.TransitionState.SHOWING)
                    val toolbar2 = searchViewAnimationHelper.g
                    val menu = toolbar2.getMenu()
                    if (menu != null) {
                        menu.clear()
                    }
                    // A menu id of -1 is treated as no menu, and the toolbar is then GONE, as it
                    // also is when w is false.
                    if (searchViewAnimationHelper.m.getMenuResId() == -1 || !searchViewController.w) {
                        toolbar2.setVisibility(8)
                    } else {
                        toolbar2.k(searchViewAnimationHelper.m.getMenuResId())
                        val actionMenuView = u_2.a(toolbar2)
                        if (actionMenuView != null) {
                            // The menu items stay visible but are made non-clickable and
                            // non-focusable, so they receive neither touch nor keyboard input.
                            for (i in 0 until actionMenuView.getChildCount()) {
                                val childAt = actionMenuView.getChildAt(i)
                                childAt.setClickable(false)
                                childAt.setFocusable(false)
                                childAt.setFocusableInTouchMode(false)
                            }
                        }
                        toolbar2.setVisibility(0)
                    }
                    val text = searchViewAnimationHelper.m.getText()
                    val editText = searchViewAnimationHelper.i
                    editText.setText(text)
                    // This copies m's text and places the cursor after its last character.
                    editText.setSelection(editText.getText().length)
                    // INVISIBLE keeps c's layout space while its content waits for the posted
                    // runnable, which runs on a later pass of the main thread's message loop.
                    targetView.setVisibility(4)
                    targetView.post(com.applovin.exoplayer2.ui.l_2(searchViewAnimationHelper, 1))
                } else {
                    if (searchViewController.c()) {
                        // Without m, d_2 is posted with a 150 ms delay, and only when c() is true.
                        searchViewController.postDelayed(androidx.core.widget.d_2(searchViewController, 4), 150L)
                    }
                    targetView.setVisibility(4)
                    targetView.post(androidx.core.widget.e_2(searchViewAnimationHelper, 4))
                }
                searchView.setModalForAccessibility(true)
            }
            else -> {
                val notificationPermissionFragment = target as NotificationPermissionFragment
                // The event reports is_allowed as false before the dialog is dismissed.
                EventBox.sendEvent("notif_perm_action", Pair("is_allowed", false))
                notificationPermissionFragment.dismissAllowingStateLoss()
            }
        }
    }
}
