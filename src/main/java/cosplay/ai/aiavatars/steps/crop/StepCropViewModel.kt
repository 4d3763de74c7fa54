/*
 * Holds the crop step's state: the incoming picture data, the result handed back on Continue, the
 * two aspect ratio choices and the analytics helper. The ratio click listeners change the
 * selection flags, and ContinueClickListener reads resultData.
 */
package cosplay.ai.aiavatars.steps.crop

import cosplay.ai.aiavatars.steps.crop.model.StepCropData
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentData
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentResultData
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.facecrop.model.AspectRatio
import app.resources5.DrawableIds
import crop.events.CropAnalytics
import javax.inject.Inject

class StepCropViewModel @Inject constructor(
    eventProvider: UserEventData,
) : BaseViewModel() {

    var fragmentData: StepCropFragmentData? = null
    /**
     * Starts as Cancel, so the requester receives Cancel unless something replaces it before
     * Continue is tapped.
     */
    var resultData: StepCropFragmentResultData = StepCropFragmentResultData.Cancel
    /**
     * Only the first entry starts selected, and the click listeners always flip isSelected on both
     * entries together so that exactly one stays true.
     */
    val aspectRatioOptions = Pair(
        StepCropData(
            id = "1",
            resourceId = DrawableIds.ic_editor_9_16,
            text = "9:16",
            aspectRatio = AspectRatio.ASPECT_9_16,
            isSelected = true,
            eventName = "c9x16"
        ),
        StepCropData(
            id = "2",
            resourceId = DrawableIds.ic_editor_16_9,
            text = "16:9",
            aspectRatio = AspectRatio.ASPECT_16_9,
            eventName = "c16x9"
        )
    )
    /**
     * Built once from the injected UserEventData and shared by both ratio click listeners through
     * this view model.
     */
    val analytics = CropAnalytics(eventProvider)
    val cropOptions get() = aspectRatioOptions
    val cropAnalytics get() = analytics
}
