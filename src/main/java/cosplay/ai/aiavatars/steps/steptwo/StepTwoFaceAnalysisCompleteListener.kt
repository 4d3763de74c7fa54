/*
 * Handles the result of face analysis on the selected photos. StepTwoFaceAnalysisCompleteListener
 * receives a nullable value. If enough photos contain faces, it logs success, shows an
 * import-complete message and, after 200 ms, uses navigateAfterSuccess to route by the pagePath
 * argument into the avatar, mix, flux, face-swap or AnimateDiff style flows. Otherwise it logs a failure and shows a
 * dialog that reopens the gallery with the photos that already had faces. Every path except a null
 * value dismisses the fragment's analytics object, sets it to null and clears the face analysis
 * resources.
 */
package cosplay.ai.aiavatars.steps.steptwo

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import app.resources5.NavActionIds
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.event.UserEventData
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData
import kotlinx.coroutines.launch
import app.resources.StringResources

/**
 * Ends the analysis, logs app_edit, then picks the destination from pagePath. A pagePath matching
 * no branch loads nothing and does not navigate.
 */
private fun StepTwoFragment.navigateAfterSuccess(successBitmapList: ArrayList<SelectedPicture>?) {
    analytics?.dismiss()
    analytics = null

    faceAnalysisViewModel.clearResources()

    UserEventData.logEvent(null, "app_edit")

    val galbeRioCollection: GalbeRioCollection?

    when {
        // aiAvatar, wellaRia and zalreRio share this branch. They are the only paths that need a
        // selection list, which is loaded from the collection and genderType arguments.
        StepTwoFragmentArgs.fromBundle(requireArguments()).path == "aiAvatar" || StepTwoFragmentArgs.fromBundle(requireArguments()).path == "wellaRia" || StepTwoFragmentArgs.fromBundle(requireArguments()).path == "zalreRio" -> {
            val selectionList = stepTwoViewModel.loadSelections(
                requireContext(),
                StepTwoFragmentArgs.fromBundle(requireArguments()).collection,
                StepTwoFragmentArgs.fromBundle(requireArguments()).genderType
            )

            // A null selection list stops navigation. It only shows a retry dialog, and the
            // dialog's button just dismisses it.
            if (selectionList == null) {
                val dialog = ConnectionDialog(requireContext())
                dialog.show(
                    CustomAlertDialogData(
                        title = getString(StringResources.creation_failed),
                        subTitle = getString(StringResources.something_went_wrong),
                        positiveButton = getString(StringResources.try_again),
                        negativeButton = null
                    ),
                    { dialog.dismiss() },
                    null
                )
            } else {
                galbeRioCollection = stepTwoViewModel.loadCollection(
                    requireContext(),
                    StepTwoFragmentArgs.fromBundle(requireArguments()).path,
                    StepTwoFragmentArgs.fromBundle(requireArguments()).collection
                )

                val sourcePagePath = StepTwoFragmentArgs.fromBundle(requireArguments()).path
                // Navigation runs in the fragment's lifecycle scope, so it stops when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    navigateToAiAvatar(sourcePagePath, successBitmapList ?: arrayListOf(), selectionList, galbeRioCollection)
                }
            }

        }
        StepTwoFragmentArgs.fromBundle(requireArguments()).path == "flux" -> {
            galbeRioCollection = stepTwoViewModel.loadCollection(
                requireContext(),
                StepTwoFragmentArgs.fromBundle(requireArguments()).path,
                StepTwoFragmentArgs.fromBundle(requireArguments()).collection
            )
            lifecycleScope.launch {
                // Flux navigation takes no selection list at all.
                navigateToFlux(successBitmapList ?: arrayListOf(), "flux", galbeRioCollection)
            }
        }
        StepTwoFragmentArgs.fromBundle(requireArguments()).path == "galbeRioRoop" -> {
            galbeRioCollection = stepTwoViewModel.loadCollection(
                requireContext(),
                StepTwoFragmentArgs.fromBundle(requireArguments()).path,
                StepTwoFragmentArgs.fromBundle(requireArguments()).collection
            )
            lifecycleScope.launch {
                // galbeRioRoop uses the avatar navigation with a null selection list.
                navigateToAiAvatar("galbeRioRoop", successBitmapList ?: arrayListOf(), null, galbeRioCollection)
            }
        }
        // animateDiff goes on to pick (and buy) its styles, which then start the upload.
        args.path == "animateDiff" -> navigationListener?.navigate(object : NavDirections {
            override val actionId = NavActionIds.action_steps2_to_select_Style
            override val arguments = bundleOf("uploadArg" to UploadBaseArg(imageList = successBitmapList, genderType = args.genderType,
                route = args.path, collection_id = args.collection, skinType = args.skinType, flowType = args.flowType))
        }, null)
    }
}

