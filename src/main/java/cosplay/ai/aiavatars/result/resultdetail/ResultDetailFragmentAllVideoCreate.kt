package cosplay.ai.aiavatars.result.resultdetail

import cosplay.ai.uimodule.carouselimages.Image
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ResultDetailFragmentAll.onVideoCreateClicked(image: Image) {
    // Any exception from the check or video save other than cancellation is swallowed, so the
    // click does nothing on failure.
    try {
        withContext(Dispatchers.IO) {
            checkAndCreateVideo(image)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures during the check are ignored
    }
}
