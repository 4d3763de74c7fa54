package com.elvalia.paywalllib.common.inset

import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object InsetsManager {
    // Insets received by the first registered listener, reused by later calls
    var lastInsets: WindowInsetsCompat? = null

    fun handleInsets(
        rootView: View,
        bottomView: Space?,
        topView: Space?,
    ) {
        val listener: (WindowInsetsCompat) -> Unit = {
            val insets = it.getInsets(WindowInsetsCompat.Type.systemBars())
            bottomView?.let { bottomSpace ->
                val layoutParams = bottomSpace.layoutParams as ConstraintLayout.LayoutParams
                // Margins come from system bar insets in pixels, e.g. a 48 px navigation bar gives
                // bottomMargin 48.
                layoutParams.bottomMargin = insets.bottom
                // Setting layoutParams again is what requests a relayout; changing the margin
                // field alone does not.
                bottomSpace.layoutParams = layoutParams
            }
            topView?.let { topSpace ->
                val layoutParams = topSpace.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = insets.top
                topSpace.layoutParams = layoutParams
            }
        }
        // Once insets are cached, later calls apply them directly and never attach a listener, so
        // rootView is unused on that path.
        val currentInsets = lastInsets
        if (currentInsets == null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, InsetsListenerAdapter(listener))
        } else {
            listener.invoke(currentInsets)
        }
    }
}
