/*
 * Serializable list of string key-value selection pairs; Default holds none.
 */
package com.elvalia.surveylibnew.newsurvey.surveylib.data

import kotlinx.serialization.Serializable

@Serializable
data class SurveyLibSelectionData(
    val surveySelectionData: List<Pair<String, String>>
) {
    companion object {
        val Default = SurveyLibSelectionData(emptyList())
    }
}
