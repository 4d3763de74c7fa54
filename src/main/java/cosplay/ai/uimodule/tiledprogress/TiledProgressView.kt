/*
 * Inflates the tiled progress layout into this ConstraintLayout and binds it in init, then exposes
 * switches for a cancel button and a pro banner. Turning the banner on waits one second before it
 * appears, while turning it off hides it at once, so brief on/off toggles never flash the banner.
 */
package cosplay.ai.uimodule.tiledprogress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.hideBanner
import cosplay.ai.uimodule.extensions.show
import app.resources6.LayoutIds
import app.ui.panel.BannerBinding

class TiledProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_STYLE
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_STYLE = 0
    }

    // Shows the pro banner once the delay posted by proBannerVisible has passed
    private val bannerRunnable: Runnable = Runnable {
        // Rechecking the flag at run time means a banner switched off during the one-second wait
        // stays hidden.
        if (proBannerVisible) {
            mViewBinding.proBanner.show()
        }
    }

    var mViewBinding: BannerBinding

    var proBannerVisible = false
        set(value) {
            field = value
            if (value) {
                // Each true assignment posts another runnable without removing earlier ones, so
                // visibility is decided by the flag's value when each runnable finally runs.
                mViewBinding.root.postDelayed(bannerRunnable, 1000L)
            } else {
                mViewBinding.proBanner.hideBanner()
            }
        }

    var count = 0f

    init {
        LayoutInflater.from(context).inflate(LayoutIds.tiled_process_view, this)
        mViewBinding = BannerBinding.bind(this)
    }

    /**
     * Defaults to showing the cancel button; pass false to hide it.
     */
    fun setCancellable(canCancel: Boolean = true) {
        if (canCancel) {
            mViewBinding.cancelButton.show()
        } else {
            mViewBinding.cancelButton.hide()
        }
    }

}
