/*
 * Wraps each given View as an AndroidView root, then joins the scannable views found for every
 * root, in input order, into one new list.
 */
package com.uxcam.screenaction.compose

import android.view.View

class ComposeRootsProviderImpl : ComposeRootsProvider {
    override fun toScannableViews(views: ArrayList<View>): ArrayList<ScannableView> {
        val scannableRoots = views.map { ScannableView.AndroidView(it) }
        return scannableRoots.flatMapTo(ArrayList()) { root ->
            scannableViewsOf(root)
        }
    }
}
