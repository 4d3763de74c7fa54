/*
 * Adapts a flow of nullable acquisition records into a Boolean flow by passing upstream values
 * through CampaignInfoFlowCollector.
 */
package com.elvalia.initlib.initializers

import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CampaignInfoFlow(
    private val upstream: Flow<AcquisitionData?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts a new collection of the upstream flow.
        upstream.collect(
            CampaignInfoFlowCollector(collector)
        )
    }
}
