/*
 * Sends one analytics event through EventBox.track each time a caller reports that a stage has
 * finished, with one method per event name. Every method sends an empty eventData map and puts the
 * details in a payload of two strings: the result's keyName under "result" and the caller's opType
 * under "opType". The methods keep no state and can be called in any order. EventResultType limits
 * the result to a fixed set of outcome strings.
 */
package com.elvalia.aifilterslib.core.analytics

import net.elvalia.analyticslib.eventbox.EventBox

object AiFilterCommonAnalyticEvents {

    /**
     * opType is passed through as given, so the payload holds an empty string if the caller sends
     * one.
     */
    fun logSignedUrlFinished(
        result: EventResultType,
        opType: String,
    ) {
        // Only the event name differs between the five methods, so consumers can read the same two
        // payload keys from every event.
        EventBox.track(
            eventName = "signedUrlFinished",
            eventData = emptyMap(),
            payload = buildMap {
                put(
                    "result",
                    result.keyName,
                )
                put(
                    "opType",
                    opType,
                )
            }
        )
    }


    fun logPhotoUploadFinished(
        result: EventResultType,
        opType: String,
    ) {
        EventBox.track(
            eventName = "photoUploadFinished",
            eventData = emptyMap(),
            payload = buildMap {
                put(
                    "result",
                    result.keyName,
                )
                put(
                    "opType",
                    opType,
                )
            }
        )
    }


    fun logApplyFilterFinished(
        result: EventResultType,
        opType: String,
    ) {
        EventBox.track(
            eventName = "applyFilterFinished",
            eventData = emptyMap(),
            payload = buildMap {
                put(
                    "result",
                    result.keyName,
                )
                put(
                    "opType",
                    opType,
                )
            }
        )
    }


    fun logEffectsReadyFinished(
        result: EventResultType,
        opType: String,
    ) {
        EventBox.track(
            eventName = "effectsReadyFinished",
            eventData = emptyMap(),
            payload = buildMap {
                put(
                    "result",
                    result.keyName,
                )
                put(
                    "opType",
                    opType,
                )
            }
        )
    }

    /**
     * This method builds its payload the same way as the others and only changes the event name.
     */
    fun logCreationFinished(
        result: EventResultType,
        opType: String,
    ) {
        EventBox.track(
            eventName = "creationFinished",
            eventData = emptyMap(),
            payload = buildMap {
                put(
                    "result",
                    result.keyName,
                )
                put(
                    "opType",
                    opType,
                )
            }
        )
    }

    /**
     * The payload carries keyName, not the constant's name, so NO_FACE_FOUND is logged as
     * "no_face_found". Renaming a constant leaves the logged data unchanged, but editing a keyName
     * changes the values consumers receive.
     */
    enum class EventResultType(val keyName: String) {
        SUCCESS("success"),
        AUTH_ERROR("auth_error"),
        EXCESSIVE_USE("excessive_use"),
        RESTRICTION("restriction"),
        NO_FACE_FOUND("no_face_found"),
        VIOLATION_ERROR("violation_error"),
        UNKNOWN_ERROR("unknown_error")
    }
}
