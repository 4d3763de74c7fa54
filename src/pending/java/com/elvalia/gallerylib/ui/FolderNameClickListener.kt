/*
 * Type 0 toggles the gallery's folder list between expanded and collapsed; any other type runs the
 * single-selection onboarding step's continue handler.
 */
package com.elvalia.gallerylib.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.elvalia.surveylibnew.newsurvey.onboarding.step.OnboardingSingleSelectionFragment
import gallery.folders.FoldersListViewState

internal class FolderNameClickListener(
    private val fragment: Fragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val galleryFragment = fragment as GalleryFragment
                val viewState = galleryFragment.galleryFragmentViewModel.foldersListViewState
                val current = viewState.value
                // With no current state set, the click does nothing; otherwise isExpanded flips,
                // so false becomes true, and the same items are kept.
                if (current != null) {
                    viewState.value = FoldersListViewState(!current.isExpanded, current.items)
                }
            }
            else -> {
                OnboardingSingleSelectionFragment.onContinueClick(fragment as OnboardingSingleSelectionFragment)
            }
        }
    }
}
