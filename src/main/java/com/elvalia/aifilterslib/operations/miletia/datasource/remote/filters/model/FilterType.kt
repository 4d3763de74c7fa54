/*
 * Enum of filter access tiers that Gson reads from the JSON strings "free" and "pro".
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
enum class FilterType {
    @SerializedName("free")
    Free,

    @SerializedName("pro")
    Pro,
    ;

    fun getEventName(): String {
        // Returns the same lowercase string used as the JSON value.
        return when (this) {
            Free -> "free"
            Pro -> "pro"
        }
    }
}
