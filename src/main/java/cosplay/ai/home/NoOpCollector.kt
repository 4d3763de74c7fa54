/*
 * Discards every emitted value, so a collected flow runs only for its side effects.
 */
package cosplay.ai.home

import kotlinx.coroutines.flow.FlowCollector

object NoOpCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
