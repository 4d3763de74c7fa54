package com.elvalia.paywalllib.common.inset

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsListenerAdapter(private val listener: (WindowInsetsCompat) -> Unit) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Cached before the callback so that later handleInsets calls can apply these insets
        // before their own listener reports.
        InsetsManager.lastInsets = windowInsets
        listener.invoke(windowInsets)
        // Returning CONSUMED stops these insets from being dispatched to the root's child views.
        return WindowInsetsCompat.CONSUMED
    }
}
