/*
 * Handles clicks for three unrelated screens, chosen by actionId: 0 animates a SearchView away, 1
 * records an event and opens the store from the force-update dialog, and any other id restores a
 * subscription from the hidden paywall. Each branch casts target to the type it expects, so a
 * target paired with the wrong id throws ClassCastException on click.
 */
package com.google.android.material.search

import android.view.View
import com.elvalia.dialogslib.forceupdate.DialogsLibForceToUpdateDialog
import com.elvalia.paywalllib.paywalls.hidden.HiddenPaywallFragment
import net.elvalia.analyticslib.eventbox.EventBox
import store.StoreOpener

/** Click listener whose action on [target] is chosen by [actionId]. */
class f_2(@JvmField val `target`: Any, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val searchView = `target` as SearchView
                // The click is ignored while A is already HIDDEN or HIDING, so repeated taps do
                // not start a second animation.
                if (searchView.A == SearchView.TransitionState.HIDDEN || searchView.A == SearchView.TransitionState.HIDING) {
                    return
                }
                val searchViewAnimationHelper = searchView.q
                val searchBar = searchViewAnimationHelper.m
                val searchViewController = searchViewAnimationHelper.a
                // The animator set comes from c(false) when m is set and from g(false) otherwise,
                // and b() runs first only when c() is true.
                if (searchBar != null) {
                    if (searchViewController.c()) {
                        searchViewController.b()
                    }
                    val animatorSet = searchViewAnimationHelper.c(false)
                    animatorSet.addListener(p_2(searchViewAnimationHelper))
                    animatorSet.start()
                } else {
                    if (searchViewController.c()) {
                        searchViewController.b()
                    }
                    val animatorSet2 = searchViewAnimationHelper.g(false)
                    animatorSet2.addListener(r_2(searchViewAnimationHelper))
                    animatorSet2.start()
                }
                // This runs right after start(), before the animation has finished.
                searchView.setModalForAccessibility(false)
            }
            1 -> {
                val pairForceUpdate = target as DialogsLibForceToUpdateDialog
                EventBox.sendEvent("force_update_btn")
                StoreOpener.openStore(pairForceUpdate.requireActivity(), null)
            }
            else -> {
                HiddenPaywallFragment.restoreSubscription(target as HiddenPaywallFragment)
            }
        }
    }
}
