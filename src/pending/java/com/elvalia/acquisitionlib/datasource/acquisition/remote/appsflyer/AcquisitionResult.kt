package com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer

import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionDetails

/**
 * Pairs the organic or campaign verdict with the attribution fields it was derived from.
 */
internal class AcquisitionResult(val acquisitionType: AcquisitionType, val properties: AcquisitionDetails)
