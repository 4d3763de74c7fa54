package cosplay.ai.uimodule.extensions

import android.view.View

/** Visibility helpers the screens call on any view; hide removes the view from layout like gone. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.showBanner() = show()

fun View.hideBanner() = hide()

fun View.dismissSnackbar() = hide()

fun showView(view: View) = view.show()

/** Keeps the view's space, unlike goneView. */
fun hideView(view: View) = view.invisible()

fun goneView(view: View) = view.gone()

/** Turns the view off for a moment after a tap, so a double tap acts once. */
fun View.preventDoubleClick(delayMillis: Long) {
    isEnabled = false
    postDelayed({ isEnabled = true }, delayMillis)
}

fun View.debounceClick(delayMillis: Long = 500L) = preventDoubleClick(delayMillis)
