/*
 * Drives the result list: it saves all result images to the device, fetches a 4K copy of one
 * image, reads selection and collection config, sends a generation request and prepares an image
 * for the video flow. Progress is reported through state flows. shareStatusFlow is shared by
 * save-all and WhatsApp sticker export, fourKControlFlow tracks the 4K download and
 * createVideoFlowState tracks the video flow. The items list feeds both save-all and the sticker
 * export. downloadedCount lets a failed save-all resume where it stopped. downloadJob holds the
 * latest job so cancelDownload can stop it.
 */
package cosplay.ai.aiavatars.result.resultlist

import android.os.Bundle
import androidx.core.os.BundleCompat
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.uimodule.bottomsheetshare.data.BottomSheetShareType
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aiavatars.common.data.model.common.OpenModelIdData
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.collection.PeopleData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioCollectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioRequestBody
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.aiavatars.common.data.model.galberio.requestaivideo.AiVideoSelectionBody
import cosplay.ai.aiavatars.common.data.model.galberio.requestflux.FluxRequestBody
import cosplay.ai.aiavatars.common.data.model.remoteconfig.CosplayData
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.result.model.ResultDetailAllData
import cosplay.ai.aiavatars.result.resultdetail.model.CreateVideoFlowState
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.result.resultdetail.model.ResponseState
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.base.network.NetworkResponse
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.connection.NetworkManager
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.extensions.readAsset
import cosplay.ai.share.Status
import cosplay.ai.share.saver.BitmapSaveRequest
import cosplay.ai.share.saver.NamedIxreTix
import app.resources4.StringResources as StickerResources
import cosplay.ai.sticker.WhatAppSharer
import cosplay.ai.superres.SuperResController
import cosplay.ai.superres.imagedownload.ImageDownloader
import cosplay.ai.superres.imagedownload.ImageDownloaderWrapper
import cosplay.ai.superres.remote.send.model.SuperResolutionRequestModel
import cosplay.ai.superres.usecase.model.SuperResolutionDomainWrapper
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.carouselimages.Image
import app.resources4.EventTracker
import app.resources4.StringResources
import app.userprefs.UserPreferences
import repository.CosplayResultRepository
import app.remoteconfig.RemoteConfigViewModel
import net.elvalia.analyticslib.eventbox.EventBox
import java.net.MalformedURLException
import java.net.URL
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The eventProvider parameter is not kept as a property; it is only used to build eventTracker.
 */
