/*
 * Supports the welcome-video paywall step. It exposes three state flows: a weekly check status, an
 * existing consumable flow and a processing flag. It also holds optional paywall keep-state data.
 * postGalbeRio starts a GalbeRio post in viewModelScope. findCollection looks up a collection by
 * path name and id in the all-paths config, prefixes its asset paths with the config's base URL,
 * and maps the result to a GalbeRioCollection.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import android.content.Context

import androidx.lifecycle.viewModelScope

import app.userprefs.UserPreferences

import com.google.gson.Gson

import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.remoteconfig.CosplayData
import cosplay.ai.aiavatars.common.data.model.remoteconfig.CosplayPerson
import cosplay.ai.aiavatars.common.data.model.remoteconfig.InputImage
import cosplay.ai.aiavatars.common.data.model.remoteconfig.SampleProperties
import cosplay.ai.aiavatars.common.usecase.GalbeRioUseCase
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.steps.common.model.WeeklyCheckStatus
import cosplay.ai.aiavatars.steps.welcomevideo.model.WelcomeVideoPaywallKeepStateData
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.extensions.readAsset
import repository.CosplayResultRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.remoteconfig.RemoteConfigViewModel
import crop.events.CropAnalytics
import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class WelcomeVideoViewModel @Inject constructor(
    eventProvider: UserEventData,
    val galbeRioUseCase: GalbeRioUseCase,
    val coreSharedPref: UserPreferences,
    private val remoteConfigViewModel: RemoteConfigViewModel,
    val cosplayResultRepository: CosplayResultRepository
) : BaseViewModel() {

    /**
     * Built once from the injected event provider, which is not kept as a property of its own.
     */
    val eventTracker: CropAnalytics = CropAnalytics(eventProvider)

    /**
     * Stays null until a caller assigns it, since no method in this class reads or writes it.
     */
    var keepState: WelcomeVideoPaywallKeepStateData? = null

    /**
     * The three flows start at IDLE, null and false respectively, and no method in this class
     * updates any of them.
     */
    val statusState = MutableStateFlow<WeeklyCheckStatus>(WeeklyCheckStatus.IDLE)
    val resultState = MutableStateFlow<ExistingConsumableFlow?>(null)
    val processingState = MutableStateFlow(false)

    fun postGalbeRio(
        packageName: String,
        invoiceToken: String,
        minCountOfFiles: Int?,
        path: String,
        mAnimeCosplayArg: String?,
        flowType: ArrayList<Int?>?,
        hasCreditData: ExistingConsumableFlow?
    ) {
        // The call returns before the post runs, and the launched coroutine is cancelled when the
        // view model's scope is cleared.
        viewModelScope.launch {
            // mAnimeCosplayArg and flowType are not forwarded; the two positions after photoCount are
            // always passed as null.
            postGalbeRioConfHelper(
                path, minCountOfFiles, null, null, packageName, invoiceToken, hasCreditData
            )
        }
    }

    fun findCollection(
        context: Context,
        path: String,
        collectionId: String?
    ): GalbeRioCollection? {
        // Falls back to the bundled asset when the remote config is empty or cannot be parsed
        val cosplayData: CosplayData =
            try {
                // The config is fetched and parsed on every call, so each lookup works on fresh
                // objects and never sees values mutated by an earlier call.
                val json = RemoteConfigViewModel.getAllPathsConfig()
                Gson().fromJson(
                    json.ifEmpty {
                        context.readAsset("all_paths_config.json")
                    },
                    CosplayData::class.java
                )!!
            } catch (e: Exception) {
                // Any failure in the try block falls back to the bundled asset, including a parse
                // error or a null result rejected by !!. A failure while reading or parsing the
                // asset here propagates to the caller.
                Gson().fromJson(
                    context.readAsset("all_paths_config.json"),
                    CosplayData::class.java
                )!!
            }
        // Returns null when no path has this name or no collection in that path has this id. A
        // null collectionId matches only a collection whose id is itself null.
        return cosplayData.paths.find { it.name == path }?.collections?.find { it.id == collectionId }
            ?.apply {
                // Changes the parsed collection in place, e.g. baseUrl "base/" and paywall_asset
                // "intro.mp4" give "base/intro.mp4". Because the data is parsed anew on each call,
                // the prefix never stacks up.
                paywall_asset = cosplayData.baseUrl + paywall_asset
                // When sample_asset is null it stays null; otherwise it is prefixed with baseUrl.
                sample_prop = sample_prop?.copy(sample_asset = sample_prop?.sample_asset?.let { cosplayData.baseUrl + it })
            }?.let {
                // Copies the prefixed collection field by field into the GalbeRioCollection model.
                // Nested input counts, sample properties and people entries are converted through
                // inline extension functions, and null nested values stay null.
                GalbeRioCollection(
                    it.id,
                    it.title,
                    it.paywall_asset,
                    it.tag_text,
                    it.output_image_count,
                    it.process_time,
                    it.result_group,
                    it.share_type,
                    input_image_counts = it.input_image_counts?.let { inputCount -> (fun InputImage.(): GalbeRioCollection.InputImage {
                        return GalbeRioCollection.InputImage(
                            min, max
                        )
                    })
                        .invoke(inputCount)
                    },
                    sample_prop = it.sample_prop?.let { sampleProp -> (fun SampleProperties.(): GalbeRioCollection.SampleProperties {
                        return GalbeRioCollection.SampleProperties(
                            sample_asset,
                            title,
                            title_localization_id,
                            subtitle,
                            subtitle_localization_id
                        )
                    })
                        .invoke(sampleProp)
                    },
                    people_prop = it.people_prop?.map { cosplayPerson -> (fun CosplayPerson.(): GalbeRioCollection.CosplayPerson {
                        return GalbeRioCollection.CosplayPerson(
                            type, title, localization_id
                        )
                    })
                        .invoke(cosplayPerson)
                    },
                    people = it.people?.let { people -> ArrayList(people) }
                )
            }
    }
}
