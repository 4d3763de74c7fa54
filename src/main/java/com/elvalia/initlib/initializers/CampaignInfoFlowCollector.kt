package com.elvalia.initlib.initializers

import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import com.elvalia.acquisitionlib.isCampaign
import kotlinx.coroutines.flow.FlowCollector

// Maps each acquisition record to whether its campaign is active.
class CampaignInfoFlowCollector<T>(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    /**
     * Each upstream value must be a non-null AcquisitionData, or the cast throws; every value
     * sends exactly one Boolean downstream.
     */
    override suspend fun emit(value: T) {
        downstream.emit(
            (value as AcquisitionData).acquisitionType.isCampaign()
        )
    }
}
