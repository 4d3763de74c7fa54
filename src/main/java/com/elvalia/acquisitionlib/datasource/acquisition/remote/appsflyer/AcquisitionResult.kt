/*
 * Pairs the acquisition type decided from AppsFlyer conversion data with the properties read from
 * that data.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer

import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties

internal class AcquisitionResult(val acquisitionType: AcquisitionType, val properties: AcquisitionProperties)
