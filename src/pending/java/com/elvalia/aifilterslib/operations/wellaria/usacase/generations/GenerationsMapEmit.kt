/*
 * Re-emits each list unchanged to the transform's collector, so that step passes lists straight
 * through.
 */
package com.elvalia.aifilterslib.operations.wellaria.usacase.generations

import kotlinx.coroutines.flow.FlowCollector

internal class GenerationsMapEmit(
    private val collector: FlowCollector<List<WellaRiaGeneration>>
) {
    suspend operator fun invoke(
        list: List<WellaRiaGeneration>,
    ) {
        collector.emit(list)
    }
}
