/*
 * Entry point for reading acquisition data; initlib must start the library before reading.
 * (Acquisition.java in src/pending is the decompiled form of this type.)
 */
package com.elvalia.acquisitionlib

import com.elvalia.android_core.LibraryGlobals
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf

interface Acquisition {

    companion object {
        /**
         * Stays null until initlib starts the library; getAcquisitionData throws while it is null.
         */
        var setup: AcquisitionSetup? = null

        val isInitialized = MutableStateFlow(false)

        fun getAcquisitionData(): Flow<AcquisitionData> {
            val currentSetup = setup
                ?: throw IllegalStateException("Did you forget to initialize Acquisition.init() in your application?")
            val acquisitionType = currentSetup.acquisitionType
            // With the debug flag set and a preset type, that type is emitted instead of the stored data
            return if (LibraryGlobals.appConfig.debug && acquisitionType != null) {
                flowOf(AcquisitionData(acquisitionType, AcquisitionProperties()))
            } else {
                currentSetup.repositories.acquisitionRepository.readAcquisitionData()
            }
        }
    }
}
