/*
 * Handles the Continue tap on the skin-type screen. It ignores repeat taps for 500 ms, saves the
 * selected skin type into the view model's analytics state and logs "skinSelected". It then builds
 * the step-two navigation action and navigates. The skin type comes from the view model's flow;
 * every other argument is copied unchanged from the fragment's own arguments.
 */
package cosplay.ai.aiavatars.steps.selectskin

import android.view.View
import cosplay.ai.core.event.UserEventData
import cosplay.ai.uimodule.extensions.preventDoubleClick

class ContinueClickListener(
    private val fragment: SelectSkinTypeFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        view.preventDoubleClick(500L)
        // Remember the chosen skin type for the analytics events of this flow
        fragment.viewModel.selectionState.eventProvider.skin = fragment.viewModel.selectedSkinFlow.value
        UserEventData.logEvent(null, "skinSelected")
        val skinType = fragment.viewModel.selectedSkinFlow.value
        // Each of these lines parses the bundle again, and a missing required key throws
        // IllegalArgumentException here, after the event has already been logged.
        val genderType = SelectSkinTypeFragmentArgs.fromBundle(fragment.requireArguments()).genderType
        val path = SelectSkinTypeFragmentArgs.fromBundle(fragment.requireArguments()).path
        val collection = SelectSkinTypeFragmentArgs.fromBundle(fragment.requireArguments()).collection
        val usageState = SelectSkinTypeFragmentArgs.fromBundle(fragment.requireArguments()).usageState
        val flowType = SelectSkinTypeFragmentArgs.fromBundle(fragment.requireArguments()).flowType
        val action = ActionSelectskinToStepTwo(skinType, genderType, path, collection, usageState, flowType)
        // If navigator is null, the tap only records the selection and logs the event.
        fragment.navigator?.navigate(action, null)
    }
}
