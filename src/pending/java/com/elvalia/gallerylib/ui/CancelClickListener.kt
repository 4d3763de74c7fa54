/*
 * Handles a cancel or close click for one of three screens, chosen by the integer type given at
 * construction. Type 0 is the gallery, where the click either collapses an expanded folder list or
 * sends a Cancelled result. Type 1 forwards to the multi-selection onboarding step's continue
 * handler, and any other value closes a paywall. The fragment is cast to the class that matches
 * its type, so a mismatched pair throws ClassCastException on click.
 */
package com.elvalia.gallerylib.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.elvalia.surveylibnew.newsurvey.onboarding.step.OnboardingMultiSelectionFragment
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import cosplay.ai.uimodule.extensions.preventDoubleClick
import gallery.folders.FoldersListViewState

internal class CancelClickListener(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val galleryFragment = fragment as GalleryFragment
                // An open folder list is closed first; otherwise the gallery is cancelled.
                if (galleryFragment.galleryFragmentViewModel.foldersListViewState.value?.isExpanded == true) {
                    val viewState = galleryFragment.galleryFragmentViewModel.foldersListViewState
                    val current = viewState.value
                    if (current != null) {
                        // Since isExpanded was true here, the new state is collapsed and keeps the
                        // same items.
                        viewState.value = FoldersListViewState(!current.isExpanded, current.items)
                    }
                } else {
                    galleryFragment.sendResult(GalleryFragmentResult.Cancelled)
                }
            }
            1 -> {
                OnboardingMultiSelectionFragment.onContinueClick(fragment as OnboardingMultiSelectionFragment)
            }
            else -> {
                val paywallFragment = fragment as DefaultPaywallFragment
                // The close event is reported with the paywall's origin id, paywall id and filter
                // id before the Closed result is sent.
                paywallFragment.viewModel.paywallEvent.sendCloseClickEvent(
                    paywallFragment.viewModel.paywallArgs.paywallOrigin.originId,
                    paywallFragment.viewModel.paywallArgs.paywallID.paywallID,
                    paywallFragment.viewModel.paywallArgs.filterID
                )
                paywallFragment.binding?.imageViewClose?.preventDoubleClick(500L)
                paywallFragment.sendResult(CosplayPaywallResultAction.Closed)
            }
        }
    }
}
