/*
 * Models the outcome of applying an AI effect: either the applied effect's URL with its image ID,
 * or a typed error.
 */
package com.elvalia.aifilterslib.operations.melrivan.usecase.apply

import com.elvalia.aifilterslib.operations.melrivan.usecase.apply.error.ApplyMelriVanError

sealed class ApplyMelriVanResult {
    data class Success(val appliedEffectUrl: String, val imageId: String) :
        ApplyMelriVanResult()

    data class Failed(val error: ApplyMelriVanError) : ApplyMelriVanResult()
}
