/*
 * Handles a back or close tap for one of three screens, picked by the integer type given to the
 * constructor and not by the fragment's runtime class. Type 0 saves the crop from the face crop
 * view. Type 1 steps back through web history or pops the web screen. Any other value closes the
 * paywall, after an optional one-time bottom sheet. Each branch casts the fragment to a fixed
 * class, so the type must match the fragment it was built with, or the cast throws
 * ClassCastException.
 */
package cosplay.ai.aiavatars.steps.crop

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import cosplay.ai.core.webview.WebViewFragmentLegacy
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.TrickyPaywallFragment
import cosplay.ai.uimodule.extensions.animateClick
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.hide

class BackClickListener(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Save the cropped bitmap
                with(fragment as StepCropFragment) {
                    // If the binding or crop view is already gone, nothing is saved and the tap
                    // has no effect.
                    binding?.faceCropView?.let {
                        sharedViewModel.saveBitmap(
                            it.getCropRectangle(),
                            it.currBitmapRect
                        )
                    }
                }
            }

            1 -> {
                with(fragment as WebViewFragmentLegacy) {
                    // Go back in the WebView or close the WebView Fragment
                    view!!.animateClick(300L)
                    binding?.apply {
                        // Back taps walk the page history first; the views are hidden and the
                        // fragment is popped only once the web view has no earlier page.
                        if (webView.canGoBack()) {
                            webView.goBack()
                        } else {
                            dummyView.hide()
                            webView.gone()
                            parentFragmentManager.popBackStack()
                        }
                    }
                }
            }

            else -> {
                // Close Paywall Fragment
                with(fragment as TrickyPaywallFragment) {

                    // --------------- Tricky Paywall ---------------

                    // Check if tricky dialog is required
                    if (paywallData.trickyBottomSheetConfig != null) {
                        // Check Paywall origin
                        if (paywallData.paywallOrigin == PaywallOrigin.ONBOARDING) {
                            // Check if Tricky Dialog is shown
                            val prefs = requireActivity().applicationContext.getSharedPreferences(
                                "SHARED_KEY_TRICKY_BOTTOM_SHEET_DIALOG", Context.MODE_PRIVATE
                            )
                            // The sheet is shown only when a config exists, the origin is
                            // ONBOARDING and the stored flag is false. A missing flag reads as
                            // false, so a first run shows it. This listener only reads the flag
                            // and never writes it.
                            val showed =
                                prefs.getBoolean("TRICKY_BOTTOM_SHEET_DIALOG_SHOWED_KEY", false)
                            if (!showed) {
                                showTrickyBottomSheet()
                                // Returning here skips the analytics event and closeWithResult, so
                                // the paywall stays open behind the sheet.
                                return
                            }
                        }
                    }

                    // The event is logged before closing, so it carries the origin, paywall ID and
                    // filter ID of the current request.
                    viewModel.paywallEvent.logProBack(
                        paywallOrigin = viewModel.paywallRequestData.paywallOrigin.originId,
                        paywallId = viewModel.paywallRequestData.paywallID.paywallID,
                        filterID = viewModel.paywallRequestData.filterID
                    )
                    binding?.closeImage?.animateClick(500L)
                    // Reports Closed as the paywall result after the close icon's click animation
                    // has started.
                    closeWithResult(CosplayPaywallResultAction.Closed)

                }
            }
        }
    }
}
