/*
 * Handles the end of face analysis for a person id. It keeps the images where a face was found,
 * pushes them into the adapter and the person list, logs the outcome, then closes the pending
 * dialog and clears the analysis resources. On the isSuccessOverSelected path, an import-complete
 * message shows first when removeCountFromListEnough holds; otherwise the dialog closes at once.
 * On the other path, a new dialog reports the failed and original photo counts and offers to
 * select more or cancel.
 */
package cosplay.ai.aiavatars.steps.selectprop

import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData as ConnectionDialogContent
import app.resources.StringResources

class SelectEditPersonFaceAnalysisCompleteListener(
    private val fragment: SelectEditPersonFragment,
) : (String?) -> Unit {
    override fun invoke(id: String?) {
        // A null id returns before anything else runs, so the pending dialog stays open.
        if (id == null) return
        val vm = fragment.faceAnalysisViewModel
        val editPersonViewModel = fragment.editPersonViewModel
        val selectPersonAdapter = fragment.selectPersonAdapter
        if (vm.isSuccessOverSelected()) {
            val imageListSize = vm.getImageList()?.size
            if (vm.removeCountFromListEnough()) {
                // mediaUris is read at the same index as imageList, so each picture whose
                // faceExist is true keeps its matching URI. For example, faces at positions 0 and
                // 2 of three give mediaUris[0] and mediaUris[2].
                val selectedUris = vm.getImageList()
                    ?.mapIndexedNotNull { index, picture ->
                        if (picture.faceExist == true) editPersonViewModel.mediaUris[index] else null
                    }
                val selectedSelfies = vm.getImageList()?.filter { it.faceExist == true } ?: emptyList()
                val updatedList = selectPersonAdapter.updateSelectedImages(
                    id,
                    ArrayList(selectedUris ?: emptyList()),
                    selectedSelfies
                )
                editPersonViewModel.updatePersonList(updatedList)
                val faceCount = selectedSelfies.size
                val faceCountResponse = faceCount.toString()
                // The face count is the number of kept selfies, set against the full list size. A
                // null list is logged as the text "null".
                editPersonViewModel.eventLogger.reportFaceAnalysisEnd(
                    "success",
                    faceCountResponse,
                    imageListSize.toString()
                )
                fragment.pendingCallback?.showError(fragment.getString(StringResources.import_complete))
                fragment.binding?.root?.handler?.postDelayed({
                    fragment.pendingCallback?.dismiss()
                    fragment.pendingCallback = null
                    fragment.faceAnalysisViewModel.clearResources()
                }, 200)
            } else {
                fragment.pendingCallback?.dismiss()
                fragment.pendingCallback = null
                fragment.faceAnalysisViewModel.clearResources()
            }
        } else {
            val selectedUris = vm.getImageList()?.mapIndexedNotNull { index, picture ->
                if (picture.faceExist == true) editPersonViewModel.mediaUris[index] else null
            }
            // The mediaUriData of each kept URI, with nulls dropped, goes to the select-more
            // action.
            val selectedMediaUris = selectedUris?.mapNotNull { it.mediaUriData }
            val updatedList = selectPersonAdapter.updateSelectedImages(
                id,
                ArrayList(selectedUris ?: emptyList()),
                vm.getImageList()?.filter { it.faceExist == true } ?: emptyList()
            )
            editPersonViewModel.updatePersonList(updatedList)
            // Counts are read before the resources are cleared below.
            val unSuccessfulCount = vm.getUnSuccessfulCount()
            val originalCount = vm.getOriginalCount()
            // Faces found equals original minus unsuccessful. For example, 10 photos with 3
            // failures logs 7 against 10.
            val faceCount = originalCount - unSuccessfulCount
            editPersonViewModel.eventLogger.reportFaceAnalysisEnd(
                "fail",
                faceCount.toString(),
                originalCount.toString()
            )
            fragment.pendingCallback?.dismiss()
            fragment.pendingCallback = null
            vm.clearResources()
            val maxSelectionCount = editPersonViewModel.maxSelectionCount
            // This is how many failed photos exceed the slack between the original count and the
            // maximum allowed. For example, original 10, unsuccessful 3 and maximum 8 give 3 - (10
            // - 8) = 1.
            val toDeleteCount = unSuccessfulCount - (originalCount - maxSelectionCount)
            // The dialog is stored on the fragment so that other code can reach it.
            fragment.progressDialog = ConnectionDialog(fragment.requireContext()).also {
                it.show(
                    ConnectionDialogContent(
                        fragment.getString(StringResources.not_enough_photo),
                        fragment.getString(
                            StringResources.not_enough_photo_exp,
                            unSuccessfulCount.toString(),
                            originalCount.toString(),
                            toDeleteCount.toString(),
                        ),
                        fragment.getString(StringResources.select_more_selfies),
                        fragment.getString(StringResources.cancel_cosplay),
                    ),
                    fragment.launchGalleryAction(
                        id,
                        selectedMediaUris.orEmpty()
                    ),
                    dismissSelectMoreAction(it)
                )
            }
        }
    }
}
