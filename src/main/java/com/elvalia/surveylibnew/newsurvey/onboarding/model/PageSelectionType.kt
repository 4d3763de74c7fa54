/*
 * Maps the two step selection kinds to their string page-type identifiers.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.model

enum class PageSelectionType(val pageType: String) {
  SINGLE_SELECTION("singleSelection"),
  MULTIPLE_SELECTION("multipleSelection");

  companion object
}
