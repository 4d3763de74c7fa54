/*
 * Opens the Play Store account page when the view is tapped.
 */
package com.elvalia.paywalllib.paywalls.calrator

import cosplay.ai.core.extensions.openPlayStoreAccount
import android.view.View

internal class ContextActionClickListener(private val fragment: CalraTorPaywallFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing if the fragment has no context, for example after it is detached.
        fragment.context?.let { context ->
            context.openPlayStoreAccount()
        }
    }
}
