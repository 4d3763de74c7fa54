/*
 * Turns a carousel image tap into a coroutine on the view's lifecycle scope, which cancels the
 * suspending video call once the view is destroyed.
 */
package cosplay.ai.aiavatars.result.resultdetail

import androidx.lifecycle.lifecycleScope
import cosplay.ai.uimodule.carouselimages.Image
import kotlinx.coroutines.launch

class InitViewImageCallback(private val fragment: ResultDetailFragmentAll) : ((Image) -> Unit) {

    override fun invoke(image: Image) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.onVideoCreateClicked(image)
        }
    }
}
