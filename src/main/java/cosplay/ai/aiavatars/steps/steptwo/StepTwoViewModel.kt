/*
 * Loads the selection list and one collection from remote config, falling back to bundled JSON
 * assets, and holds screen state for callers. loadSelections and loadCollection each parse JSON
 * with a new Gson and return new objects without touching the view model's fields.
 * postGalbeRioConfHelper only schedules work in the view model's coroutine scope.
 */
package cosplay.ai.aiavatars.steps.steptwo

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.common.data.model.remoteconfig.CosplayData
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.steps.common.model.MediaUriDataViewData
import cosplay.ai.aiavatars.steps.common.model.WeeklyCheckStatus
import cosplay.ai.aiavatars.steps.steptwo.model.StepTwoPaywallKeepStateData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.extensions.readAsset
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.CosplayResultRepository
import app.userprefs.UserPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigViewModel
import crop.events.CropAnalytics
import javax.inject.Inject

/**
 * Hilt injects the dependencies; DefaultLifecycleObserver's callbacks are not overridden here, so
 * as an observer it runs only the default no-op hooks.
 */
@HiltViewModel
class StepTwoViewModel @Inject constructor(
    eventProvider: UserEventData,
    val galbeRioUseCase: GalbeRioUseCase,
    val coreSharedPref: UserPreferences,
    private val remoteConfigViewModel:RemoteConfigViewModel,
    private val cosplayResultRepository: CosplayResultRepository
) : BaseViewModel(), DefaultLifecycleObserver {
    var keepState: StepTwoPaywallKeepStateData? = null
    var minImageCount = 10
    var maxImageCount = 15
    var selectedMedia = arrayListOf<MediaUriDataViewData>()
    val analytics = CropAnalytics(eventProvider)

    /**
     * status starts at IDLE, pendingAction at null and isLoading at false; being public
     * MutableStateFlows, any holder can both observe and set them.
     */
    val status = MutableStateFlow<WeeklyCheckStatus>(WeeklyCheckStatus.IDLE)
    val pendingAction = MutableStateFlow<ExistingConsumableFlow?>(null)
    val isLoading = MutableStateFlow(false)
    /**
     * Returns the entries for categoryName, preferring those whose gender equals selectedGender. A
     * null category becomes the text null in the key and asset name, and category anime reads key
     * anime_selections or asset anime_selections.json.
     */
    fun loadSelections(
        context: Context,
        categoryName: String?,
        selectedGender: String?
    ): ArrayList<GalbeRioSelectionLocal>? {
        // Falls back to the bundled asset when the remote value is empty or cannot be parsed.
        val selections: ArrayList<GalbeRioSelectionLocal>? = try {
            val selectionsCacheString = RemoteConfigViewModel.getRemoteString(categoryName + "_selections")
            val selectionsJson = selectionsCacheString.ifEmpty { context.readAsset("${categoryName}_selections.json") }
            Gson().fromJson<ArrayList<GalbeRioSelectionLocal>>(
                selectionsJson,
                object : TypeToken<ArrayList<GalbeRioSelectionLocal>>() {}.type)
        } catch (_: Exception) {
            // Reached when reading or parsing the remote value throws; if the asset also fails,
            // the caller gets null.
            try {
                val json = context.readAsset("${categoryName}_selections.json")
                Gson().fromJson(json, object : TypeToken<ArrayList<GalbeRioSelectionLocal>>() {}.type)
            } catch (_: Exception) {
                null
            }
        }
        // With five entries, two of them female, and selectedGender female, those two are
        // returned; if none match, the full parsed list is returned instead.
        val filteredSelections = selections?.filter { it?.gender == selectedGender }?.let(::ArrayList)
        return if (filteredSelections.isNullOrEmpty()) selections else filteredSelections
    }

    /**
     * Returns null when no path named path exists or it holds no collection with id
     * selectedCollectionId.
     */
    fun loadCollection(
        context: Context,
        path: String,
        selectedCollectionId: String?
    ): GalbeRioCollection? {
        val root: CosplayData = try {
            val cachedJson = RemoteConfigViewModel.getAllPathsConfig()
            val configJson = cachedJson.ifEmpty { context.readAsset("all_paths_config.json") }
            Gson().fromJson(configJson, CosplayData::class.java)
        } catch (_: Exception) {
            Gson().fromJson(context.readAsset("all_paths_config.json"), CosplayData::class.java)
        }
        // The first path with a matching name wins; apply mutates the freshly parsed item, so the
        // prefixing runs once per call.
        val item = root.paths.firstOrNull { it.name == path }?.collections?.find {
            selectedCollectionId == it.id
        }?.apply {
            // baseUrl base/ and cover.png give base/cover.png; a null sample_prop stays null
            // because copy is skipped.
            this.paywall_asset = root.baseUrl + paywall_asset
            this.sample_prop = sample_prop?.copy(
                sample_asset = root.baseUrl + sample_prop?.sample_asset
            )
        }

        val collection = item ?: return null

        // Rebuilds the result field by field, converting nested input counts, sample properties
        // and people entries into GalbeRioCollection's own nested types.
        return GalbeRioCollection(
            id = collection.id,
            title = collection.title,
            paywall_asset = collection.paywall_asset,
            tag_text = collection.tag_text,
            output_image_count = collection.output_image_count,
            process_time = collection.process_time,
            result_group = collection.result_group,
            share_type = collection.share_type,
            input_image_counts = collection.input_image_counts?.let {
                GalbeRioCollection.InputImage(
                    min = it.min,
                    max = it.max
                )
            },
            sample_prop = collection.sample_prop?.let {
                GalbeRioCollection.SampleProperties(
                    sample_asset = it.sample_asset,
                    title = it.title,
                    title_localization_id = it.title_localization_id,
                    subtitle = it.subtitle,
                    subtitle_localization_id = it.subtitle_localization_id
                )
            },
            people_prop = collection.people_prop?.map {
                GalbeRioCollection.CosplayPerson(
                    type = it.type,
                    title = it.title,
                    localization_id = it.localization_id
                )
            } as ArrayList<GalbeRioCollection.CosplayPerson>?,
            people = collection.people?.let(::ArrayList)
        )
    }

    /**
     * Returns at once; the forwarded call runs in viewModelScope, so it is cancelled when the view
     * model is cleared.
     */
    fun postGalbeRioConfHelper(app_id: String, invoice_token: String, selectedNumberQuanity: Int?,
                         jobType: String?, textString: String?, selectedImageUriForGalbeRio: ArrayList<GalbeRioSelection>?,
                         postExistingConsumableFlow: ExistingConsumableFlow?){
        viewModelScope.launch {
            // Arguments are reordered for the overload taking the job type first, and null jobType
            // or textString become empty strings.
            postGalbeRioConfHelper(jobType.orEmpty(), selectedNumberQuanity,
                textString.orEmpty(), selectedImageUriForGalbeRio, app_id, invoice_token, postExistingConsumableFlow)
        }
    }
}
