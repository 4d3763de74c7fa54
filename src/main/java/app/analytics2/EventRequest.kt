/*
 * Gson-serialized analytics event request: five constructor values plus two fixed fields,
 * eventType and appPlatform, all under snake_case JSON keys, with hand-written value equality.
 */
package app.analytics2

import com.google.gson.annotations.SerializedName

internal class EventRequest(
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("event_name")
    val eventName: String,
    @SerializedName("event_value")
    val eventValue: String?,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("media_source")
    val mediaSource: String
) {
    /**
     * Declared in the class body rather than the constructor, so every instance holds the same
     * value, yet it is still a field that Gson writes out.
     */
    @SerializedName("event_type")
    val eventType = "analytics"

    @SerializedName("app_platform")
    val appPlatform = "ANDROID"

    /**
     * Compares all seven fields, the two fixed ones included, so equality and hashCode stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventRequest) return false
        return eventType == other.eventType &&
            appPlatform == other.appPlatform &&
            appId == other.appId &&
            eventName == other.eventName &&
            eventValue == other.eventValue &&
            userId == other.userId &&
            mediaSource == other.mediaSource
    }

    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + appPlatform.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + eventName.hashCode()
        // eventValue is nullable; a null contributes 0, matching equals, which treats two nulls as
        // equal.
        result = 31 * result + (eventValue?.hashCode() ?: 0)
        result = 31 * result + userId.hashCode()
        result = 31 * result + mediaSource.hashCode()
        return result
    }

    override fun toString(): String =
        "ClientEventParam(eventType=$eventType, appPlatform=$appPlatform, appId=$appId, eventName=$eventName, eventValue=$eventValue, userId=$userId, mediaSource=$mediaSource)"
}
