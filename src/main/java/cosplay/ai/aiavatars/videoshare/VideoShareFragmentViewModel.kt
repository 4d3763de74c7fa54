/*
 * Backs the video share screen. It forwards player state and video size from
 * VideoSharePlayerController to the fragment. It runs save and share through ShareFileHelper in
 * viewModelScope and publishes their results as LiveData. Click listeners reach it through the
 * fragment's viewModel field and log analytics through events. onCleared releases the injected
 * player and tears down the download repository's file store.
 */
package cosplay.ai.aiavatars.videoshare

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import cache.ClearFilesOnSubscribe
import cosplay.ai.core.base.ui.BaseViewModel
import cosplay.ai.core.event.UserEventData
import io.reactivex.internal.observers.EmptyCompletableObserver
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.media.ShareFileHelper
import app.sharing.SaveState
import app.sharing.ShareState

class VideoShareFragmentViewModel @Inject constructor(
    val videoSharePlayerController: VideoSharePlayerController,
    val videoShareFileDownloader: VideoDownloadRepository,
    val videoShareSaveToExternalController: ShareFileHelper,
    eventProvider: UserEventData,
) : BaseViewModel() {

    val events = VideoShareEvents(eventProvider)

    var selectedUrl: String? = null

    internal val mutableShareState = MutableLiveData<ShareState>(ShareState.Idle)
    val shareState: LiveData<ShareState> = mutableShareState

    internal val mutableSaveState = MutableLiveData<SaveState>(SaveState.Idle)
    val saveState: LiveData<SaveState> = mutableSaveState

    /**
     * Created with a non-null value and only ever replaced by copies, so the !! in togglePlayback
     * does not throw.
     */
    internal val mutablePlayerViewState = MutableLiveData(
        VideoShareFragmentPlayerViewState(
            videoDownloadState = null,
            playerPlaybackState = VideoShareState.LoadingState.instance,
            showTapAnywhereView = true,
        )
    )
    val playerViewState: LiveData<VideoShareFragmentPlayerViewState> = mutablePlayerViewState

    /**
     * Only sizes with both sides positive reach observers, so the 0x0 starting value is never
     * delivered.
     */
    val videoSizeLiveData = videoSharePlayerController
        .videoSizeFlow
        .asLiveData(viewModelScope.coroutineContext)


    /**
     * Reads the controller's flow, not the view state. FailedState, which is set while playing,
     * pauses; ProcessingState plays; LoadingState, ReadyState and IdleState change nothing. Either
     * action hides the tap-anywhere view, and no code here shows it again.
     */
    fun togglePlayback() {
        if (videoSharePlayerController.playbackState.value is VideoShareState.FailedState) {
            mutablePlayerViewState.value = mutablePlayerViewState.value!!.copy(showTapAnywhereView = false)
            videoSharePlayerController.exoPlayer.pause()
        } else if (videoSharePlayerController.playbackState.value is VideoShareState.ProcessingState) {
            mutablePlayerViewState.value = mutablePlayerViewState.value!!.copy(showTapAnywhereView = false)
            videoSharePlayerController.exoPlayer.play()
        }
    }

    /**
     * The coroutine is cancelled along with viewModelScope, so a save still running when the
     * screen is cleared sets no state.
     */
    fun onSaveClicked() {
        viewModelScope.launch {
            OnSaveClickedAction(this@VideoShareFragmentViewModel)()
        }
    }

    fun onShareClicked() {
        viewModelScope.launch {
            OnShareClickedAction(this@VideoShareFragmentViewModel)()
        }
    }

    /**
     * Selects the video that save and share act on, and downloads it (once, then from the file
     * cache) for the player.
     */
    fun setVideoUrl(url: String) {
        selectedUrl = url
        viewModelScope.launch {
            SetVideoUrlAction(this@VideoShareFragmentViewModel, url)()
        }
    }


    /** Mutes the player, or unmutes it when muted (the toolbar's sound button). */
    fun updateMute() {
        val player = videoSharePlayerController.exoPlayer
        player.volume = if (player.volume == 0f) 1f else 0f
    }

    /** Copies the share hashtags to the clipboard and confirms it. */
    fun copyPrompt(context: Context) {
        events.eventProvider.logEvent(null, "tagCopied")
        val text = context.getString(StringResources.hashtag)
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(context, StringResources.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    override fun onCleared() {
        // The player is released first. The file cleanup after it runs on an io thread, and
        // onCleared does not wait for it.
        videoSharePlayerController.exoPlayer.release()
        val fileBox = videoShareFileDownloader.fileBox
        if (!fileBox.disposables.isDisposed) {
            fileBox.disposables.dispose()
        }
        // Subscribed on Schedulers.io() with an observer that ignores completion, so the files are
        // removed in the background.
        CompletableCreate(ClearFilesOnSubscribe(fileBox.temporaryStorage))
            .subscribeOn(Schedulers.io())
            .subscribe(EmptyCompletableObserver())
        // Complete every pending download stream before dropping them
        for (entry in fileBox.cacheItems.entries) {
            entry.value.onComplete()
        }
        fileBox.cacheItems.clear()
        fileBox.syncControllerProvider.value.cancel()
        // super.onCleared runs last, after all teardown.
        super.onCleared()
    }
}
