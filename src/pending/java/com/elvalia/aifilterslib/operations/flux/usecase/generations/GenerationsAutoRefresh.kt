package com.elvalia.aifilterslib.operations.flux.usecase.generations

import generation.GenerationItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Listens to database changes and emits the generation items list
 *
 * @param request Included request data like app id, invoice token, and etc
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class GenerationsAutoRefresh(
    private val useCase: FluxGenerationsUseCase,
    private val request: FluxGenerationsUseCaseRequest,
) {
    suspend fun run(producerScope: ProducerScope<List<GenerationItem>>) {
        useCase.debugEvent("Fetching generations: Auto Refreshing")

        // Refresh stored generations from the remote data source alongside the database listener
        producerScope.launch {
            GenerationsCollector(useCase, request).collect()
        }

        useCase.operationDataStore.flux().getGenerationsAsFlow(
            appID = request.appID,
            appPlatform = request.appPlatform,
            operationType = request.operationType,
            invoiceToken = request.invoiceToken
        ).flatMapLatest {
            it
        }.map {
            // Convert entity model into generation item view
            it.toGenerationItem()
        }.collectLatest {
            // Re-populate existing cosplay generation list
            GenerationsEmitter(useCase, producerScope).emit(it)
        }
    }
}
