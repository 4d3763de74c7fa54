/*
 * Drives the edit screen for one selected image: on creation it measures the image, publishes a
 * first view state and runs the effect pipeline for the requested filter. startEditProgress
 * fetches the effect list through the filters controller and fills the item list. It then either
 * raises the pro bottom state or hands off to applyFilter, which requests the filtered image,
 * loads it and marks the chosen item selected. While this runs, editJob ticks progress events, and
 * it is cancelled once a result, paywall or error is published. Result paths are cached per filter
 * id, so selecting the same filter again skips the remote call.
 */
package cosplay.ai.aieffects.edit.feature.edit

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.elvalia.aifilterslib.operations.alchemyfilters.controller.AlchemyFiltersController
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.applyfilter.AlchemyApplyFilterResult
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.AlchemyFiltersResult
import com.elvalia.aifilterslib.operations.alchemyfilters.usecase.filters.error.AlchemyFiltersError
import com.elvalia.android_core.ixretix.common.FileExtension
import com.elvalia.android_core.ixretix.internal.InternalBitmapSaveRequest
import com.elvalia.android_core.ixretix.internal.InternalIxreTix
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aieffects.edit.StringResources
import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentRequest
import cosplay.ai.aieffects.edit.feature.edit.model.AiEffectsResponse
import cosplay.ai.aieffects.edit.feature.util.NetworkManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.io.File
import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest
import requests.ApplyFilterRequest
import requests.FiltersRequest

