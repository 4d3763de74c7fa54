/*
 * Runs once on the banner's first global layout, setting the view's height to its ad size in
 * pixels and then refreshing its visibility.
 */
package com.elvalia.adlib.formats.banner

import android.view.ViewTreeObserver

import je.ViewVisibilityUtils

class AdBannerLayoutListener(private val banner: AdBannerView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val defaultValue = AdBannerView.DEFAULT_VALUE
        // Unregister before resizing, because changing the layout params triggers another layout
        // pass that would otherwise call back here.
        banner.layoutListener?.let {
            banner.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        banner.layoutListener = null
        val adSize = banner.adSize
        // Reserve the banner's height once the layout is known
        val height = adSize.getHeightInPixels(banner.appContext)
        val layoutParams = banner.layoutParams
        layoutParams.height = height
        banner.layoutParams = layoutParams
        ViewVisibilityUtils.refresh(banner)
    }
}
