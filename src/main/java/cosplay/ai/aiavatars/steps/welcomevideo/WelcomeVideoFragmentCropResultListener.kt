/*
 * Handles the result sent back by the face-crop step. It reads a StepCropFragmentResultData from
 * the bundle and logs one event per outcome; on success it works out a navigation direction and
 * passes the cropped picture on. As a Function2 it can be registered directly as a fragment result
 * listener. The requestKey is ignored, so only the bundle entry chooses the branch.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.os.Bundle
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentResultData
import app.logging.ErrorReporter
import cosplay.ai.aiavatars.steps.welcomevideo.WelcomeVideoFragment.Companion.navigateToFluxVideo
import ui.helpers.getParcelableCompat

internal class WelcomeVideoFragmentCropResultListener(
    private val fragment: WelcomeVideoFragment
) : Function2<String, Bundle, Unit> {

    override fun invoke(
        requestKey: String,
        bundle: Bundle
    ) {
        // A bundle without this entry ends the call early, and no event is logged.
        val data = bundle.getParcelableCompat(
            "BUNDLE_STEP_FACE_CROP", StepCropFragmentResultData::class.java
        ) ?: return
        when (data) {
            StepCropFragmentResultData.Cancel -> {
                fragment.viewModel.eventTracker.reportCropCancel(
                    "cancel"
                )
            }
            StepCropFragmentResultData.Fail -> {
                fragment.viewModel.eventTracker.reportCropCancel(
                    "fail"
                )

                // Fail logs an event and also sends an exception to the error reporter, so crop
                // failures show up in error reports.
                val toSend = IllegalStateException(
                    "BUNDLE_STEP_FACE_CROP not found"
                )

                ErrorReporter.reportError(toSend)
            }
            is StepCropFragmentResultData.Success -> {
                fragment.viewModel.eventTracker.reportCropCancel(
                    "success"
                )

                // Path and collection come from the fragment's navigation arguments.
                // requireContext and requireArguments throw if the fragment is detached or has no
                // arguments.
                val navigationDirection =
                    fragment.viewModel.findCollection(
                        fragment.requireContext(),
                        WelcomeVideoFragmentArgs.fromBundle(fragment.requireArguments()).path,
                        WelcomeVideoFragmentArgs.fromBundle(fragment.requireArguments()).collection
                    )

                // The picture from Success is passed on together with the direction found above.
                fragment.navigateToFluxVideo(
                    data.selectedPicture,
                    navigationDirection
                )
            }
        }
    }
}
