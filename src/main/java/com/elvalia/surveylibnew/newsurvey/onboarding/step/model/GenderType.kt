/*
 * Maps a path string to the constant whose gender value matches exactly; null or unknown strings
 * give NOT_TO_SAY.
 */
package com.elvalia.surveylibnew.newsurvey.onboarding.step.model

enum class GenderType(val gender: String) {
    MALE("male"),
    NON_BINARY("nonBinary"),
    NOT_TO_SAY("notToSay"),
    FEMALE("female");

    companion object {

        fun mapFromPath(path: String?): GenderType {
            values().forEach {
                if (it.gender == path) return it
            }
            return NOT_TO_SAY
        }
    }
}
