/*
 * Gson model of an error body with state, sub_state and message fields, each nullable and left
 * null when absent.
 */
package com.elvalia.aifilterslib.operations.melrivan.datasource.remote.applyeffect.model

import com.google.gson.annotations.SerializedName

data class ApplyMelriVanErrorModel(
    @SerializedName("state")
    val state: String?,
    @SerializedName("sub_state")
    val subState: String?,
    @SerializedName("message")
    val message: String?,
)
