/*
 * Holds the state of the person-selection step: it loads one collection from the paths config,
 * tracks the people being edited and exposes whether the user may proceed. loadCollection reads
 * the remote config, else a bundled asset, and parses it with Gson. It then picks a path by name
 * and a collection by id, and maps that into a GalbeRioCollection kept for later calls.
 * updatePersonList replaces the person list and recomputes canProceedFlow from it.
 * loadSelectionsList follows the same remote-then-asset order for a collection's selections.
 */
package cosplay.ai.aiavatars.steps.selectprop

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver

import com.google.gson.Gson

import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.common.data.model.remoteconfig.CosplayCollection
import cosplay.ai.aiavatars.common.data.model.remoteconfig.CosplayData
import cosplay.ai.aiavatars.common.data.model.remoteconfig.CosplayPath
import cosplay.ai.aiavatars.steps.common.model.MediaUriDataViewData
import cosplay.ai.aiavatars.steps.selectprop.adapter.SelectEditPersonData
import cosplay.ai.aiavatars.steps.selectprop.model.EditPersonPaywallKeepStateData
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.extensions.readAsset
import cosplay.ai.uimodule.adapter.base.BaseAdapterData

import app.userprefs.UserPreferences
import app.remoteconfig.RemoteConfigViewModel
import crop.events.CropAnalytics
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import kotlinx.coroutines.flow.firstOrNull

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

class EditPersonSelectViewModel @Inject constructor(
    eventProvider: UserEventData,
    coreSharedPref: UserPreferences,
    val remoteConfigViewModel: RemoteConfigViewModel
) : BaseViewModel(), DefaultLifecycleObserver {

    var keepStateData: EditPersonPaywallKeepStateData? = null

    var mediaUris: ArrayList<MediaUriDataViewData> = ArrayList()

    var personItems: ArrayList<BaseAdapterData> = ArrayList()

    var galbeRioCollection: GalbeRioCollection? = null

    var maxSelectionCount: Int = 2

    var minSelectionCount: Int = 4

    /**
     * Starts false and changes only in updatePersonList, so it stays false until a list is passed
     * in.
     */
    val canProceedFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Built once from the injected event provider.
     */
    val eventLogger: CropAnalytics = CropAnalytics(eventProvider)

    /**
     * The cache ignores its arguments: after a successful load, a call with a different path or
     * collectionId still returns the first collection. When no collection is found the field stays
     * null, so the next call reads and parses again.
     */
    fun loadCollection(context: Context, path: String, collectionId: String?): GalbeRioCollection?{
        //Load only if not already loaded
        if(galbeRioCollection == null){
            var cosplayData: CosplayData? = null
            try {
                // An empty remote string, not only a failure, switches to the bundled
                // all_paths_config.json.
                val remoteString =
                    RemoteConfigViewModel.getAllPathsConfig().ifEmpty {
                        context.readAsset("all_paths_config.json")
                    }
                cosplayData = Gson().fromJson(remoteString, CosplayData::class.java)
            } catch (e: Exception) {
                // Fall back to the bundled config
                try {
                    val assetString = context.readAsset("all_paths_config.json")
                    cosplayData = Gson().fromJson(assetString, CosplayData::class.java)
                } catch (ex: Exception) {
                    // With both sources failing, the lookups below yield null and null is
                    // returned.
                    cosplayData = null
                }
            }
            // Takes the first path whose name equals path, then the first collection in it whose
            // id equals collectionId; a null collectionId only matches a collection with a null
            // id.
            val cosplayPath : CosplayPath? = cosplayData?.paths?.firstOrNull { it.name == path }
            val cosplayCollection : CosplayCollection? = cosplayPath?.collections?.firstOrNull { it.id == collectionId}
            galbeRioCollection = cosplayCollection?.let {
                GalbeRioCollection(
                    id = it.id,
                    title = it.title,
                    paywall_asset = it.paywall_asset,
                    tag_text = it.tag_text,
                    output_image_count = it.output_image_count,
                    process_time = it.process_time,
                    result_group = it.result_group,
                    share_type = it.share_type,
                    input_image_counts = it.input_image_counts?.let { it1 ->
                        GalbeRioCollection.InputImage(
                            min = it1.min, max = it1.max
                        )
                    },
                    sample_prop = it.sample_prop?.let { it1 ->
                        GalbeRioCollection.SampleProperties(
                            sample_asset = cosplayData?.baseUrl + it1.sample_asset,
                            title = it1.title,
                            title_localization_id = it1.title_localization_id,
                            subtitle = it1.subtitle,
                            subtitle_localization_id = it1.subtitle_localization_id
                        )
                    },
                    people_prop = it.people_prop?.let { list ->
                        list.map { it2 ->
                            GalbeRioCollection.CosplayPerson(
                                type = it2.type,
                                title = it2.title,
                                localization_id = it2.localization_id
                            )
                        }
                    },
                    people = it.people?.let(::ArrayList)
                ).also {
                    // paywall_asset is copied unchanged into the constructor and prefixed with
                    // baseUrl here, after construction.
                    it.paywall_asset = cosplayData?.baseUrl + it.paywall_asset
                }
            }
        }
        return galbeRioCollection
    }

    fun updatePersonList(personList: List<BaseAdapterData>) {
        // Copies the list, so later changes to the caller's list do not affect personItems.
        this.personItems = ArrayList(personList)
        var allComplete = true
        personItems.forEach {
            // Only SelectEditPersonData entries are checked; other adapter items never block
            // proceeding.
            if(it is SelectEditPersonData){
                // A person is incomplete without a skin tone or with fewer images than imageMin,
                // e.g. 3 images against an imageMin of 4.
                if(it.lastSelectedSkinTone == null || it.selectedImages.size < it.imageMin)
                    allComplete = false
            }
        }
        // An empty list gives false even though allComplete stays true.
        canProceedFlow.value = personItems.isNotEmpty() && allComplete
    }
    /**
     * The current subscription when it is a valid one; null (no subscription) sends the user to
     * the paywall.
     */
    suspend fun getSubscriptionData(): SubscriptionData? =
        subscriptionData.firstOrNull()?.takeIf { it.isValidSubscription }

    /**
     * The collection's prompt selections: remote config "<collectionId>_selections", else the
     * bundled asset of that name; null when neither parses.
     */
    fun loadSelectionsList(context: Context, collectionId: String?): ArrayList<GalbeRioSelectionLocal>? =
        try {
            val json = RemoteConfigViewModel.getRemoteString(collectionId + "_selections")
                .ifEmpty { context.readAsset("${collectionId}_selections.json") }
            Gson().fromJson(json, SelectionListTypeToken().type)
        } catch (e: Exception) {
            // Any failure above, including a remote string that does not parse, retries with the
            // bundled asset alone; both token classes describe the same list type.
            try {
                Gson().fromJson(context.readAsset("${collectionId}_selections.json"), SelectionListTypeTokenAlt().type)
            } catch (ex: Exception) {
                null
            }
        }
}
