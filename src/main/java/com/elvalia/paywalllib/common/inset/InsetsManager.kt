package com.elvalia.paywalllib.common.inset

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams

/** For screens drawn behind the system bars: two spacers take the bars' heights. */
object InsetsManager {
    /** The insets the listener saw last; once known, later screens start from them until their listener reports. */
    var lastInsets: WindowInsetsCompat? = null

    fun handleInsets(view: View, bottomSpace: View, topSpace: View) {
        val fit = { insets: WindowInsetsCompat ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            topSpace.updateLayoutParams { height = bars.top }
            bottomSpace.updateLayoutParams { height = bars.bottom }
        }
        lastInsets?.let(fit)
        ViewCompat.setOnApplyWindowInsetsListener(view, InsetsListenerAdapter(fit))
    }
}
