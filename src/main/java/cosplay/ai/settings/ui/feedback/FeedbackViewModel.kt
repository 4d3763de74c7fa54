/*
 * Backs the feedback screen: it exposes the repository's stream of cosplay results and holds
 * resultState, which the sendFeedbackRequest extension fills.
 */
package cosplay.ai.settings.ui.feedback

import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.settings.usecase.FeedbackUseCase
import repository.CosplayResultRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class FeedbackViewModel @Inject constructor(
    val useCase: FeedbackUseCase,
    val repository: CosplayResultRepository
) : BaseViewModel() {

    /**
     * This starts as null and stays null until a request ends in success or error.
     */
    val resultState = MutableStateFlow<Any?>(null)

    fun getCosplayResults(): Flow<List<CosplayResultEntity>> {
        return repository.observeCosplayResults()
    }
}
