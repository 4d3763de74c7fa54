/*
 * Builds a deferred action that opens the gallery for a processId with the given preselected
 * media.
 */
package cosplay.ai.aiavatars.steps.selectprop

import com.elvalia.gallerylib.ui.common.data.MediaUriData

internal fun SelectEditPersonFragment.launchGalleryAction(
    processId: String,
    preselectedUris: List<MediaUriData>
): () -> Unit = {
    launchGallery(processId, preselectedUris)
}
