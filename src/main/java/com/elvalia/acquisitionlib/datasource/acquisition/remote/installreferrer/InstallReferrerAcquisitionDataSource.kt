package com.elvalia.acquisitionlib.datasource.acquisition.remote.installreferrer

import android.content.Context
import com.elvalia.acquisitionlib.AcquisitionConfig

/**
 * Uses Android's InstallReferrer API to get the acquisition data.
 */
internal class InstallReferrerAcquisitionDataSource(
    private val appContext: Context,
    referrerTool: AcquisitionConfig.ReferrerTool,
)
