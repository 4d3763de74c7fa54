/*
 * Drives a history screen by merging two row flows into one list with an emptiness flag, starting
 * list loads through helper blocks, and checking pending jobs with the server. checkListImmediate
 * reads one snapshot of each of four stored result lists and picks the entries that are uploaded
 * but whose result field is still null. It maps each one to an operation-type string and passes it
 * to checkResults, which runs the check use case and keeps any returned cosplay entity in private
 * state. All work runs in viewModelScope, so it is cancelled when the view model is cleared.
 */
package cosplay.ai.aiavatars.history

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import cosplay.ai.aiavatars.common.usecase.CancelUseCase
import cosplay.ai.aiavatars.common.usecase.CheckResultUseCase
import cosplay.ai.aiavatars.common.usecase.GalbeRioResultUseCase
import cosplay.ai.aiavatars.history.adapter.HistoryAdapter
import cosplay.ai.aiavatars.history.adapter.HistoryAdapterData
import cosplay.ai.aiavatars.history.adapter.HistoryAnimatedDiffData
import cosplay.ai.aiavatars.history.adapter.horizontal.HistoryHorizontalVideoListData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.CosplayResultRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class HistoryViewModel @Inject constructor(
    galbeRioResultUseCase: GalbeRioResultUseCase,
    val cosplayResultRepository: CosplayResultRepository,
    private val historyCheckResultUseCase: CheckResultUseCase,
    val cancelUseCase: CancelUseCase,
    eventProvider: UserEventData,
) : BaseViewModel(), DefaultLifecycleObserver {
    val eventHelper = HistoryEventHolder(eventProvider)

    var historyAdapter: HistoryAdapter? = null

    private val resultState = MutableStateFlow<NetworkResponse<Any>?>(null)
    /** The video rows (AnimateDiff, AI-mix and Flux videos), and the photo packs' rows. */
    val animateDiffState = MutableStateFlow<List<HistoryAnimatedDiffData>?>(null)
    /**
     * Rows placed after the video row; historyItems sorts them by startTime, so whoever fills this
     * flow does not need to keep them in order.
     */
    val aiVideoState = MutableStateFlow<List<HistoryAdapterData>?>(null)
    private val cosplayResultState = MutableStateFlow<CosplayResultEntity?>(null)

    /** The screen's rows: the videos in one horizontal row, then the photo packs, newest first. */
    val historyItems = combine(animateDiffState, aiVideoState) { videos, packs ->
        buildList<BaseAdapterData> {
            // Example: two videos and three packs give four rows: one horizontal row labelled
            // "videos" that holds both videos, then the three packs. With a null or empty video
            // list, the horizontal row is left out.
            if (!videos.isNullOrEmpty()) add(HistoryHorizontalVideoListData("videos", ArrayList(videos)))
            // A null pack list counts as empty. sortedByDescending puts the largest startTime
            // first.
            addAll(packs.orEmpty().sortedByDescending { it.startTime })
        }
    }
    /**
     * Derived from historyItems, so it changes only when one of the two source flows changes.
     */
    val isEmpty = historyItems.map { it.isEmpty() }

    /** A signal to load the list again. */
    val refreshList = MutableSharedFlow<Unit>()

    fun fetchAll() {
        // Passes this view model and the launched coroutine's scope to FetchAllBlock, so that
        // block's work is tied to viewModelScope.
        viewModelScope.launch { FetchAllBlock(this@HistoryViewModel).invoke(this) }
    }

    fun fetchAllVideoList(context: Context) {
        // Same pattern as fetchAll, using VideoListBlock.
        viewModelScope.launch { VideoListBlock(this@HistoryViewModel).invoke(this) }
    }



    /**
     * Starts four separate coroutines, one per result kind. They run in parallel, and a failure in
     * one does not stop the others.
     */
    fun checkListImmediate(app_id:String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // firstOrNull takes only the first emission of the observed flow, so later
                    // changes to the stored list do not trigger more checks.
                    val listCosplayResult = cosplayResultRepository.observeCosplayResults().firstOrNull()
                    listCosplayResult?.forEachIndexed { index, cosplayResultEntity ->
                        if (cosplayResultEntity.isUploaded && cosplayResultEntity.resultUiData == null) {
                            // Route to operation type. Example: "wellaRia" gives "ai-mix", and any
                            // route not listed, including an empty one, falls back to "cosplay".
                            val type = when (cosplayResultEntity.uploadArgument.route) {
                                "galbeRioRoop" -> "face-swap-image"
                                "wellaRia" -> "ai-mix"
                                "flux" -> "flux-lora"
                                else -> "cosplay"
                            }

                            // checkResults launches its own coroutine and returns at once. This
                            // loop only starts the checks, and the surrounding try does not see
                            // errors raised inside them.
                            checkResults(
                                app_id,
                                type,
                                cosplayResultEntity,
                                null,
                                null,
                                null,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Bỏ qua lỗi
            }
        }


        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val listResultAD = cosplayResultRepository.observeAnimateDiffResults().firstOrNull()
                    listResultAD?.forEachIndexed { index, animateDiffResultEntity ->
                        if (animateDiffResultEntity.isUploaded && animateDiffResultEntity.resultUiData == null) {
                            // AnimateDiff entries always use "animate-diff", whatever their route
                            // is.
                            val type = "animate-diff"
                            checkResults(
                                app_id,
                                type,
                                null,
                                animateDiffResultEntity,
                                null,
                                null,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Bỏ qua lỗi
            }
        }


        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val listAIVideo = cosplayResultRepository.observeAiVideoResults().firstOrNull()
                    listAIVideo?.forEachIndexed { index, aiVideoResultEntity ->
                        if (aiVideoResultEntity.isUploaded && aiVideoResultEntity.zalreRioGenerationResultData == null) {
                            // Both branches give HISTORY_TYPE_AI_VIDEO, so every pending AI video
                            // is checked with the same type.
                            val type = when (aiVideoResultEntity.uploadArgument.route) {
                                Constants.AI_VIDEO_String -> Constants.HISTORY_TYPE_AI_VIDEO
                                else -> Constants.HISTORY_TYPE_AI_VIDEO
                            }

                            checkResults(
                                app_id,
                                type,
                                null,
                                null,
                                aiVideoResultEntity,
                                null,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Bỏ qua lỗi
            }
        }


        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val listFlux = cosplayResultRepository.observeFluxVideoResults().firstOrNull()
                    listFlux?.forEachIndexed { index, fluxLoraResultEntity ->
                        if (fluxLoraResultEntity.isUploaded && fluxLoraResultEntity.resultUiData == null) {
                            // Routes that match neither Flux constant are treated as Flux LoRA
                            // video.
                            val type = when (fluxLoraResultEntity.uploadArgument.route) {
                                Constants.FLUX_LORA_VIDEO_String -> Constants.HISTORY_TYPE_FLUX_LORA_VIDEO
                                Constants.FLUX_LORA_String -> Constants.HISTORY_TYPE_FLUX_LORA
                                else -> Constants.HISTORY_TYPE_FLUX_LORA_VIDEO
                            }

                            checkResults(
                                app_id,
                                type,
                                null,
                                null,
                                null,
                                fluxLoraResultEntity,
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Bỏ qua lỗi
            }
        }
    }

        /**
         * Callers pass exactly one non-null entity, matching the operation type, and leave the
         * other three null.
         */
        fun checkResults(app_id:String,
                operationType: String,
                cosplayResultEntity: CosplayResultEntity?,
                animateDiffResultEntity: AnimateDiffResultEntity?,
                aiVideoResultEntity: AiVideoResultEntity?,
                fluxVideoResultEntity: FluxVideoResultEntity?,
            ) {
        viewModelScope.launch {
            // The arguments go into Param in the same order as this method's parameters.
            val executeParams = CheckResultUseCase.Param(
                app_id,
                operationType,
                cosplayResultEntity,
                animateDiffResultEntity,
                aiVideoResultEntity,
                fluxVideoResultEntity
            )
            // execute is called inside the launched coroutine, so this call finishes later than
            // checkResults itself.
            val result = historyCheckResultUseCase.execute(executeParams)
            // Only a Success result changes state. Any other response is ignored, and nothing is
            // retried.
            if (result is NetworkResponse.Success) {
                val data = result.data
                // Only CosplayResultEntity data is stored. Success data of any other type, such as
                // the video entities, leaves cosplayResultState unchanged.
                when (data) {
                    is CosplayResultEntity -> {
                        // Each success replaces the previous value, so when several checks finish,
                        // the state holds the last one to complete.
                        cosplayResultState.value = data
                    }
                }
            }

        }

    }


}
