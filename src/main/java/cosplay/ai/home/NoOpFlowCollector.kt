/*
 * Discards every emitted value so flows can be collected just for their side effects.
 */
package cosplay.ai.home

import kotlinx.coroutines.flow.FlowCollector

internal object NoOpFlowCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = Unit
}
