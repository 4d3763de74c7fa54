/*
 * Row adapter with a single SelectEditPersonRow row type that finds person rows by processId and
 * rebinds them without submitting a new list. updateSelectedImages writes a new image selection
 * into the matching item in place, then asks for a partial rebind of that row.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter

import cosplay.ai.aiavatars.steps.common.model.MediaUriDataViewData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

import ui.adapter.RowAdapter

class SelectEditPersonAdapter(
    onItemClick: ((Any) -> Unit)? = null
) : RowAdapter(onItemClick, listOf(SelectEditPersonRow())) {

    /**
     * Rebinds every row but the one with [processID], so only that person's row keeps its new
     * state on screen.
     */
    fun collapseExcept(processID: String) {
        // Items that are not SelectEditPersonData are skipped.
        currentList.forEachIndexed { index, data ->
            if (data is SelectEditPersonData && data.processId != processID) notifyItemChanged(index)
        }
    }

    /**
     * The item is changed in place, not copied, so the returned currentList already holds the new
     * selection and error flag.
     */
    fun updateSelectedImages(processID: String, selectedImagesTemp: ArrayList<MediaUriDataViewData>, selectedImagesPictureTemp: List<SelectedPicture>): List<BaseAdapterData> {
            currentList.forEachIndexed { index, baseAdapterData ->
                if (baseAdapterData is SelectEditPersonData) {
                    if (baseAdapterData.processId == processID) {
                        baseAdapterData.selectedImages = selectedImagesTemp
                        // A fresh list is filled here, so later edits to the caller's
                        // selectedImagesPictureTemp do not reach the item. selectedImages, by
                        // contrast, shares the caller's list.
                        baseAdapterData.selectedImagesPicture = arrayListOf()
                        baseAdapterData.selectedImagesPicture.addAll(selectedImagesPictureTemp)
                        // Example: with imageMin 3 and two images picked, isError becomes true.
                        // With three or more it is cleared, whatever lastSelectedSkinTone holds.
                        if (baseAdapterData.selectedImages.size < baseAdapterData.imageMin) {
                            baseAdapterData.isError = true
                            notifyItemChanged(index, baseAdapterData)
                        } else {
                            if (baseAdapterData.lastSelectedSkinTone != null) {
                                baseAdapterData.isError = false
                                notifyItemChanged(index, baseAdapterData)
                            } else {
                                baseAdapterData.isError = false
                                notifyItemChanged(index, baseAdapterData)
                            }
                        }
                    }
                }
            }
        return  currentList
    }
}