class ResultListViewModel @Inject constructor(
    val context: Context,
    val superResController: SuperResController,
    val networkManager: NetworkManager,
    val cosplayResultRepository: CosplayResultRepository,
    val remoteConfigViewModel: RemoteConfigViewModel,
    val galbeRioUseCase: GalbeRioUseCase,
    val coreSharedPref: UserPreferences, eventProvider: UserEventData
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Starts at Initial; saveImageToCreateVideoFlow moves it to SaveImage, then to ShowPaywall,
     * CropOpened or Failed.
     */
    val createVideoFlowState = MutableStateFlow<CreateVideoFlowState>(CreateVideoFlowState.Initial)

    /**
     * Built with the app's identifier string; saveImageToCreateVideoFlow uses it to write the
     * loaded bitmap to storage.
     */
    val bitmapHelper =
        NamedIxreTix(context, context.getString(StringResources.cosplay_identifier))

    /**
     * Passed as the fourth ImageDownloader argument in downloadAllImage only; get4kImage builds
     * its downloader without it.
     */
    var saveEnabled = true
    /**
     * Holds the job started most recently by downloadAllImage or shareWhatsAppSticker, so
     * cancelDownload stops whichever ran last.
     */
    var downloadJob: Job? = null
    /**
     * In downloadAllImage this is the index of the first item not yet saved. It is reset to 0 when
     * a save-all completes, when cancelDownload runs and when a sticker export succeeds.
     */
    var downloadedCount = 0
    var resultTitle: String? = null
    var cosplayId: String? = null
    var pendingAppId: String? = null
    val eventTracker = EventTracker(eventProvider)
    var cosplayName: String? = null
    var avatarName: String? = null
    var selectedGender: String? = null
    var resultItemList = ArrayList<BaseAdapterData>()
    var isFirstLoad = true
    var hasMorePages = true
    var genderType: String? = null
    var items = ArrayList<ResultDetailAllData>()
    /**
     * Null until get4kImage runs. It is 0 while the request runs, 1 when the 4K image is saved and
     * -1 on any failure.
     */
    val fourKControlFlow = MutableStateFlow<Int?>(null)
    /**
     * Null means no save or share is showing progress; downloadAllImage and cancelDownload reset
     * it to null.
     */
    val shareStatusFlow = MutableStateFlow<SaveProcess?>(null)

    init {
        MutableStateFlow<Any?>(null)
    }

    /**
     * Set by cancelDownload and cleared at the start of each save-all, so an error that arrives
     * after a cancel is not shown as Failed.
     */
    var saveCancelled = false
    var imageWidth: Int = 0
    var pageIndex: Int = 0
    var routeName: String? = null
    var collectionName: String? = null
    var sessionId: String? = null
    var savedCount: Int = 0
    var selectedPictureGroups: List<List<SelectedPicture>>? = null
    var openModelId: OpenModelIdData? = null
    var sessionTag: String? = null
    var stickerNumber: String? = null
    var sharePackName:String? = null
    var sharedPath: String? = null
    var originalUrl: String? = null
    /** The detail saves and shares its images as JPG files. */
    var isJpgFormat = true

    fun downloadAllImage(activity: FragmentActivity) {
        saveCancelled = false
        shareStatusFlow.value = null
        // The outer job only checks connectivity and then launches the real download.
        downloadJob = viewModelScope.launch {
            if (networkManager.hasInternetConnection()) {
                // The inner job is launched on viewModelScope, not as a child of the outer job, so
                // cancelling the outer job would not stop it. Reassigning downloadJob here lets
                // cancelDownload reach the running download.
                downloadJob = viewModelScope.launch {
                    ImageDownloader(
                        activity,
                        false,
                        activity.getString(StringResources.cosplay_identifier),saveEnabled
                    ).apply {
                        // The loop starts at downloadedCount, so a call after an error resumes at
                        // the item that failed. Items with a null url are skipped without
                        // advancing the counter.
                        for (i in downloadedCount until items.size) {
                            items.getOrNull(i)?.url?.let {
                                val response = downloadAndSaveImage(it)

                                when (response) {
                                    is ImageDownloaderWrapper.Success -> {
                                        // Set only on success to the next index, which makes it the
                                        // index of the first item not yet saved.
                                        downloadedCount = i + 1

                                        // The first value is the percent of items done and the
                                        // second is the index just saved; with 4 items and i = 0
                                        // this gives (1 / 4 * 100) = 25.
                                        shareStatusFlow.value =
                                            SaveProcess.ProcessDownload(
                                                ((i
                                                    .plus(1)) / items.size.toFloat() * 100).toInt(),
                                                i
                                            )
                                    }

                                    is ImageDownloaderWrapper.Error -> {
                                        if (!saveCancelled) {
                                            shareStatusFlow.value =
                                                SaveProcess.Failed
                                        }
                                        // Ends the inner job with no Success. downloadedCount
                                        // keeps the failed item's index, which the next call
                                        // resumes from.
                                        return@launch
                                    }
                                }
                            }
                        }
                        // The last progress value carries the item count in both fields, not a
                        // percent. With an empty list the loop does nothing, so ProcessDownload(0,
                        // 0) and then Success are emitted.
                        shareStatusFlow.value =
                            SaveProcess.ProcessDownload(items.size, items.size)

                        downloadedCount = 0

                        shareStatusFlow.value = SaveProcess.Success
                    }
                }
            } else {
                // Without a connection nothing is downloaded, and downloadedCount is left as it
                // was.
                shareStatusFlow.value = SaveProcess.InternetError
            }
        }
    }

    fun get4kImage(activity: FragmentActivity, app_id: String, url: String, correlation: String) {
        // Setting 0 before the coroutine starts lets observers show progress at once.
        fourKControlFlow.value = 0

        viewModelScope.launch {
            val urlPath = try {
                URL(url).path.substring(1)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                ""
            }
            // Suspends until the subscriptions flow emits once; its invoiceToken goes into the
            // super-resolution request.
            val subscriptions = PayBoxInstance.subscriptionsFlow.first()
            val superResolutionDomainWrapper =
                superResController.getSuperRes(
                    SuperResolutionRequestModel(
                        image_path = urlPath,
                        correlation_id = correlation,
                        invoice_token = subscriptions.invoiceToken,
                        app_id = app_id
                    )
                )

            when (superResolutionDomainWrapper) {
                is SuperResolutionDomainWrapper.Success -> {
                    val saveResult = ImageDownloader(
                        activity,
                        false,
                        activity.getString(StringResources.cosplay_identifier)
                    ).downloadAndSaveImage(superResolutionDomainWrapper.url)

                    // Only an ImageDownloaderWrapper.Success result that equals Success counts as
                    // saved; anything else sets -1.
                    fourKControlFlow.value =
                        if (saveResult == ImageDownloaderWrapper.Success) 1 else -1
                }

                is SuperResolutionDomainWrapper.Error -> {
                    fourKControlFlow.value = -1
                }

            }
        }
    }

    /**
     * Reads a remote string keyed "<functionName>_selections" and falls back to the asset
     * "<functionName>_selections.json" when that string is empty. For a functionName of "x" these
     * are "x_selections" and "x_selections.json"; a null name becomes "null" in both.
     */
    fun loadGalbeRioSelections(
        context: Context,
        functionName: String?,
        gender: String?
    ): ArrayList<GalbeRioSelectionLocal>? {
        val result = try {
            val remoteData = RemoteConfigViewModel.getRemoteString(
                "${functionName}_selections"
            )
            val raw = remoteData.ifEmpty {
                context.readAsset("${functionName}_selections.json")
            }
            val type = object : TypeToken<ArrayList<GalbeRioSelectionLocal>>() {}.type
            Gson().fromJson<ArrayList<GalbeRioSelectionLocal>?>(raw, type)
        } catch (e: Exception) {
            // If the remote JSON fails to parse, the asset is read again; if that also fails, the
            // result is null.
            try {
                val fallback = context.readAsset("${functionName}_selections.json")
                val type = object :
                    TypeToken<ArrayList<GalbeRioSelectionLocal>>() {}.type
                Gson().fromJson<ArrayList<GalbeRioSelectionLocal>?>(fallback, type)
            } catch (e2: Exception) {
                null
            }
        }
        // Keeps only entries whose gender equals the argument, and a null gender matches only null
        // genders. An empty match returns null, not an empty list.
        return result?.filter { gender == it?.gender }?.let { ArrayList(it) }?.takeIf { it.isNotEmpty() }
    }

    fun loadGalbeRioCollection(
        context: Context,
        functionName: String?,
        collectionId: String?
    ): GalbeRioCollection? {
        val data = try {
            // The all-paths config comes from remote config, or from all_paths_config.json when
            // the remote string is empty or fails to parse.
            val remoteConfig = RemoteConfigViewModel.getAllPathsConfig()
            val raw = remoteConfig.ifEmpty {
                context.readAsset("all_paths_config.json")
            }
            Gson().fromJson(raw, CosplayData::class.java)
        } catch (e: Exception) {
            try {
                val config = context.readAsset("all_paths_config.json")
                Gson().fromJson(config, CosplayData::class.java)
            } catch (fallbackException: Exception) {
                null
            }
        }

        // Takes the first path whose name equals functionName, then the first collection in it
        // whose id equals collectionId.
        val path = data?.paths?.find { it.name == functionName }
        val collection = path?.collections?.find { collectionId == it.id }

        // Prefixes baseUrl onto paywall_asset and sample_asset. This changes the parsed object in
        // place, which is safe only because data is parsed again on each call, so the prefix is
        // added once per call.
        if (collection != null && data != null) {
            collection.paywall_asset = data.baseUrl + collection.paywall_asset
            collection.sample_prop = collection.sample_prop?.let {
                it.copy(sample_asset = data.baseUrl + it.sample_asset)
            }
        }

        // Copies the config collection into a GalbeRioCollection; people is copied into a new
        // ArrayList and people_prop is mapped to CosplayPerson entries.
        return collection?.let { cosplayCollection ->
            GalbeRioCollection(
                id = cosplayCollection.id,
                title = cosplayCollection.title,
                paywall_asset = cosplayCollection.paywall_asset,
                tag_text = cosplayCollection.tag_text,
                output_image_count = cosplayCollection.output_image_count,
                process_time = cosplayCollection.process_time,
                result_group = cosplayCollection.result_group,
                share_type = cosplayCollection.share_type,
                input_image_counts = cosplayCollection.input_image_counts?.let {
                    GalbeRioCollection.InputImage(
                        it.min, it.max
                    )
                },
                sample_prop = cosplayCollection.sample_prop?.let {
                    GalbeRioCollection.SampleProperties(
                        it.sample_asset,
                        it.title,
                        it.title_localization_id,
                        it.subtitle,
                        it.subtitle_localization_id
                    )
                },
                people_prop = cosplayCollection.people_prop?.map {
                    GalbeRioCollection.CosplayPerson(it.type, it.title, it.localization_id)
                },
                people = cosplayCollection.people?.let { ArrayList(it) }
            )
        }
    }

    suspend fun postGalbeRioConfHelper(
        app_id: String,
        invoice_token: String, size: Int?, route: String?,
        existingConsumableFlow: ExistingConsumableFlow.ExistingToken?
    ): ResponseState<ExistingConsumableFlow?> {
        return try {
            withContext(Dispatchers.IO) {
                // The route picks the function name: "aiAvatar" gives "cosplay", "wellaRia" gives
                // "ai-mix", "flux" gives "flux-lora" and "fluxVideo" gives "img2vid". Any other
                // route, including null, gives "face-swap-image". Each of "aiAvatar",
                // "galbeRioRoop", "wellaRia", "flux" and "zalreRio" fills only its own body slot
                // and leaves the others null. version is "2" only for "wellaRia" and
                // "galbeRioRoop".
                return@withContext when (val response = galbeRioUseCase.execute(GalbeRioUseCase.Param(body = GalbeRioRequestBody(
                    "test.jpeg",
                    app_id,
                    when (route) {
                        "aiAvatar" -> "cosplay"
                        "wellaRia" -> "ai-mix"
                        "flux" -> "flux-lora"

                        "fluxVideo" -> "img2vid"
                        else -> "face-swap-image"
                    },
                    if (route == "aiAvatar") GalbeRioSelectionBody(
                        size, null, null, "1", null
                    ) else null,
                    if (route == "galbeRioRoop") GalbeRioCollectionBody("office",
                        listOf(
                            PeopleData(id = "0", gender = "male", skin = "caucasian skin", image_count = size)
                        )
                    ) else null,
                    null,
                    if (route == "wellaRia") GalbeRioSelectionBody(
                        null, null, null, null, null,
                        listOf(
                            PeopleData(id = "0", gender = "male", skin = "caucasian skin", image_count = size)
                        )
                    ) else null,
                    if (route == "flux") FluxRequestBody(
                        collection_id = "my_little_me",
                        people = listOf(
                            PeopleData(id = "0", gender = "male", skin = null, image_count = size)
                        )
                    ) else null,
                    if (route == "zalreRio") AiVideoSelectionBody(
                        video_ids = null, people = listOf(
                            PeopleData(id = "0", gender = "male", skin = "caucasian skin", image_count = size)
                        )
                    ) else null,
                    "ANDROID",
                    invoice_token,
                    coreSharedPref.getUserIdentifier() ?: (EventBox.getUserIdFlow()
                        .firstOrNull()
                        ?: UUID.randomUUID().toString()).also {
                        // When no identifier is stored, the first value from EventBox.getUserIdFlow() is used, or a
                        // random UUID if there is none; it is saved so later requests reuse the
                        // same id.
                        coreSharedPref.setMyUserId(it)
                    }
                ), version = when (route) {
                    "wellaRia", "galbeRioRoop" -> "2"
                    else -> null
                }
                ))) {
                    is NetworkResponse.Error -> {
                        // The flux routes map every error to Error. Other routes map 429 to
                        // DailyLimitExceeded and 403 to RestrictedCountry.
                        if (route == "flux" || route == "fluxVideo") {
                            ResponseState.Error(existingConsumableFlow)
                        } else when (response.code) {
                            429 -> ResponseState.DailyLimitExceeded(existingConsumableFlow)
                            403 -> ResponseState.RestrictedCountry(existingConsumableFlow)
                            else -> ResponseState.Error(existingConsumableFlow)
                        }
                    }

                    is NetworkResponse.Loading -> ResponseState.Error(existingConsumableFlow)
                    is NetworkResponse.Success -> ResponseState.Success(existingConsumableFlow)
                }
            }
        } catch (e: Exception) {
            // Any thrown exception, whether from the request or the id lookup, also gives Error.
            // Every result carries the caller's existingConsumableFlow back unchanged.
            ResponseState.Error(existingConsumableFlow)
        }
    }

    fun saveImageToCreateVideoFlow(context: Context, image: Image) {
        viewModelScope.launch {
            try {
                // SaveImage is set before any I/O, so observers can show a busy state while the
                // bitmap loads.
                createVideoFlowState.value = CreateVideoFlowState.SaveImage

                withContext(Dispatchers.IO) {
                    // Glide's submit().get() blocks until the bitmap is ready, which is why this
                    // runs on Dispatchers.IO.
                    val bitmap =
                        Glide
                            .with(context)
                            .asBitmap()
                            .load(image.url)
                            .submit()
                            .get()

                    // The returned flow is not collected here
                    bitmapHelper
                        .saveBitmapAsFlow(
                            bitmapSaveRequest = BitmapSaveRequest(
                                bitmap = bitmap
                            )
                        )

                    // A null or recycled bitmap throws IllegalStateException, which the outer
                    // catch turns into Failed.
                    check(bitmap != null && !bitmap.isRecycled) {
                        "Bitmap is recycled"
                    }

                    // Suspends until the save flow emits a SUCCESS status, then uses that result.
                    val savedResult = bitmapHelper
                        .saveBitmapAsFlow(
                            bitmapSaveRequest = BitmapSaveRequest(
                                bitmap = bitmap
                            )
                        )
                        .first { result ->
                            result.status == Status.SUCCESS
                        }

                    // A success result without a saved path throws here and also ends in Failed.
                    val savedPath: String = requireNotNull(savedResult.data?.savedPath)

                    val aspectRatio = bitmap.width.toFloat().div(bitmap.height).toDouble()

                    // Width over height between 0.5 and 2.0 goes straight to the paywall, and
                    // anything else opens the crop first. For example, 1080 × 1920 gives 0.5625
                    // and shows the paywall, while 400 × 1000 gives 0.4 and opens the crop.
                    if (aspectRatio in 0.5..2.0) {
                        createVideoFlowState.value =
                            CreateVideoFlowState.ShowPaywall(
                                filePath = savedPath
                            )
                    } else {
                        createVideoFlowState.value =
                            CreateVideoFlowState.CropOpened(
                                filePath = savedPath
                            )
                    }
                }
            } catch (exception: Exception) {
                // Any failure during load, save or the checks leaves the flow in Failed.
                createVideoFlowState.value = CreateVideoFlowState.Failed
            }
        }
    }

    /** Stops a running save-all; its progress is cleared, so the next save starts from the first image. */
    fun cancelDownload() {
        downloadedCount = 0
        shareStatusFlow.value = null
        // Set before the cancel, so an Error result that downloadAllImage still receives does not
        // publish Failed.
        saveCancelled = true
        downloadJob?.cancel(null)
    }

    /** The sticker bar's targets: WhatsApp gets this pack's images as a sticker pack. */
    fun shareStickers(activity: FragmentActivity, type: BottomSheetShareType) {
        // Share types other than WhatsApp do nothing here.
        if (type is BottomSheetShareType.WhatsApp) shareStickersToWhatsApp(activity)
    }

    fun shareStickersToWhatsApp(activity: FragmentActivity) {
        // Items without a url are dropped before export.
        shareWhatsAppSticker(activity, ArrayList(items.mapNotNull { it.url }))
    }

    /**
     * The AI-profile export's paywall has answered: a purchase keeps the pending model for the
     * upload, anything else drops it.
     */
    fun exportProfile(activity: FragmentActivity, bundle: Bundle) {
        // A missing result key reads as null, so it clears openModelId just like any action other
        // than Purchased.
        val action = BundleCompat.getParcelable(bundle, "RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG", CosplayPaywallResultAction::class.java)
        if (action != CosplayPaywallResultAction.Purchased) openModelId = null
    }

    fun shareWhatsAppSticker(activity: FragmentActivity, images: ArrayList<String>) {
        downloadJob = viewModelScope.launch {
            // Falls back to "avatar" and "1"; with both values null the identifier is "avatar1".
            val stickerIdentifier =
                "${avatarName ?: "avatar"}${stickerNumber ?: "1"}"
            val imageQualifier =
                activity.getString(StringResources.cosplay_identifier)
            val localizedLabel = activity.getString(StickerResources.sticker)
            // The pack name joins the app identifier, the localized sticker label and the sticker
            // number with spaces.
            val packName =
                "$imageQualifier $localizedLabel ${stickerNumber ?: "1"}"

            val exporter = WhatAppSharer(activity)

            try {
                withContext(Dispatchers.IO) {
                    // The progress callback gets a count of processed images; for example, 3 of 12
                    // gives ((3 / 12) * 100) = 25 percent.
                    exporter.onCreateSticker(
                        activity,
                        images,
                        stickerIdentifier,
                        packName,
                        onProgress = { progress ->

                            shareStatusFlow.value = SaveProcess.ProcessDownload(
                                ((progress.toFloat() / images.size) * 100).toInt(),
                                progress
                            )
                        }
                    )


                    // As in downloadAllImage, the final progress carries the image count in both
                    // fields before Success.
                    shareStatusFlow.value = SaveProcess.ProcessDownload(
                        images.size,
                        images.size
                    )
                    // This counter is shared with save-all, so resetting it here makes the next
                    // save-all start from the first item.
                    downloadedCount = 0
                    shareStatusFlow.value = SaveProcess.Success

                }
            } catch (e: Exception) {
                // Sharing failures are reported as Failed; a cancellation is passed on.
                if (e is CancellationException) throw e
                // Cancellation was rethrown just above, so only real failures reach Failed.
                shareStatusFlow.value = SaveProcess.Failed
            }
        }
    }

}
