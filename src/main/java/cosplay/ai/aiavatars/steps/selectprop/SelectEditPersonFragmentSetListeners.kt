/*
 * Builds the fragment-result callback for one person row's gallery request. The result is read
 * from the bundle under that row's processId, so each row only sees its own result. Both selection
 * shapes become a list of MediaUriData, which goes to processGalleryResults with the row position.
 * A missing result or any other result type is ignored. The item must be a SelectEditPersonData,
 * since it is cast without a check.
 */
package cosplay.ai.aiavatars.steps.selectprop

import android.os.Bundle
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import cosplay.ai.aiavatars.steps.selectprop.adapter.SelectEditPersonData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import ui.helpers.getParcelableCompat

/**
 * Galeri sonucunu dinleyen request listener.
 * [item] seçim yapan personData'nın processId'sine göre result parse edilir.
 */
internal fun SelectEditPersonFragment.galleryResultListener(item: BaseAdapterData): (String, Bundle) -> Unit =
    { _, bundle ->
        val processId = (item as SelectEditPersonData).processId

        when (val result = bundle.getParcelableCompat(processId, GalleryFragmentResult::class.java)) {
            is GalleryFragmentResult.Selected.MultipleSelection -> {
                processGalleryResults(result.selectedItems, processId, item.position)
            }

            is GalleryFragmentResult.Selected.SingleSelection -> {
                // A single pick becomes a one-element list that keeps its orientation, so both
                // branches give processGalleryResults the same shape.
                processGalleryResults(listOf(MediaUriData(result.selectedUri, result.orientation)), processId, item.position)
            }

            else -> { }
        }
    }
