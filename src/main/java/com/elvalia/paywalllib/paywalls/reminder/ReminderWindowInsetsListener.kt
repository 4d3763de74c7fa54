/*
 * Applies system bar insets to the reminder paywall layout: it sets margins on the top and bottom
 * spacer views, sizes the status bar background and then consumes the insets.
 */
package com.elvalia.paywalllib.paywalls.reminder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import app.paywall.ReminderPaywallBinding

internal class ReminderWindowInsetsListener(private val binding: ReminderPaywallBinding) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Status bars, navigation bars and caption bar
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // setMargins overwrites every side, so any left, top or right margin set on this spacer is
        // reset to zero.
        binding.spaceBottom.layoutParams = (binding.spaceBottom.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(0, 0, 0, insets.bottom)
        }

        binding.spaceTop.layoutParams = (binding.spaceTop.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(0, insets.top, 0, 0)
        }

        // The height follows the top inset exactly; for example, a 24 px status bar inset gives a
        // 24 px background.
        binding.viewStatusBarBg.updateLayoutParams<ConstraintLayout.LayoutParams> {
            height = insets.top
        }

        // Returning CONSUMED keeps these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
