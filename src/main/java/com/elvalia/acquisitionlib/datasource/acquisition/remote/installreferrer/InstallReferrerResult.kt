/*
 * Pairs an acquisition type with its details as one result value.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.installreferrer

import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties

/**
 * Both fields are read-only and non-null.
 */
class InstallReferrerResult(
    val acquisitionType: AcquisitionType,
    val properties: AcquisitionProperties
)
