/*
 * Holds the Home screen's state and the checks on creations that are still waiting for a result.
 * On creation it starts watching Flux video results to set the error flags. checkListImmediate
 * asks the check-result use case about every uploaded entry that has no result yet.
 * navigateUploadIfCan publishes one state flow per result kind saying whether such an entry
 * matches a collection. loadSelections and loadCollection parse remote-config JSON and fall back
 * to bundled assets, while initList copies the lists built by HomeListDataHolder into the two feed
 * flows, which stay null until it has run once.
 */
package cosplay.ai.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cosplay.ai.aiavatars.common.data.model.common.OpenModelIdData
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.aiavatars.common.data.model.remoteconfig.CosplayData
import cosplay.ai.aiavatars.common.data.model.result.AiVideoResultEntity
import cosplay.ai.aiavatars.common.data.model.result.AnimateDiffResultEntity
import cosplay.ai.aiavatars.common.data.model.result.CosplayResultEntity
import cosplay.ai.aiavatars.common.data.model.result.ExceptionState
import cosplay.ai.aiavatars.common.data.model.result.FluxVideoResultEntity
import cosplay.ai.aiavatars.common.usecase.CheckResultUseCase
import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.core.extensions.readAsset
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.common.data.Deeplink
import repository.CosplayResultRepository
import app.remoteconfig.RemoteConfigViewModel
import tracking.EventTracker
import app.userprefs.UserPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The state flows below are public and mutable, so fragments observe them and can also write to
 * them; the fields survive configuration changes for as long as this view model lives.
 */
