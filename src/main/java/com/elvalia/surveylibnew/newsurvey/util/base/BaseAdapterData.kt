/*
 * Contract for adapter items that can be parcelled and carry a string id.
 */
package com.elvalia.surveylibnew.newsurvey.util.base

import android.os.Parcelable

interface BaseAdapterData : Parcelable {
    val id: String?
}
