/*
 * Lists the acquisition types a user can have, and @Serializable lets kotlinx.serialization encode
 * and decode them.
 */
package com.elvalia.acquisitionlib

import kotlinx.serialization.Serializable

/**
 * Represents the type of acquisition for a user.
 *
 * @property UNKNOWN Unknown acquisition type.
 * @property ORGANIC Organic acquisition type.
 * @property CAMPAIGN Campaign acquisition type.
 */
@Serializable
enum class AcquisitionType {
    /**
     * Migration treats this value as meaning no acquisition type has been stored yet.
     */
    UNKNOWN,
    ORGANIC,
    CAMPAIGN,
}