class HomeViewModel @Inject constructor(
    val cosplayResultRepository: CosplayResultRepository,
    private val checkResultUseCase: CheckResultUseCase,
    eventProvider: UserEventData,
    private val remoteConfigViewModel: RemoteConfigViewModel,
    coreSharedPref: UserPreferences
) : BaseViewModel() {

    /**
     * Set and read from outside this class; nothing here reads or clears them.
     */
    var pendingRoute: String? = null
    var pendingInvoiceToken: String? = null
    var pendingCollectionId: String? = null
    var openModelId: OpenModelIdData? = null

    /**
     * Builds the feed from user preferences and remote config; its homeItems and carouselItems are
     * only read after its initList has finished.
     */
    private val listDataHolder = HomeListDataHolder(coreSharedPref, remoteConfigViewModel)

    /**
     * Both trackers are built over the same event provider.
     */
    val homeEventHandler = HomeEventTracker(eventProvider)

    val eventTracker = EventTracker(eventProvider)

    /** The result repository, as the screens read it. */
    val repository get() = cosplayResultRepository

    /** The feed rows and the carousel cards once loaded; a section page shows its own items here. */
    val homeItemsFlow = MutableStateFlow<List<BaseAdapterData>?>(null)
    val carouselItemsFlow = MutableStateFlow<List<BaseAdapterData>?>(null)

    /** No creation is waiting for its result; a tap then starts a new one instead of resuming. */
    var isIdle: Boolean = true

    /** A failed Flux video left a token for another try; the quick-start card shows it. */
    val fluxVideoTokenFlow = MutableStateFlow(false)

    /** Shown while a creation is waiting for its result. */
    val bottomBarState = MutableStateFlow(false)

    /** The effect a tap chose, kept while the paywall is open so a purchase can open it. */
    var modelId: String? = null
    var modelTitle: String? = null

    /** The section page's picks, kept across the paywall and a recreated process. */
    var section: String? = null
    var selectedId: String? = null
    var selectedPath: String? = null
    var selectedSection: String? = null

    /** Section items open their collection's flow; with it off, a tap only picks the collection. */
    var isCollectionEnabled: Boolean = true

    /**
     * Only records the pick; it opens nothing and does not touch isCollectionEnabled.
     */
    fun selectCollection(collection: String?) {
        selectedSection = collection
    }

    var initialized: Boolean = true

    /**
     * Null until navigateUploadIfCan runs, then Success with a matching unfinished entry or
     * Error(""); each unfinished entry overwrites the last value, so the last one checked decides.
     */
    val cosplayResultState: MutableStateFlow<NetworkResponse<CosplayResultEntity>?> = MutableStateFlow(null)
    val aiVideoResultState: MutableStateFlow<NetworkResponse<AiVideoResultEntity>?> = MutableStateFlow(null)
    val fluxVideoResultState: MutableStateFlow<NetworkResponse<FluxVideoResultEntity>?> = MutableStateFlow(null)

    /**
     * Nothing in this class writes it.
     */
    val fluxListState = MutableStateFlow<List<FluxVideoResultEntity>?>(null)

    /**
     * Only ever set to true here, so once any Flux video has had an exception, the flag stays on
     * even after that video is handled.
     */
    val anyErrorFluxVideo = MutableStateFlow(false)

    /**
     * The last Flux video in list order with an exception that is not yet HANDLED, or null when
     * there is none.
     */
    val errorFluxVideoState: MutableStateFlow<FluxVideoResultEntity?> = MutableStateFlow(null)

    /** A finished AnimateDiff video that Home opens once; null when there is none or it was handled. */
    val animateDiffState = MutableStateFlow<AnimateDiffResultEntity?>(null)

    /** The trial dialog has been offered; it shows at most once. */
    var isTrialDialogShown = false

    /**
     * While Home is shown, each AnimateDiff video still waiting for its result (Home's other checks
     * cover the three lists above) is checked on state-fetching; a finished one goes to Home.
     */
    suspend fun observeFeatures(fragment: HomeFragment) {
        // The app's package name is sent as the app id on every check.
        val appId = fragment.requireActivity().application.getSafePackageName()
        // collect never returns while the repository keeps emitting, so the caller's coroutine
        // stays busy for as long as Home observes; each emission checks all waiting videos again
        // until one gets its resultUiData.
        cosplayResultRepository.observeAnimateDiffResults().collect { list ->
            for (video in list) if (video.isUploaded && video.resultUiData == null) {
                // The video goes in the Param slot that checkResults always leaves null, under the
                // operation type "animate-diff"; a failed or non-Success response leaves
                // animateDiffState unchanged.
                val response = checkResultUseCase.execute(CheckResultUseCase.Param(appId, "animate-diff", null, video, null, null))
                ((response as? NetworkResponse.Success)?.data as? AnimateDiffResultEntity)?.let { animateDiffState.value = it }
            }
        }
    }

    /**
     * The watcher runs in viewModelScope, so it starts with the view model and stops only when
     * that scope is cancelled.
     */
    init {

        viewModelScope.launch {
            // Suspends for as long as the flow emits, so nothing after it in this coroutine would
            // run.
            getAnyErrorFluxVideo()
        }

    }

    /**
     * Each emission is handled in full before the next one, and the work inside is plain
     * assignment, so collectLatest rarely has anything to cancel.
     */
    suspend fun getAnyErrorFluxVideo() {
        cosplayResultRepository.observeFluxVideoResults().collectLatest { flux ->
            if (flux.any { it.exceptionType != null }) {
                anyErrorFluxVideo.value = true
            }
            // Example: for [A with an exception, already HANDLED; B with an exception, not
            // handled; C without one], B is chosen; for [A, C] the state is cleared below.
            flux.lastOrNull {
                it.exceptionType != null &&
                        it.exceptionState != ExceptionState.HANDLED.type
            }?.let { fluxResultEntity ->
                errorFluxVideoState.value = fluxResultEntity
            } ?: run {
                // Clearing here is what hides the error once updateEntityState has marked the last
                // pending one HANDLED and the flow emits again.
                errorFluxVideoState.value = null
            }

        }
    }

    /**
     * Starts three independent coroutines, one per result kind, so a failure while reading one
     * kind does not stop the other two. Each reads every row on the IO dispatcher and calls
     * checkResults for each uploaded entry that has no result yet. An exception stops only the
     * rest of that kind's loop, and errors inside the coroutines that checkResults launches are
     * not caught here.
     */
    fun checkListImmediate(app_id: String) {
        viewModelScope.launch {

            try {
                withContext(Dispatchers.IO) {
                    cosplayResultRepository.getAllCosplayResults().forEachIndexed { _, cosplayResultEntity ->
                        if (cosplayResultEntity.isUploaded && cosplayResultEntity.resultUiData == null) {
                            // The route picks the operation type: "galbeRioRoop" gives
                            // "face-swap-image", "wellaRia" gives "ai-mix", "flux" gives
                            // "flux-lora", and any other route gives "cosplay".
                            checkResults(
                                app_id, when (cosplayResultEntity.uploadArgument.route) {
                                    "galbeRioRoop" -> {
                                        "face-swap-image"
                                    }

                                    "wellaRia" -> {
                                        "ai-mix"
                                    }

                                    "flux" -> {
                                        "flux-lora"
                                    }

                                    else -> {
                                        "cosplay"
                                    }
                                }, cosplayResultEntity, null, null
                            )
                        }
                    }
                }
            } catch (_: Exception) {

            }
        }
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // AI videos count as finished when zalreRioGenerationResultData is set, not
                    // resultUiData.
                    cosplayResultRepository.getAllAiVideoResults().forEachIndexed { _, cosplayResultEntity ->
                        if (cosplayResultEntity.isUploaded && cosplayResultEntity.zalreRioGenerationResultData == null) {
                            checkResults(app_id, "ai-mix-video", null, cosplayResultEntity, null)
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    cosplayResultRepository.getAllFluxVideoResults().forEachIndexed { _, cosplayResultEntity ->
                        if (cosplayResultEntity.isUploaded && cosplayResultEntity.resultUiData == null) {
                            // Flux videos are always checked as "img2vid".
                            checkResults(
                                app_id, "img2vid", null, null, cosplayResultEntity
                            )
                        }
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Fire-and-forget: returns at once, and the use case's response is not used here; exactly one
     * of the three entity arguments is non-null at each call site.
     */
    fun checkResults(
        app_id: String,
        operationType: String,
        cosplayResultEntity: CosplayResultEntity?,
        aiVideoResultEntity: AiVideoResultEntity?,
        fluxVideoResultEntity: FluxVideoResultEntity?
    ) {
        viewModelScope.launch {
            checkResultUseCase.execute(
                CheckResultUseCase.Param(
                    app_id,
                    operationType,
                    cosplayResultEntity,
                    null,
                    aiVideoResultEntity,
                    fluxVideoResultEntity
                )
            )
        }
    }

    /**
     * Reads the selections from the remote-config key "<collectionId>_selections", or from the
     * asset "<collectionId>_selections.json" when that string is empty; a null collectionId
     * becomes the text "null" in both names. If reading or parsing throws, it tries the asset
     * alone, and if that fails too it returns null. Only entries whose gender equals the given
     * gender are kept, so a null gender keeps only entries with no gender. An empty result is also
     * returned as null, so callers check for null only.
     */
    fun loadSelections(context: Context, collectionId: String?, gender: String?): java.util.ArrayList<GalbeRioSelectionLocal?>? {
        val listType = object : TypeToken<java.util.ArrayList<GalbeRioSelectionLocal?>?>() {}.type
        val list = try {
            val jsonSelectionFile = "${collectionId}_selections"
            val remoteConfig = RemoteConfigViewModel.getRemoteString(jsonSelectionFile).let { json ->
                json.ifEmpty { context.readAsset("${collectionId}_selections.json") }
            }
            Gson().fromJson<java.util.ArrayList<GalbeRioSelectionLocal?>>(
                remoteConfig,
                listType
            )
        } catch (e: Exception) {
            try {
                Gson().fromJson<java.util.ArrayList<GalbeRioSelectionLocal?>>(
                    context.readAsset(
                        "${collectionId}_selections.json"
                    ), listType
                )
            } catch (ex: Exception) {
                null
            }
        }
        // Copies into a new ArrayList, so the caller never holds the list Gson built.
        return list?.let { arrayList -> java.util.ArrayList(arrayList.filter { gender == it?.gender }) }
            ?.ifEmpty { null }
    }

    /**
     * The config is parsed on each call, remote first and then the asset when the remote string is
     * empty. The !! turns a null parse into an exception, which sends it to the asset fallback; a
     * failure there is not caught and reaches the caller. It then looks up the path whose name
     * equals group and, inside it, the collection whose id equals collectionId; either miss gives
     * null.
     */
    fun loadCollection(context: Context, group: String?, collectionId: String?): GalbeRioCollection? {
        val data = try {
            Gson().fromJson<CosplayData>(
                RemoteConfigViewModel.getAllPathsConfig().ifEmpty {
                    context.readAsset("all_paths_config.json")
                },
                CosplayData::class.java
            )!!
        } catch (e: Exception) {
            Gson().fromJson<CosplayData>(
                context.readAsset("all_paths_config.json"),
                CosplayData::class.java
            )!!
        }
        val speedy = data.paths.firstOrNull { it.name == group }
        val cosplay = speedy?.collections?.firstOrNull { collectionId == it.id }

        // Prefixes the asset paths with baseUrl, for example "base/" and "a.png" give
        // "base/a.png". This changes only this call's freshly parsed object, so repeated calls
        // never add the prefix twice.
        cosplay?.let {
            it.paywall_asset = "${data.baseUrl}${it.paywall_asset}"
            it.sample_prop = it.sample_prop?.copy(
                sample_asset = "${data.baseUrl}${it.sample_prop?.sample_asset}"
            )
        }

        // Maps the parsed collection field by field into a new GalbeRioCollection, with new nested
        // objects and new ArrayLists, so the result shares no nested objects with the parsed
        // config.
        return cosplay?.run {
            GalbeRioCollection(
                id = id,
                title = title,
                paywall_asset = paywall_asset,
                tag_text = tag_text,
                output_image_count = output_image_count,
                process_time = process_time,
                result_group = result_group,
                share_type = share_type,
                input_image_counts = input_image_counts?.run {
                    GalbeRioCollection.InputImage(
                        min = min,
                        max = max
                    )
                },
                sample_prop = sample_prop?.run {
                    GalbeRioCollection.SampleProperties(
                        sample_asset = sample_asset,
                        title = title,
                        title_localization_id = title_localization_id,
                        subtitle = subtitle,
                        subtitle_localization_id = subtitle_localization_id
                    )
                },
                people_prop = people_prop?.let {
                    java.util.ArrayList(
                        it.map { prop ->
                            GalbeRioCollection.CosplayPerson(
                                type = prop.type,
                                title = prop.title,
                                localization_id = prop.localization_id
                            )
                        }
                    )
                },
                people = people?.let { java.util.ArrayList(it) }
            )
        }
    }

    /**
     * Suspends until the holder has built both lists, then publishes them.
     */
    suspend fun initList(context: Context, isPremium: Boolean, canShowBanners: Boolean) {
        listDataHolder.initList(context, isPremium, canShowBanners)
        homeItemsFlow.value = listDataHolder.homeItems
        carouselItemsFlow.value = listDataHolder.carouselItems
    }

    /**
     * A subscription change reloads the feed for the new state. The feed is built once, so a
     * later change keeps the rows already shown.
     */
    fun handleSubscriptionChange(context: Context, isPremium: Boolean, hasFailedFluxVideos: Boolean) {
        // Set before the reload starts, so the quick-start card can update before the feed does.
        fluxVideoTokenFlow.value = hasFailedFluxVideos
        // The third argument fills initList's canShowBanners parameter.
        viewModelScope.launch { initList(context, isPremium, hasFailedFluxVideos) }
    }

    /**
     * Callers pass true when no creation is waiting for its result.
     */
    fun setNoUploads(noUploads: Boolean) {
        isIdle = noUploads
    }

    fun showBottomBar() {
        bottomBarState.value = true
    }

    fun hideBottomBar() {
        bottomBarState.value = false
    }

    /**
     * Like checkListImmediate, this starts three independent coroutines, one per result kind, and
     * each looks only at uploaded entries that have no result yet. For the image results, a stored
     * collection id matches the requested one when the two are equal, when one is null and the
     * other is "aiAvatar" or "ai_avatar", or when "aiAvatar" is stored and "ai_avatar" is
     * requested. Any other unfinished entry writes Error(""). Since every unfinished entry
     * overwrites the state, for [match, non-match] the state ends as Error. With no unfinished
     * entry, the state keeps its earlier value.
     */
    fun navigateUploadIfCan(collectionId: String?) {
        viewModelScope.launch {

            try {
                withContext(Dispatchers.IO) {
                    cosplayResultRepository.getAllCosplayResults().forEachIndexed { _, cosplayResultEntity ->
                        if (cosplayResultEntity.isUploaded && cosplayResultEntity.resultUiData == null) {

                            if (cosplayResultEntity.uploadArgument.collection_id == collectionId) {
                                cosplayResultState.value = NetworkResponse.Success(cosplayResultEntity)
                            } else if (collectionId == null && cosplayResultEntity.uploadArgument.collection_id == "aiAvatar") {
                                cosplayResultState.value = NetworkResponse.Success(cosplayResultEntity)
                            } else if (cosplayResultEntity.uploadArgument.collection_id == null && collectionId == "aiAvatar") {
                                cosplayResultState.value = NetworkResponse.Success(cosplayResultEntity)
                            } else if (collectionId == null && cosplayResultEntity.uploadArgument.collection_id == "ai_avatar") {
                                cosplayResultState.value = NetworkResponse.Success(cosplayResultEntity)
                            } else if (cosplayResultEntity.uploadArgument.collection_id == null && collectionId == "ai_avatar") {
                                cosplayResultState.value = NetworkResponse.Success(cosplayResultEntity)
                            } else if (cosplayResultEntity.uploadArgument.collection_id == "aiAvatar" && collectionId == "ai_avatar") {
                                cosplayResultState.value = NetworkResponse.Success(cosplayResultEntity)
                            } else if (cosplayResultEntity.uploadArgument.collection_id == null && collectionId == "ai_avatar") {
                                cosplayResultState.value = NetworkResponse.Success(cosplayResultEntity)
                            } else {
                                cosplayResultState.value = NetworkResponse.Error("")
                            }
                        }
                    }
                }
            } catch (_: Exception) {

            }
        }
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    cosplayResultRepository.getAllAiVideoResults().forEachIndexed { _, aiVideoResultEntity ->
                        if (aiVideoResultEntity.isUploaded && aiVideoResultEntity.zalreRioGenerationResultData == null) {
                            // AI videos match only when the collection id is exactly equal; there
                            // are no aliases here.
                            if (aiVideoResultEntity.uploadArgument.collection_id == collectionId) {
                                aiVideoResultState.value = NetworkResponse.Success(aiVideoResultEntity)
                            } else {
                                aiVideoResultState.value = NetworkResponse.Error("")
                            }
                        }
                    }
                }
            } catch (_: Exception) {

            }
        }
        viewModelScope.launch {

            try {
                withContext(Dispatchers.IO) {
                    cosplayResultRepository.getAllFluxVideoResults().forEachIndexed { _, fluxVideoResultEntity ->
                        if (fluxVideoResultEntity.isUploaded && fluxVideoResultEntity.resultUiData == null) {

                            // Flux videos also need an exact collection id match.
                            if (fluxVideoResultEntity.uploadArgument.collection_id == collectionId) {
                                fluxVideoResultState.value = NetworkResponse.Success(fluxVideoResultEntity)
                            } else {
                                fluxVideoResultState.value = NetworkResponse.Error("")
                            }
                        }
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Takes one snapshot of the Flux results and marks the first entry with the same invoice token
     * as HANDLED. A null argument compares against a null token. When nothing matches it returns
     * without writing. If the observed flow emits again after the update, the watcher started in
     * init moves errorFluxVideoState to the next unhandled error or to null, and any exception is
     * swallowed.
     */
    suspend fun updateEntityState(errorFluxVideo: FluxVideoResultEntity?) {
        try {
            withContext(Dispatchers.IO) {
                val items = cosplayResultRepository.observeFluxVideoResults().firstOrNull() ?: return@withContext
                val itemToUpdate = items.firstOrNull { it.invoiceToken == errorFluxVideo?.invoiceToken } ?: return@withContext
                val updatedEntity = itemToUpdate.copy(exceptionState = ExceptionState.HANDLED.type)
                cosplayResultRepository.updateFluxVideoResult(updatedEntity)
            }
        } catch (_: Exception) {
        }
    }
}
