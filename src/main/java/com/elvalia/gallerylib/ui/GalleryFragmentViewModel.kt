/*
 * Backs a gallery picker screen: it loads the folder list once storage permission is granted or
 * partial, selects the synthetic "all" folder, and pages the media of whichever folder is
 * selected. The selected items live in a StateFlow that is combined with the paged media, so every
 * tile carries its selection count and order. Single selection finishes at once through
 * storageResultState, while multiple selection builds up a list and finishes on
 * onMultipleMediaSelectionCompleted. Permission changes are mapped and emitted through
 * SharedEvents, whose publicEvents both feed storagePermissionLiveData and trigger folder loading.
 */
package com.elvalia.gallerylib.ui

import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import camera.CameraFileCreator
import com.elvalia.gallerylib.R
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.data.common.model.GalleryMediaType
import com.elvalia.gallerylib.data.controller.GalleryConfig
import com.elvalia.gallerylib.data.controller.GalleryController
import com.elvalia.gallerylib.data.paging.GalleryPagingSource
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaItemViewState
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListViewState
import app.gallery2.GalleryFolder
import gallery.folders.FoldersListItemViewState
import gallery.folders.FoldersListViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.logging.ErrorReporter
import gallery.GalleryMediaItemData
import gallery.media.MediaListItemViewState
import gallery.result.GalleryResult
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

/**
 * The state argument is a saved selection that is restored only in Multiple mode; pageCount serves
 * both as the Pager page size and as an argument to GalleryPagingSource.
 */
