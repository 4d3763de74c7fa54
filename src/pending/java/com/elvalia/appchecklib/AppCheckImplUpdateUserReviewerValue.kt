/*
 * For each app-check emission, writes the reviewer flag through e1_2.a().a, treating null as
 * false.
 */
package com.elvalia.appchecklib

import androidx.compose.foundation.layout.e1_2
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AppCheckImpl.updateUserReviewerValue() {
    getAppCheckDataFlow().collectLatest {
        e1_2.a().a.setValue(it.isUserReviewer == true)
    }
}
