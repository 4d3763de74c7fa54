/*
 * Serializable record pairing an acquisition type with its properties; it is the single value the
 * local DataStore persists.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.local

import com.elvalia.acquisitionlib.AcquisitionType
import kotlinx.serialization.Serializable

@Serializable
data class AcquisitionData(
    val acquisitionType: AcquisitionType,
    val acquisitionProperties: AcquisitionProperties
)