/**
 * A function object over the fragment, so it can be registered wherever a nullable Any callback is
 * expected.
 */
class StepTwoFaceAnalysisCompleteListener(
    private val fragment: StepTwoFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Passes the value to the String overload. The cast throws ClassCastException for a
        // non-null value that is not a String.
        invoke(value as String?)
    }

    operator fun invoke(it: String?) {
        when {
            // A null value is ignored, so nothing is dismissed or cleared.
            it == null -> {
                //do nothing
            }
            fragment.faceAnalysisViewModel.isSuccessOverSelected() -> {
                // totalImageCount is read before removeCountFromListEnough runs.
                val totalImageCount = fragment.faceAnalysisViewModel.getImageList()?.size

                // If the check fails, the overlay is dismissed and resources are cleared, with no
                // navigation and no dialog.
                if (fragment.faceAnalysisViewModel.removeCountFromListEnough()) {
                    // Only photos whose faceExist is exactly true are kept; null counts as no
                    // face.
                    val successBitmapList =
                        fragment.faceAnalysisViewModel.getImageList()?.filter { it.faceExist == true }?.let { ArrayList(it) }
                    // Both counts are sent as strings, so a null list or null image list logs the
                    // text null.
                    fragment.stepTwoViewModel.analytics.reportFaceAnalysisEnd(
                        "success", successBitmapList?.size.toString(),
                        totalImageCount.toString()
                    )
                    fragment.analytics?.showError(fragment.getString(StringResources.import_complete))
                    //delay for showing up success toast
                    fragment.binding?.root?.handler?.postDelayed({
                        // The 200 ms delay lets the import-complete message show. If the binding
                        // or its handler is null, navigation never runs.
                        if (fragment.isAdded) fragment.navigateAfterSuccess(successBitmapList)
                    }, 200L)
                } else {
                    fragment.analytics?.dismiss()
                    fragment.analytics = null

                    fragment.faceAnalysisViewModel.clearResources()
                }
            }
            else -> {
                // Maps each photo with a face to the URI of the selected media at the same index,
                // so imageList and selectedMedia must line up index for index.
                val displayList = fragment.faceAnalysisViewModel.getImageList()?.mapIndexedNotNull { index, selectedPicture ->
                    if (selectedPicture.faceExist == true) {
                        fragment.stepTwoViewModel.selectedMedia[index].mediaUriData
                    } else {
                        null
                    }
                }

                // Both counts are read before clearResources below.
                val unSuccessfulCount = fragment.faceAnalysisViewModel.getUnSuccessfulCount()
                val totalImageCount = fragment.faceAnalysisViewModel.getOriginalCount()

                // Logs the number of photos that passed, which is the total minus the unsuccessful
                // count.
                fragment.stepTwoViewModel.analytics.reportFaceAnalysisEnd(
                    "fail",
                    (totalImageCount - unSuccessfulCount).toString(), totalImageCount.toString()
                )

                fragment.analytics?.dismiss()
                fragment.analytics = null

                fragment.faceAnalysisViewModel.clearResources()

                // The number of extra usable photos needed to reach the minimum. With 10 photos, 4
                // failing and a minimum of 8, this is 4 - (10 - 8) = 2.
                val extraNeededCount = unSuccessfulCount - (totalImageCount - fragment.stepTwoViewModel.minImageCount)

                val dialog = ConnectionDialog(fragment.requireContext())
                // The positive button reopens the gallery with the URIs of the photos that had
                // faces. The dialog is then kept on the fragment as dialogHelper.
                dialog.show(
                    CustomAlertDialogData(
                        title = fragment.getString(StringResources.not_enough_photo),
                        subTitle = fragment.getString(
                            StringResources.not_enough_photo_exp,
                            unSuccessfulCount.toString(),
                            totalImageCount.toString(),
                            extraNeededCount.toString()
                        ),
                        positiveButton = fragment.getString(StringResources.select_more_selfies),
                        negativeButton = fragment.getString(StringResources.cancel_cosplay)
                    ),
                    { fragment.openGallery(displayList) },
                    SelectMoreDismissLambda(dialog)
                )
                fragment.dialogHelper = dialog
            }
        }
    }
}
