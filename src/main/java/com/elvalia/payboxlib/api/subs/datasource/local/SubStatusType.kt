/*
 * Pairs each sub-status with a Double code; serialization writes names, not codes.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

@Serializable
enum class SubStatusType(val type: Double) {
    STANDARD(0.0),

    TRIAL(0.1)
}
