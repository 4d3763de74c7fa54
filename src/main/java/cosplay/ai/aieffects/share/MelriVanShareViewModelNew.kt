/*
 * Holds the share screen's state: paths, URIs and share data set from outside, plus flows for the
 * switch, watermark, item id, button enablement, error and progress. Switch, watermark and
 * save-process values also go to savedStateHandle under fixed keys, and the switch and watermark
 * flows start from what it returns for those keys.
 */
package cosplay.ai.aieffects.share

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import cosplay.ai.aieffects.common.data.EffectsShareDataModel
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.gallery.StringResourceIds
import cosplay.ai.share.saver.NamedIxreTix
import kotlinx.coroutines.flow.MutableStateFlow
import app.userprefs.UserPreferences

class MelriVanShareViewModelNew(
    application: Application,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    var shareData: EffectsShareDataModel? = null
    var imagePath: String? = null
    /** The saved image's path with the watermark; imagePath holds it without. */
    var watermarkedPath: String? = null
    var videoPath: String? = null
    var imageUri: String? = null
    var videoUri: String? = null

    val proRepository = UserPreferences(application)
    /**
     * Starts as null when nothing is stored; SwitchUpdateRunnable sets it back to null after
     * applying it.
     */
    val switchCheckedFlow = MutableStateFlow(savedStateHandle.get<Boolean>("switchChecked"))
    val watermarkFlow = MutableStateFlow(savedStateHandle.get<Boolean>("watermark") ?: false)
    val eventReporter = EventReporter(UserEventData(application))
    val shareSaver = NamedIxreTix(
        application.applicationContext,
        application.applicationContext.getString(StringResourceIds.cosplay_identifier)
    )
    val itemIdFlow = MutableStateFlow<String?>(null)
    /**
     * At first save is disabled, share is enabled, and no error or progress is set.
     */
    val saveEnabledFlow = MutableStateFlow(false)
    val shareEnabledFlow = MutableStateFlow(true)
    val errorFlow = MutableStateFlow<String?>(null)
    val progressFlow = MutableStateFlow<Int?>(null)
    /** The share screen's loading layer and its error bar. */
    val isLoading = MutableStateFlow(false)
    val isError = MutableStateFlow(false)
    /** Set by the image page when a free user taps the watermark: the share screen opens the paywall. */
    val paywallLoading = MutableStateFlow(false)

    /**
     * The video page's part: an export asked for from the share buttons (true shares it, false
     * saves it; quoteState is checked by the page every few seconds, toggleRequest at once), the
     * request parked while the page is busy, and the exported file, with the watermark overlay in
     * mediaVideoPath and without it in videoPath.
     */
    val quoteState = MutableStateFlow<Boolean?>(null)
    val toggleRequest = MutableStateFlow<Boolean?>(null)
    val selectedState = MutableStateFlow<Boolean?>(null)
    val exportDone = MutableStateFlow(false)
    val videoShared = MutableStateFlow(false)
    var mediaVideoPath: String? = null
    val saveContext: Context = application.applicationContext

    companion object {
        fun getInitializer(): (androidx.lifecycle.viewmodel.CreationExtras) -> MelriVanShareViewModelNew =
            MelriVanShareViewModelNewInitializer
    }

    fun isSaveProcess(): Boolean {
        // A missing value counts as true.
        return savedStateHandle.get<Boolean>("isSaveProcess") ?: true
    }

    fun setSaveProcess(isSaveProcess: Boolean) {
        savedStateHandle["isSaveProcess"] = isSaveProcess
    }

    fun setSwitchChecked(bool: Boolean?) {
        switchCheckedFlow.value = bool
        savedStateHandle["switchChecked"] = bool
    }

    /**
     * Unlike the other setters, no flow mirrors this value.
     */
    fun setVideo(isVideo: Boolean) {
        savedStateHandle["isVideo"] = isVideo
    }

    fun setWatermark(watermark: Boolean) {
        watermarkFlow.value = watermark
        savedStateHandle["watermark"] = watermark
    }
}
