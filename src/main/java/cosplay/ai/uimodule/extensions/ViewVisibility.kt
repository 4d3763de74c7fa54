/*
 * True only for VISIBLE, so INVISIBLE and GONE both read as hidden, and the parent views'
 * visibility is never checked.
 */
package cosplay.ai.uimodule.extensions

import android.view.View

fun View.isDisplayed() = visibility == View.VISIBLE
