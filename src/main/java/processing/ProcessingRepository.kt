package processing

import alchemy.filters.AlchemyFiltersProcessingData
import com.elvalia.aifilterslib.operations.alchemyfilters.datasource.local.processing.AlchemyFiltersProcessingLocalDataSource

/**
 * Keeps the file key and correlation id of the image being processed, so that a filter applied
 * later reaches the same server-side process.
 */
internal class ProcessingRepository(
    private val localDataSource: AlchemyFiltersProcessingLocalDataSource
) {
    suspend fun process(imageFileId: String, correlationID: String) {
        localDataSource.setProcessingData(imageFileId, correlationID)
    }

    suspend fun getProcessingData(): AlchemyFiltersProcessingData = localDataSource.getProcessingData()

    /**
     * An empty string when nothing is being processed.
     */
    suspend fun getCorrelationID(): String = getProcessingData().correlationID.orEmpty()
}
