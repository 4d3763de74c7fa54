/*
 * Holds a nullable base URL and a nullable list of effects.
 */
package com.elvalia.aifilterslib.operations.melrivan.datasource.remote.aieffectlist.model

data class AIEffectsApiResponse(
    val baseUrl: String?,
    val effects: ArrayList<Effect>?,
)
