/*
 * Two-valued gender enum that Gson reads from either lowercase or capitalized JSON strings.
 */
package com.elvalia.aifilterslib.operations.miletia.datasource.remote.filters.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class Gender : Serializable {
    @SerializedName(value = "male", alternate = ["Male"])
    Male,

    @SerializedName(value = "female", alternate = ["Female"])
    Female,
    ;

    fun getEventName(): String = when (this) {
        Male -> "male"
        Female -> "female"
    }

    /**
     * The unary ! operator flips the value: !Male gives Female and !Female gives Male.
     */
    operator fun not(): Gender = if (this == Male) Female else Male
}