internal class GalleryFragmentViewModel(
    private val galleryController: GalleryController,
    state: SelectedMediaListViewState?,
    val galleryPermissionStateProducer: SharedEvents,
    private val galleryFolderItemAllProvider: ContextHolder,
    private val cameraFileCreator: CameraFileCreator,
    val gallerySelectionType: GallerySelectionType,
    private val pageCount: Int
) : ViewModel() {

    /**
     * Starts with min 0, max 0 and no items, and is replaced only in init for Multiple mode, so in
     * single mode it keeps this value.
     */
    private val _selectedMediaListStateLiveData =
        MutableStateFlow(SelectedMediaListViewState(emptyList(), 0, 0))
    val selectedMediaListFlow: MutableStateFlow<SelectedMediaListViewState> = _selectedMediaListStateLiveData

    val folderListLiveData = MutableLiveData<FoldersListViewState>()
    val folderListState: LiveData<FoldersListViewState> = folderListLiveData

    val selectedFolderLiveData = MutableLiveData<FoldersListItemViewState>()
    val selectedFolderState: LiveData<FoldersListItemViewState> = selectedFolderLiveData

    /**
     * Because of the initial Cancelled value, observers receive Cancelled before any selection is
     * made.
     */
    val _storageResultLiveData = MutableLiveData<GalleryResult>(GalleryResult.Cancelled)
    val storageResultState: LiveData<GalleryResult> = _storageResultLiveData

    /**
     * The same publicEvents flow is also collected in init, so one emission both updates the UI
     * and can start loading.
     */
    val storagePermissionLiveData: LiveData<GalleryPermissionState> =
        galleryPermissionStateProducer.publicEvents.asLiveData(viewModelScope.coroutineContext)

    /**
     * Read only when a single-selection NativeGallery result is built, so callers set it before
     * onNativeGalleryResult.
     */
    var selectedGalleryApp: GallerySelectionApp = GallerySelectionApp.NativeApp

    /**
     * flatMapLatest builds a new Pager each time the selected folder changes and drops the
     * previous one. cachedIn comes before combine, so a change in selection re-maps the cached
     * pages instead of reloading them from the source.
     */
    val mediaListViewState: Flow<PagingData<MediaListItemViewState>> = selectedFolderState.asFlow()
        .flatMapLatest {
            Pager(PagingConfig(pageCount)) {
                val folderItem = it.folderItem
                // The synthetic "all" folder loads media without a folder filter
                GalleryPagingSource(
                    galleryController,
                    if (folderItem.folderId == "all") null else it.folderItem.folderName,
                    pageCount
                )
            }.flow
        }
        .map { filterFaceDetection(it) }
        .cachedIn(viewModelScope)
        .combine(selectedMediaListFlow) { pagingData, selectedUris ->
            pagingData.map { item ->
                val selectedCount = selectedUris.mediaItems.filter {
                    // Counts every matching entry, so a uri that was added twice gives a count of
                    // 2.
                    it.uri == item.galleryMediaItem.mediaUri
                }.size
                // Gives the position of the first match in selection order, or -1 when the item is
                // not selected.
                val selectedIndex = selectedUris.mediaItems.indexOfFirst {
                    it.uri == item.galleryMediaItem.mediaUri
                }
                // The is-check smart-casts gallerySelectionType, which makes
                // allowDuplicatedSelection readable; it is always false in single mode.
                val allowDuplicatedSelection = gallerySelectionType is GallerySelectionType.Multiple &&
                    gallerySelectionType.allowDuplicatedSelection
                MediaListItemViewState(item, selectedCount, selectedIndex, allowDuplicatedSelection)
            }
        }

    init {
        // A saved state wins over the preset selectedUris. Each preset uri gets a fresh UUID id,
        // and its orientation is kept.
        if (gallerySelectionType is GallerySelectionType.Multiple) {
            if (state != null) {
                _selectedMediaListStateLiveData.value = state
            } else {
                _selectedMediaListStateLiveData.value = SelectedMediaListViewState(
                    minCount = gallerySelectionType.minCount,
                    maxCount = gallerySelectionType.maxCount,
                    mediaItems = gallerySelectionType.preselectedUris.map {
                        SelectedMediaItemViewState(
                            UUID.randomUUID().toString(),
                            it.uri,
                            it.orientation
                        )
                    }
                )
            }
        }

        // Each granted or partial emission calls initializeGallery, which launches its own
        // coroutine, so a repeated grant reloads the folders and reselects "all".
        viewModelScope.launch {
            galleryPermissionStateProducer.publicEvents.collectLatest {
                if (it.isGrantedOrPartial()) {
                    initializeGallery()
                }
            }
        }
    }

    /**
     * With no face detection config every item passes; with one, only items whose
     * faceDetectionResult is non-null are kept.
     */
    private fun filterFaceDetection(pagingData: PagingData<GalleryMediaItemData>): PagingData<GalleryMediaItemData> {
        return pagingData.filter {
            galleryController.galleryControllerConfig.faceDetectionConfig == null || it.faceDetectionDaoItem != null
        }
    }

    /**
     * Publishes the folder list with the "all" entry first and a false flag, then selects that
     * entry, which drives the Pager in mediaListViewState.
     */
    private fun initializeGallery() {
        viewModelScope.launch {
            galleryController.galleryRepository.getFolders(
                galleryController.galleryControllerConfig.galleryMediaType,
                galleryController.galleryControllerConfig.excludedFolders
            ).map {
                FoldersListItemViewState(it)
            }.let {
                val folderItemList = it.map { it.folderItem }

                val allMediasName = galleryFolderItemAllProvider.context.resources
                    .getString(R.string.gallerylib_all_medias)

                // The "all" folder takes the date and preview of the most recently modified folder
                val allFolderList = folderItemList.maxByOrNull {
                    it.lastModified
                }?.let {
                    GalleryFolder(
                        lastModified = it.lastModified,
                        folderId = "all",
                        folderName = allMediasName,
                        previewFileUri = it.previewFileUri
                    )
                }

                if (allFolderList != null) {
                    listOf(FoldersListItemViewState(allFolderList)) + it
                } else {
                    it
                }
            }.also {
                folderListLiveData.value = FoldersListViewState(
                    false,
                    it
                )
            }.find {
                it.folderItem.folderId == "all"
            }?.let {
                selectedFolderLiveData.value = it
            }
        }
    }

    /**
     * Opens the folder list when it is closed and closes it when it is open, keeping its items.
     */
    fun toggleFoldersListVisibility() {
        folderListLiveData.value?.let { folderListLiveData.value = it.copy(isShowing = !it.isShowing) }
    }

    /**
     * Appends uris with a null orientation, then lets copyWithUrisAndMaxCount apply the selection count to
     * the new list.
     */
    private fun addSelectedMediaUris(uris: List<Uri>) {
        val value = _selectedMediaListStateLiveData.value
        val mediaItems = value.mediaItems.toMutableList()
        mediaItems.addAll(
            uris.map {
                SelectedMediaItemViewState(UUID.randomUUID().toString(), it, null)
            }
        )
        _selectedMediaListStateLiveData.value =
            SelectedMediaListViewState.copyWithUrisAndMaxCount(value, ArrayList(mediaItems), gallerySelectionType.selectionCount)
    }

    /**
     * In single mode Empty (loading) and then Success are set one after the other in the same
     * coroutine; in Multiple mode the photo only joins the selection.
     */
    fun onCameraResult(cameraPhotoUri: Uri) {
        viewModelScope.launch {
            if (gallerySelectionType !is GallerySelectionType.Multiple) {
                _storageResultLiveData.value = GalleryResult.Empty
                _storageResultLiveData.value = GalleryResult.Success(
                    GalleryFragmentResult.Selected.SingleSelection.Camera(cameraPhotoUri, null)
                )
            } else {
                addSelectedMediaUris(listOf(cameraPhotoUri))
            }
        }
    }

    /**
     * Single mode completes without an Empty (loading) step. Multiple mode appends without checking for
     * an existing entry, so the same uri can appear more than once, which selectedCount reflects.
     */
    fun onMediaItemSelected(mediaListItemViewState: MediaListItemViewState) {
        viewModelScope.launch {
            val uri = mediaListItemViewState.mediaItem.galleryMediaItem.mediaUri
            val orientation = mediaListItemViewState.mediaItem.galleryMediaItem.orientation
            if (gallerySelectionType !is GallerySelectionType.Multiple) {
                _storageResultLiveData.value = GalleryResult.Success(
                    GalleryFragmentResult.Selected.SingleSelection.CustomGallery(uri, orientation)
                )
            } else {
                val value = _selectedMediaListStateLiveData.value
                val mediaItems = value.mediaItems.toMutableList()
                mediaItems.add(
                    SelectedMediaItemViewState(
                        UUID.randomUUID().toString(),
                        mediaListItemViewState.mediaItem.galleryMediaItem.mediaUri,
                        mediaListItemViewState.mediaItem.galleryMediaItem.orientation
                    )
                )
                _selectedMediaListStateLiveData.value =
                    SelectedMediaListViewState.copyWithUrisAndMaxCount(value, ArrayList(mediaItems), gallerySelectionType.selectionCount)
            }
        }
    }

    /**
     * Removes every entry with that uri at once, duplicates included.
     */
    fun onSelectedItemRemoved(itemViewState: MediaListItemViewState) {
        viewModelScope.launch {
            _selectedMediaListStateLiveData.value.let { value ->
                val mediaItems = value.mediaItems.toMutableList()
                mediaItems.removeAll {
                    it.uri == itemViewState.mediaItem.galleryMediaItem.mediaUri
                }
                _selectedMediaListStateLiveData.value =
                    SelectedMediaListViewState.copyWithUrisAndMaxCount(value, ArrayList(mediaItems), gallerySelectionType.selectionCount)
            }
        }
    }

    /**
     * The result keeps the current selection order and drops the UUID ids, keeping only uri and
     * orientation.
     */
    fun onMultipleMediaSelectionCompleted() {
        viewModelScope.launch {
            _storageResultLiveData.value = GalleryResult.Empty
            _storageResultLiveData.value = GalleryResult.Success(
                GalleryFragmentResult.Selected.MultipleSelection(
                    _selectedMediaListStateLiveData.value.mediaItems.map {
                        MediaUriData(it.uri, it.orientation)
                    }
                )
            )
        }
    }

    /**
     * In single mode only the first uri is used, and an empty list emits nothing.
     */
    fun onNativeGalleryResult(selectedMediaUris: List<Uri>) {
        viewModelScope.launch {
            if (gallerySelectionType !is GallerySelectionType.Multiple) {
                selectedMediaUris.firstOrNull()?.let { uri ->
                    _storageResultLiveData.value = GalleryResult.Empty
                    _storageResultLiveData.value = GalleryResult.Success(
                        GalleryFragmentResult.Selected.SingleSelection.NativeGallery(uri, null, selectedGalleryApp)
                    )
                }
            } else {
                // For example, with maxCount 5, three items already selected and four uris
                // returned, take(2) keeps the first two.
                val value = _selectedMediaListStateLiveData.value
                // Only as many uris as there are free selection slots
                addSelectedMediaUris(selectedMediaUris.take(value.maxCount - value.mediaItems.size))
            }
        }
    }

    /**
     * Any exception inside runCatching, including one from getUriForFile, gives null.
     */
    fun createCameraPhotoUri(): Uri? {
        val context = cameraFileCreator.context
        return runCatching {
            // createTempFile puts generated characters between the timestamp prefix and the ".jpg"
            // suffix, so two calls in the same second still get different names.
            val file = try {
                File.createTempFile(
                    "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + "_",
                    ".jpg",
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                )
            } catch (e: Exception) {
                // On failure the error is reported and the file name falls back to a bare
                // timestamp in the external storage root.
                ErrorReporter.reportError(e)
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                File(Environment.getExternalStorageDirectory(), "$timeStamp.jpg")
            }
            // The authority is the application package name plus ".provider".
            FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)
        }.getOrNull()
    }

    /**
     * Always false in single mode; in Multiple mode it is true once the count reaches maxCount.
     */
    fun isMaxSelectionLimitReached(): Boolean {
        return gallerySelectionType is GallerySelectionType.Multiple &&
            _selectedMediaListStateLiveData.value.mediaItems.size >= gallerySelectionType.maxCount
    }

    fun onStoragePermissionChanged(storagePermissionState: StoragePermissionState) {
        val galleryPermissionState = when (storagePermissionState) {
            StoragePermissionState.FULL_ACCESS -> {
                GalleryPermissionState.GRANTED
            }

            StoragePermissionState.PARTIALLY_GRANTED -> {
                GalleryPermissionState.PARTIAL_GRANTED
            }

            StoragePermissionState.DENIED -> {
                // While enabled is still true, a denial is reported as PERMANENTLY_DENIED; once a
                // grant has set it to false, a later denial maps to plain DENIED.
                if (galleryPermissionStateProducer.enabled) {
                    GalleryPermissionState.PERMANENTLY_DENIED
                } else {
                    GalleryPermissionState.DENIED
                }
            }
        }

        // A granted or partial result sets enabled to false before emitting.
        if (galleryPermissionState.isGrantedOrPartial()) {
            galleryPermissionStateProducer.enabled = false
        }

        // tryEmit's Boolean result is ignored; collectors of publicEvents, including the one in
        // init, receive the state.
        galleryPermissionStateProducer.events.tryEmit(galleryPermissionState)
    }

    companion object {
        /**
         * APPLICATION_KEY is read with !!, so a factory without the application in its
         * CreationExtras throws. The media type is fixed to IMAGE, and each ViewModel gets its own
         * SharedEvents, ContextHolder and CameraFileCreator, all built on the application context.
         */
        fun getInitializer(
            excludedFolders: List<String>,
            faceDetectionConfig: FaceDetectionConfig?,
            savedStateSelectedMediaListViewState: SelectedMediaListViewState?,
            gallerySelectionType: GallerySelectionType,
            pageCount: Int
        ): CreationExtras.() -> GalleryFragmentViewModel = {
            val applicationContext =
                this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!.applicationContext
            GalleryFragmentViewModel(
                GalleryController(
                    applicationContext,
                    GalleryConfig(GalleryMediaType.IMAGE, faceDetectionConfig, excludedFolders)
                ),
                savedStateSelectedMediaListViewState,
                SharedEvents(),
                ContextHolder(applicationContext),
                CameraFileCreator(applicationContext),
                gallerySelectionType,
                pageCount
            )
        }
    }
}
