/*
 * Applies pro status to the home screen. True marks the adapter items checked and shows the
 * subtitle, and false hides the subtitle.
 */
package cosplay.ai.home

import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

internal class HomeProStateHandler(private val fragment: HomeFragment) {

    operator fun invoke(isPro: Boolean?) {
        if (isPro == true) {
            fragment.homeAdapter?.markItemsChecked()
            fragment.binding?.subtitleText?.show()
        } else if (isPro == false) {
            fragment.binding?.subtitleText?.hide()
        }
    }
}
