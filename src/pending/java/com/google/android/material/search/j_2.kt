/*
 * Handles clicks by actionId: 0 clears the SearchView's text field and then calls d(), 1 dismisses
 * the picker options dialog, and any other id launches ContextLauncher from the hidden paywall's
 * context.
 */
package com.google.android.material.search

import android.view.View
import com.elvalia.dialogslib.pickeroptionsdialog.PickerOptionsDialog
import com.elvalia.paywalllib.paywalls.hidden.HiddenPaywallFragment
import launcher.ContextLauncher

/** Click listener whose action on [target] is chosen by [actionId]. */
class j_2(@JvmField val `target`: Any, @JvmField val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val searchView = `target` as SearchView
                searchView.l.setText("")
                searchView.d()
            }
            1 -> {
                (`target` as PickerOptionsDialog).dismissAllowingStateLoss()
            }
            else -> {
                val hiddenPaywallFragment = `target` as HiddenPaywallFragment
                val context = hiddenPaywallFragment.context
                // The context is null while the fragment is not attached, and the click then does
                // nothing.
                if (context != null) {
                    ContextLauncher.launch(context)
                }
            }
        }
    }
}
