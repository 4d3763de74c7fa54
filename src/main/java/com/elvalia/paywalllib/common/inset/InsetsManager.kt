package com.elvalia.paywalllib.common.inset

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/** For screens drawn behind the system bars: two spacers take the bars' heights. */
object InsetsManager {
    fun handleInsets(view: View, bottomSpace: View, topSpace: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            topSpace.updateLayoutParams { height = bars.top }
            bottomSpace.updateLayoutParams { height = bars.bottom }
            insets
        }
    }
}
