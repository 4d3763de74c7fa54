/*
 * For each app-check emission, writes the reviewer flag through LibraryGlobals.reviewerState().a, treating null as
 * false.
 */
package com.elvalia.appchecklib

import com.elvalia.android_core.LibraryGlobals
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AppCheckImpl.updateUserReviewerValue() {
    getAppCheckDataFlow().collectLatest {
        LibraryGlobals.reviewerState().a.setValue(it.isUserReviewer == true)
    }
}