class MelriVanEditFragmentViewModel(
    private val fragmentRequest: MelriVanEditFragmentRequest,
    private val appContext: Context,
    internalIxreTix: InternalIxreTix,
) : ViewModel() {
    internal val networkManager by lazy { NetworkManager() }

    /**
     * Maps filter id to the mapped result path. An entry is written only after a successful apply,
     * and applyFilter reads it first, so a failed apply is simply retried on the next selection.
     */
    internal val appliedFilePaths = LinkedHashMap<String, String>()

    /**
     * Used in both directions: it maps the local image path into the file sent with the filters
     * request, and it maps the returned URL to the path that is shown and cached.
     */
    private val fileMapper = MelriVanSelectedFileMapper(
        appContext = appContext,
        ixreTix = internalIxreTix,
        errorCallBack = FileMapperErrorHandler
    )

    private val filtersController: AlchemyFiltersController = AlreRixModule.getAlchemyController(appContext)

    val mutableUiState = MutableLiveData<MelriVanEditFragmentViewState>()
    val uiState: LiveData<MelriVanEditFragmentViewState> = mutableUiState

    val mutableEvent = MutableLiveData<MelriVanEditEvent>()
    val event: LiveData<MelriVanEditEvent> = mutableEvent

    /**
     * Starts as None and becomes Required with the filter id when a pro filter is picked without a
     * valid subscription.
     */
    val mutableBottomState = MutableLiveData<MelriVanProState>(MelriVanProState.None())
    val bottomState: LiveData<MelriVanProState> = mutableBottomState

    /**
     * Set after the first successful effect list fetch. While it is null, selectFilter leaves the
     * initial filterJob running instead of cancelling it.
     */
    internal var lastResponse: AlchemyFiltersResult.Success<AiEffectsResponse>? = null
    var editJob: Job? = null
    var filterJob: Job? = null

    /**
     * False while the effect list loads and true once a filter is being applied; the progress loop
     * reads it to decide whether to climb past 50.
     */
    var isEditing: Boolean = false
    private var isUserPro: Boolean = false
    /**
     * Last requested filter id; null means the first effect in the list is used.
     */
    var currentFilterId: String? = null

    init {
        filterJob = viewModelScope.launch {
            val size = getBitmapRatio(fragmentRequest.selectedImagePath)
            // Items start empty and no filter is applied; size is null when the image does not
            // decode to a BitmapDrawable. Later steps copy this state with !!, so it must be set
            // before startEditProgress runs.
            mutableUiState.value = MelriVanEditFragmentViewState(fragmentRequest.selectedImagePath, size, null, emptyList())
            startEditProgress(fragmentRequest.selectedImagePath, fragmentRequest.selectedFilterId)
        }

        // Collected for the whole life of the view model. Each emission refreshes isUserPro, and a
        // valid subscription re-runs selectFilter for the current filter id, if there is one.
        viewModelScope.launch {
            PayBoxInstance.getSubscriptionsFlow().collectLatest { sub ->
                isUserPro = sub.isValidSubscription()
                if (sub.isValidSubscription()) {
                    isEditing = true

                    currentFilterId?.let { selectFilter(it) }
                }
            }
        }

    }

    /**
     * Loads the image through Coil and returns its pixel width and height as strings, or null when
     * the result holds no BitmapDrawable.
     */
    internal suspend fun getBitmapRatio(imagePath: String): MelriVanEditFragmentViewState.Ratio? {
        val loader = Coil.imageLoader(appContext)
        val request = ImageRequest.Builder(appContext).data(imagePath).build()
        val result = loader.execute(request).drawable
        val bitmap = (result as? BitmapDrawable)?.bitmap ?: return null
        return MelriVanEditFragmentViewState.Ratio(bitmap.width.toString(), bitmap.height.toString())
    }

    internal suspend fun startEditProgress(filePath: String, filterId: String?) {
        try {
            EventBox.send(
                EventRequest("ai_effect_item_clicked", linkedMapOf("itemId" to filterId), linkedMapOf()),
            )

            isEditing = false
            currentFilterId = filterId

            // Ticks every 100 ms and emits from 1 upward. With isEditing false it reaches 50 after
            // about 5 s and holds there; once isEditing is true it reaches 100 about 5 s later and
            // the loop ends.
            editJob = viewModelScope.launch {
                var progress = 0
                while (progress < 100) {
                    // Progress stays halfway until the filter is being applied
                    if (progress < 50 || isEditing) progress++
                    mutableEvent.value = MelriVanEditEvent.Progress(progress, isEditing, isUserPro)
                    delay(100)
                }
            }

            // Reads only the current subscription value, for its invoice token.
            val invoiceToken = PayBoxInstance.getSubscriptionsFlow().first().invoiceToken

            val pipelineProcess = FiltersRequest(
                invoiceToken, File(fileMapper.mapToRequestFilePath(filePath)),
                EFFECTS_REMOTE_KEY, EFFECTS_ASSET_NAME, AiEffectsResponse::class.java
            )

            // A Failed result is rethrown so the catch below turns it into an error event.
            val response = when (val result = filtersController.getFilters<AiEffectsResponse>(pipelineProcess)) {
                is AlchemyFiltersResult.Failed -> throw result.error

                is AlchemyFiltersResult.Success -> result
            }
            lastResponse = response

            val subscription = PayBoxInstance.getSubscriptionsFlow().first()

            mutableUiState.value = mutableUiState.value!!.copy(
                items = response.categoryData.effects.map {
                    // Icons are stored relative to baseUrl, so baseUrl "base/" and icon "x.png"
                    // become "base/x.png". Each item starts unselected and carries the current
                    // subscription validity.
                    it.copy(icon = response.categoryData.baseUrl + it.icon)
                }.map {
                    MelriVanItemViewState(false, it, subscription.isValidSubscription())
                }
            )

            val imageId = response.context.imageId
            // Falls back from the requested id, to the first effect's id, to an empty string when
            // both are missing.
            val selectedFilterId = filterId ?: response.categoryData.effects.firstOrNull()?.id ?: ""

            val selectedItem = mutableUiState.value!!.items.firstOrNull { it.filter.id == selectedFilterId }
            // A pro item without a valid subscription stops here: the progress loop is cancelled,
            // the Idle event is posted and no filter is applied, so isEditing stays false.
            if (selectedItem?.filter?.isPro == true &&
                !PayBoxInstance.getSubscriptionsFlow().first().isValidSubscription()
            ) {
                mutableBottomState.value = MelriVanProState.Required(selectedFilterId)
                editJob?.cancel()
                mutableEvent.value = MelriVanEditEvent.Idle()
                return
            }

            // Lets the progress loop move past 50 while the filter is applied.
            isEditing = true
            applyFilter(selectedFilterId, imageId)
        } catch (throwable: Exception) {
            // Timeouts are reported as failures, any other cancellation is passed on
            if (throwable is CancellationException && throwable !is TimeoutCancellationException) throw throwable
            println(throwable)
            editJob?.cancel()
            // Connectivity is checked after the failure, so being offline takes precedence over
            // the error type. NoFaceFoundError maps to NoFace, and every other error maps to
            // Failed.
            val isConnected = networkManager.isConnected()
            mutableEvent.value = if (!isConnected) MelriVanEditEvent.Error.NoInternet() else when (throwable) {
                is AlchemyFiltersError.NoFaceFoundError -> MelriVanEditEvent.Error.NoFace()
                else -> MelriVanEditEvent.Error.Failed()
            }
        }
    }

    /**
     * Throws when the controller reports failure, so callers must catch. Uses the cached path when
     * one exists; otherwise it applies the filter remotely and caches the result.
     */
    suspend fun applyFilter(filterId: String, imageId: String) {

        var finalFilePath = appliedFilePaths[filterId]

        // On a cache hit, progress stops and the state switches to the stored path without any
        // request.
        if (finalFilePath != null) {
            editJob?.cancel()
            mutableEvent.value = MelriVanEditEvent.Completed()
            mutableUiState.value?.let { item ->
                item.items.forEach { it.isSelected = it.filter.id == filterId }
                mutableUiState.value = item.copy(appliedFilterImagePath = appliedFilePaths[filterId])
            }
            return
        }

        val invoiceToken = PayBoxInstance.getSubscriptionsFlow().first().invoiceToken
        val sideEffectsProcess = ApplyFilterRequest(invoiceToken, filterId, imageId)

        val response = when (val response = filtersController.applyFilter(sideEffectsProcess)) {
            is AlchemyApplyFilterResult.Failed -> throw response.error
            is AlchemyApplyFilterResult.Success -> response
        }

        finalFilePath = fileMapper.mapToResponseFilePath(response.appliedFilterUrl)

        // Loads the result image before it is shown
        val loader = Coil.imageLoader(appContext)
        // allowHardware(false) keeps a software bitmap. The image is fully loaded before Completed
        // is posted, so the result is ready when the screen switches to it.
        val request = ImageRequest.Builder(appContext).data(finalFilePath).allowHardware(false).build()
        loader.execute(request)

        editJob?.cancel()
        mutableEvent.value = MelriVanEditEvent.Completed()
        mutableUiState.value?.let { item ->
            item.items.forEach { it.isSelected = it.filter.id == filterId }
            mutableUiState.value = item.copy(appliedFilterImagePath = finalFilePath)
        }
        appliedFilePaths[filterId] = finalFilePath
        EventBox.send(EventRequest("ai_effect_item_applied", linkedMapOf("itemId" to filterId), linkedMapOf()))
    }

    /**
     * Loads the currently applied image and saves it as a JPEG under StringResources.directory,
     * returning the path from saveBitmap. Returns null when nothing is applied or the image is not
     * a BitmapDrawable.
     */
    suspend fun getAppliedResultFilePath(): String? {
        val selectedPath = uiState.value?.appliedFilterImagePath ?: return null
        val loader = Coil.imageLoader(appContext)
        val request = ImageRequest.Builder(appContext).data(selectedPath).build()
        val result = loader.execute(request).drawable
        val bitmap = (result as? BitmapDrawable)?.bitmap ?: return null
        return InternalIxreTix(appContext).saveBitmap(
            InternalBitmapSaveRequest(bitmap, FileExtension.JPEG, StringResources.directory)
        )
    }

    /**
     * True when no state is set yet or the item list is empty.
     */
    fun isEffectListEmpty() = mutableUiState.value?.items.isNullOrEmpty()

    fun selectFilter(filterId: String) {
        // Once effects are loaded, each selection cancels the previous filterJob before replacing
        // it, so only the latest apply can finish and update the state; the first load is kept.
        if (lastResponse != null) filterJob?.cancel()
        filterJob = viewModelScope.launch {
            selectFilterBody(filterId)
        }
    }

    private companion object {
        /**
         * The effect list is read from this remote config key, or from the bundled asset when the
         * key is empty.
         */
        const val EFFECTS_REMOTE_KEY = "ai_effects"
        const val EFFECTS_ASSET_NAME = "ai_effects.json"
    }
}
