/*
 * Hosts a media picker screen that lets the user choose photos from a folder-filtered gallery, the
 * camera or the system picker, then hands the choice back through the Fragment Result API.
 * onCreate reads the launch arguments and any saved state and builds the GalleryFragmentViewModel,
 * which owns the media, folder, selection and permission state. onViewCreated arranges the layout
 * for the selection type, wires each click to a ViewModel call or an activity launcher, and
 * observes the ViewModel so the views follow its state. Camera, system picker and permission
 * results come back through launchers registered at construction. Every exit path goes through
 * publishResult, which tracks the outcome and sets the fragment result under the caller's request
 * key.
 */
package com.elvalia.gallerylib.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.ViewModelInitializer
import com.elvalia.gallerylib.R
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.common.data.GallerySelectionApp
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.gallerylib.ui.common.data.LayoutOrder
import com.elvalia.gallerylib.ui.common.extensions.PermissionResultCallback
import com.elvalia.gallerylib.ui.common.extensions.SelectMediaResultCallback
import com.elvalia.gallerylib.ui.common.extensions.TakePictureResultCallback
import com.elvalia.gallerylib.ui.common.extensions.getStoragePermissionState
import com.elvalia.gallerylib.ui.view.folder.FoldersListView
import com.elvalia.gallerylib.ui.view.gallery.MediaListView
import com.elvalia.gallerylib.ui.view.permission.PermissionRequiredView
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListView
import com.elvalia.gallerylib.ui.view.selectedlist.SelectedMediaListViewState
import gallery.permission.storagePermissions
import kotlinx.coroutines.launch
import net.elvalia.analyticslib.eventbox.EventBox
import settings.launchPermissionPage

/**
 * Gallery Fragment implementation.
 * Uses ViewModel & can be included in any activity.
 *
 */
class GalleryFragment : Fragment() {

    /**
     * Assigned in onCreate before any view or launcher callback can run; reading it earlier throws
     * because the property is lateinit.
     */
    internal lateinit var galleryFragmentViewModel: GalleryFragmentViewModel
    /**
     * Set just before the camera is launched and written to the saved state, so the camera result
     * callback can still read it after the fragment is recreated while the camera activity is
     * open.
     */
    internal var cameraPhotoUri: Uri? = null

    /**
     * Registered at construction, as launchers must be. The callback runs whatever handler the
     * permission button stored in pendingPermissionCallback and then clears it, so one request
     * result is never handled twice.
     */
    internal val multiplePermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultCallback { permissions ->
                pendingPermissionCallback?.invoke(permissions)
                pendingPermissionCallback = null
            })
    /**
     * Stored by the permission button right before multiplePermissionLauncher is launched; stays
     * null at other times, in which case a result is ignored.
     */
    internal var pendingPermissionCallback: ((permissions: Map<String, Boolean>) -> Unit)? = null

    /**
     * On success, hands the uri saved before launch to the ViewModel; nothing happens when the
     * capture fails or no uri was stored.
     */
    internal val takePictureLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TakePictureResultCallback { success ->
                if (success) {
                    // Copied to a local because a mutable property cannot be smart-cast to
                    // non-null.
                    val uri = cameraPhotoUri
                    if (uri != null) {
                        // Runs in viewModelScope, so the suspend call is tied to the ViewModel
                        // rather than to the fragment's view.
                        galleryFragmentViewModel.viewModelScope.launch {
                            galleryFragmentViewModel.onCameraResult(uri)
                        }
                    }
                }
            })

    /**
     * Receives the uris chosen in the system picker. In multiple mode it first warns how many will
     * not fit in the remaining slots, then always passes the full list to the ViewModel.
     */
    internal val selectMediaLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            SelectMediaResultCallback { mediaUris ->
                // calculate eliminated items
                var eliminatedItemsCount = 0

                // Single selection skips the count, so no toast is shown there.
                val selectionType = galleryFragmentViewModel.gallerySelectionType
                if (selectionType is GallerySelectionType.Multiple) {
                    val selectedMediaListViewState = galleryFragmentViewModel.selectedMediaListFlow.value
                    val maxSelectionLimit = selectedMediaListViewState.maxCount

                    // Free slots left in the selection. Example: maxCount 10 with 7 items already
                    // selected gives 3; picking 5 uris gives eliminatedItemsCount 2 and the toast
                    // reports 2.
                    val remainedCount =
                        maxSelectionLimit - selectedMediaListViewState.mediaItems.size
                    eliminatedItemsCount = mediaUris.size - remainedCount

                    // Zero or negative means every picked uri fits, so no message is shown.
                    if (eliminatedItemsCount > 0) {
                        val message = resources.getString(
                            R.string.gallerylib_message_items_eliminated,
                            eliminatedItemsCount.toString()
                        )

                        Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
                    }
                }

                galleryFragmentViewModel.viewModelScope.launch {
                    galleryFragmentViewModel.onNativeGalleryResult(mediaUris)
                }
            })

    /**
     * True only when the arguments hold the flag; missing arguments or a failing read give false.
     */
    internal val shouldRequestCamera: Boolean
        get() {
            return try {
                arguments?.getBoolean(KEY_GALLERY_REQUEST_CAMERA)
            } catch (e: Throwable) {
                null
            } ?: false
        }

    /**
     * Single exit point for both selection and cancel, used by the cancel button and by results
     * forwarded from the picker fragment.
     */
    internal fun publishResult(result: GalleryFragmentResult) {
        // Uses the caller's request key when one was supplied to newInstance, otherwise the shared
        // FRAGMENT_RESULT_OBSERVE_KEY, so the host must listen on the same key it passed in.
        val requestKey =
            arguments?.getString(KEY_REQUEST_KEY)
                ?: FRAGMENT_RESULT_OBSERVE_KEY

        when (result) {
            is GalleryFragmentResult.Selected -> {

                // Maps the result to an analytics label: "multiple", "camera", "custom", or for
                // the native gallery either "google_photos" or "native" depending on which app
                // returned it.
                val resultType = when (result) {
                    is GalleryFragmentResult.Selected.MultipleSelection -> "multiple"
                    is GalleryFragmentResult.Selected.SingleSelection.Camera -> "camera"
                    is GalleryFragmentResult.Selected.SingleSelection.CustomGallery -> "custom"
                    is GalleryFragmentResult.Selected.SingleSelection.NativeGallery -> {
                        when (result.selectionApp) {
                            GallerySelectionApp.GooglePhotosApp -> "google_photos"
                            GallerySelectionApp.NativeApp -> "native"
                        }
                    }
                }

                // Only multiple selection can carry more than one item; every single-selection
                // result counts as 1.
                val count = when (result) {
                    is GalleryFragmentResult.Selected.MultipleSelection -> {
                        result.selectedItems.size
                    }
                    else -> {
                        1
                    }
                }


                // Tracks the result type and item count before setFragmentResult is reached.
                EventBox.sendEvent(
                    "gallery_lib_media_result",
                    "resultType" to resultType,
                    "count" to count
                )

                // The whole result object is stored as a Parcelable under
                // FRAGMENT_RESULT_BUNDLE_KEY; the host reads it back from that key.
                setFragmentResult(
                    requestKey, Bundle().apply {
                        putParcelable(FRAGMENT_RESULT_BUNDLE_KEY, result)
                    })
            }
            // Cancellation is published under the same request key but without an analytics event.
            GalleryFragmentResult.Cancelled -> {
                setFragmentResult(
                    requestKey, Bundle().apply {
                        putParcelable(FRAGMENT_RESULT_BUNDLE_KEY, result)
                    })
            }
        }
    }

    /**
     * Reads every argument inside try/catch with a default, so a missing or unreadable value never
     * stops the fragment from starting: Single() for the selection type, an empty list for
     * excluded folders, null for face detection and 50 pages when there are no arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the camera uri saved in onSaveInstanceState, needed when the fragment is
        // rebuilt while the camera activity is in front.
        savedInstanceState?.let {
            cameraPhotoUri = it.getParcelable(SAVE_STATE_CAMERA_URI)
        }

        // The selection saved in onSaveInstanceState is passed to the ViewModel initializer;
        // ViewModelProvider only runs that initializer when it has no stored ViewModel, so after a
        // plain configuration change the existing selection is kept and this value is not used.
        val savedMediaListState =
            savedInstanceState?.getParcelable<SelectedMediaListViewState>(SAVE_STATE_SELECTED_MEDIA_LIST_STATE)

        val selectionType = try {
            arguments?.getParcelable<GallerySelectionType>(KEY_GALLERY_SELECTION_TYPE)
        } catch (e: Throwable) {
            null
        } ?: GallerySelectionType.Single()

        // Copied to a read-only list; a null list or a failed read becomes an empty list, meaning
        // no folder is excluded.
        val excludedFolders = try {
            arguments?.getStringArrayList(KEY_GALLERY_EXCLUDED_FOLDERS)
        } catch (e: Throwable) {
            null
        }?.toList() ?: emptyList()

        val faceDetectionConfig = try {
            arguments?.getParcelable<FaceDetectionConfig>(KEY_GALLERY_FACE_DETECTION_CONFIG)
        } catch (e: Throwable) {
            null
        }

        val pageCount = try {
            arguments?.getInt(KEY_GALLERY_PAGE_COUNT)
        } catch (e: Throwable) {
            null
        } ?: 50

        val viewModelFactory =
            ViewModelProvider.Factory.from(ViewModelInitializer(GalleryFragmentViewModel::class.java,
                GalleryFragmentViewModel.getInitializer(
                    excludedFolders = excludedFolders,
                    faceDetectionConfig = faceDetectionConfig,
                    savedStateSelectedMediaListViewState = savedMediaListState,
                    gallerySelectionType = selectionType,
                    pageCount = pageCount
                )
            ))

        galleryFragmentViewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(GalleryFragmentViewModel::class.java)

        // Results published by the picker fragment under PICKER_FRAGMENT_RESULT_OBSERVE_KEY are
        // forwarded to the host via publishResult; a Cancelled result from it is dropped and the
        // gallery keeps running.
        setFragmentResultListener(PICKER_FRAGMENT_RESULT_OBSERVE_KEY) { _, bundle ->
            when (val fragmentResult =
                bundle.getParcelable<GalleryFragmentResult>(FRAGMENT_RESULT_BUNDLE_KEY)) {
                is GalleryFragmentResult.Selected -> {
                    publishResult(fragmentResult)
                }
                GalleryFragmentResult.Cancelled -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A non-null saved state means recreation, so the view event is tracked once per real
        // opening.
        if (savedInstanceState == null) {
            EventBox.sendEvent("gallery_lib_viewed")
        }
        return inflater.inflate(R.layout.fragment_gallery_lib, container, false)
    }

    /**
     * Re-reads the storage permission on every resume, so a change made in system settings or in
     * the permission dialog reaches the ViewModel and the permission observer below.
     */
    override fun onResume() {
        super.onResume()
        context?.let { context ->
            val permissionState = context.getStoragePermissionState()
            galleryFragmentViewModel.onStoragePermissionChanged(permissionState)
        }
    }

    /**
     * Saves the camera uri and the current selection; onCreate reads both back under the same
     * keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(SAVE_STATE_CAMERA_URI, cameraPhotoUri)
        outState.putParcelable(
            SAVE_STATE_SELECTED_MEDIA_LIST_STATE,
            galleryFragmentViewModel.selectedMediaListFlow.value
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutRoot: ConstraintLayout = view.findViewById(R.id.layoutRoot)
        val layoutToolBar: ViewGroup = view.findViewById(R.id.layoutToolBar)
        val layoutLoading: ViewGroup = view.findViewById(R.id.layoutLoading)

        val foldersListView: FoldersListView = view.findViewById(R.id.foldersListView)
        val selectedMediaListView: SelectedMediaListView =
            view.findViewById(R.id.selectedMediaListView)

        val textViewFolderName: TextView = view.findViewById(R.id.textViewFolderName)
        val layoutFolderName: ViewGroup = view.findViewById(R.id.layoutFolderName)
        val imageViewFolderExpand: ImageView = view.findViewById(R.id.imageViewFolderExpand)

        val imageViewCancel: ImageView = view.findViewById(R.id.imageViewCancel)
        val layoutMainActions: ViewGroup = view.findViewById(R.id.layoutMainActions)
        val layoutGallery: ViewGroup = layoutMainActions.findViewById(R.id.layoutGallery)
        val layoutCamera: ViewGroup = layoutMainActions.findViewById(R.id.layoutCamera)

        val layoutMediaContent: ViewGroup = view.findViewById(R.id.layoutMediaContent)
        val permissionRequiredView: PermissionRequiredView =
            layoutMediaContent.findViewById(R.id.permissionRequiredView)
        val layoutPartialAccessMessage: ViewGroup =
            layoutMediaContent.findViewById(R.id.layoutPartialAccessMessage)
        val mediaListView: MediaListView = layoutMediaContent.findViewById(R.id.mediaListView)

        // Only single selection can choose the order; multiple selection always puts the action
        // buttons first.
        val layoutOrder =
            if (galleryFragmentViewModel.gallerySelectionType is GallerySelectionType.Single) {
                (galleryFragmentViewModel.gallerySelectionType as GallerySelectionType.Single).layoutOrder
            } else {
                LayoutOrder.ACTIONS_FIRST
            }

        when (layoutOrder) {
            LayoutOrder.ACTIONS_FIRST -> {

                // Clones the inflated constraints and re-chains them top to bottom: toolbar,
                // action buttons, media content, selected list, with all horizontal edges pinned
                // to the parent.
                ConstraintSet().also {
                    it.clone(layoutRoot)
                    it.connect(
                        R.id.layoutMainActions,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        0
                    )
                    it.connect(
                        R.id.layoutMainActions,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        0
                    )
                    it.connect(
                        R.id.layoutMainActions,
                        ConstraintSet.TOP,
                        R.id.layoutToolBar,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    it.connect(
                        R.id.layoutMediaContent,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        0
                    )
                    it.connect(
                        R.id.layoutMediaContent,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        0
                    )
                    it.connect(
                        R.id.layoutMediaContent,
                        ConstraintSet.TOP,
                        R.id.layoutMainActions,
                        ConstraintSet.BOTTOM,
                        0
                    )
                    it.connect(
                        R.id.layoutMediaContent,
                        ConstraintSet.BOTTOM,
                        R.id.selectedMediaListView,
                        ConstraintSet.TOP,
                        0
                    )

                    it.applyTo(layoutRoot)
                }
            }
            // Media content sits directly under the toolbar with a 16dp gap, while the action
            // buttons are pinned to the bottom above the selected list; both end at the selected
            // list's top, so the buttons overlap the bottom of the media content.
            LayoutOrder.MEDIA_CONTENT_FIRST -> {
                ConstraintSet().also {
                    it.clone(layoutRoot)
                    it.connect(
                        R.id.layoutMainActions,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        0
                    )
                    it.connect(
                        R.id.layoutMainActions,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        0
                    )
                    it.connect(
                        R.id.layoutMainActions,
                        ConstraintSet.BOTTOM,
                        R.id.selectedMediaListView,
                        ConstraintSet.TOP,
                        0
                    )

                    val dp16 = resources.getDimensionPixelOffset(R.dimen.gallerylib_view_padding_16dp)
                    it.connect(
                        R.id.layoutMediaContent,
                        ConstraintSet.START,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.START,
                        0
                    )
                    it.connect(
                        R.id.layoutMediaContent,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END,
                        0
                    )
                    it.connect(
                        R.id.layoutMediaContent,
                        ConstraintSet.TOP,
                        R.id.layoutToolBar,
                        ConstraintSet.BOTTOM,
                        dp16
                    )
                    it.connect(
                        R.id.layoutMediaContent,
                        ConstraintSet.BOTTOM,
                        R.id.selectedMediaListView,
                        ConstraintSet.TOP,
                        0
                    )

                    it.applyTo(layoutRoot)

                    // Bottom padding equal to the action buttons' height, together with
                    // clipToPadding false, lets the grid scroll its last rows out from under the
                    // overlapping buttons while still drawing behind them.
                    mediaListView.recyclerView.setPadding(
                        mediaListView.recyclerView.paddingLeft,
                        mediaListView.recyclerView.paddingTop,
                        mediaListView.recyclerView.paddingRight,
                        mediaListView
                            .resources
                            .getDimensionPixelSize(R.dimen.gallerylib_action_buttons_layout_height)
                    )
                    mediaListView.recyclerView.clipToPadding = false
                }
            }
        }

        // Multiple selection always shows the toolbar, folder list and selected strip; single
        // selection never shows the strip and shows the toolbar and folder list only when
        // hasToolbar is set.
        when (galleryFragmentViewModel.gallerySelectionType) {
            is GallerySelectionType.Multiple -> {
                layoutToolBar.visibility = View.VISIBLE
                foldersListView.visibility = View.VISIBLE
                selectedMediaListView.visibility = View.VISIBLE
            }
            is GallerySelectionType.Single -> {
                val defaultViewVisibility = if ((galleryFragmentViewModel.gallerySelectionType as GallerySelectionType.Single).hasToolbar) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                layoutToolBar.visibility = defaultViewVisibility
                foldersListView.visibility = defaultViewVisibility
                selectedMediaListView.visibility = View.GONE
            }
        }

        // Cancel publishes a Cancelled result under the caller's request key.
        imageViewCancel.setOnClickListener {
            publishResult(GalleryFragmentResult.Cancelled)
        }

        // The camera uri is stored before launching, so the result callback and the saved state
        // both see it. The first lambda starts the capture intent; the second shows the
        // permission-denied snackbar.
        layoutCamera.setOnClickListener {
            galleryFragmentViewModel.createCameraPhotoUri()?.let { uri ->
                cameraPhotoUri = uri
                takePickerLauncher(shouldRequestCamera, uri, { intent ->
                    takePictureLauncher.launch(intent)
                }, {
                    showPermissionDeniedSnackBar(layoutRoot, requireContext())
                })
            }
        }

        // The selection count from the selection type is passed as the item limit for the system
        // picker; if no activity can handle the intent the user gets a short toast instead.
        layoutGallery.setOnClickListener {
            launchSelectMedia(
                shouldRequestCamera = shouldRequestCamera,
                maxItemCount = galleryFragmentViewModel.gallerySelectionType.selectionCount,
                onActivityNotFound = {
                    Toast.makeText(
                        requireContext(),
                        R.string.gallerylib_missing_activity_select_photos_message,
                        Toast.LENGTH_SHORT
                    ).show()
                },
                onProcess = { intent ->
                    selectMediaLauncher.launch(intent)
                })
        }

        // Opens the general system settings screen; onResume then re-reads the permission state
        // when the user comes back.
        layoutPartialAccessMessage.setOnClickListener {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }

        layoutFolderName.setOnClickListener {
            galleryFragmentViewModel.toggleFoldersListVisibility()
        }

        // Choosing a folder makes it the current folder and collapses the list, keeping the other
        // folder list state through copy.
        foldersListView.setOnItemSelectedListener {
            galleryFragmentViewModel.selectedFolderLiveData.value = it
            galleryFragmentViewModel.folderListLiveData.value?.let {
                galleryFragmentViewModel.folderListLiveData.value = it.copy(isShowing = false)
            }
        }

        // Branch order matters: the duplicate check comes before the limit check, so a user at the
        // limit can still tap an already chosen item to drop it. Only when neither applies is the
        // item added through the ViewModel.
        mediaListView.setOnItemSelectedListener {
            when {
                galleryFragmentViewModel.gallerySelectionType is GallerySelectionType.Multiple &&
                        !(galleryFragmentViewModel.gallerySelectionType as GallerySelectionType.Multiple).allowDuplicatedSelection &&
                        it.addedCount > 0 -> {
                    // an already selected item is picked again: remove it from the selection
                    val selectedMediaListViewState = galleryFragmentViewModel.selectedMediaListFlow.value
                    // Removes every entry with the tapped uri, then rebuilds the state with the
                    // selection count as limit.
                    val mediaUris = selectedMediaListViewState.mediaItems.toMutableList()
                    mediaUris.removeAll { selectedItem -> selectedItem.uri == it.mediaItem.galleryMediaItem.mediaUri }
                    galleryFragmentViewModel.selectedMediaListFlow.value = SelectedMediaListViewState.copyWithUrisAndMaxCount(
                        selectedMediaListViewState,
                        ArrayList(mediaUris),
                        galleryFragmentViewModel.gallerySelectionType.selectionCount
                    )
                }

                // Example: with selectionCount 5 and five items chosen, a new tap shows the
                // "select max 5" toast and nothing is added.
                galleryFragmentViewModel.isMaxSelectionLimitReached() -> {
                    Toast.makeText(
                        requireActivity(), resources.getString(
                            R.string.gallerylib_message_select_max,
                            galleryFragmentViewModel.gallerySelectionType.selectionCount.toString()
                        ), Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    galleryFragmentViewModel.viewModelScope.launch {
                        galleryFragmentViewModel.onMediaItemSelected(it)
                    }
                }
            }
        }

        // ArrayList.remove deletes only the first equal entry, so when duplicates are allowed one
        // copy of the item goes per tap.
        selectedMediaListView.setOnItemRemoveClicked {
            val selectedMediaListViewState = galleryFragmentViewModel.selectedMediaListFlow.value
            val mediaUris = ArrayList(selectedMediaListViewState.mediaItems)
            mediaUris.remove(it)

            galleryFragmentViewModel.selectedMediaListFlow.value = SelectedMediaListViewState.copyWithUrisAndMaxCount(
                selectedMediaListViewState,
                mediaUris,
                galleryFragmentViewModel.gallerySelectionType.selectionCount
            )
        }

        // Finishing requires at least minCount items in multiple mode, or 1 in single mode.
        // Example: minCount 3 with 2 chosen shows the "at least 3" toast and nothing is published.
        selectedMediaListView.setOnApplyMultiSelectionListener {
            val selectedMediaListViewState = galleryFragmentViewModel.selectedMediaListFlow.value
            val hasRequiredItems = selectedMediaListViewState.mediaItems.size >= when (galleryFragmentViewModel.gallerySelectionType) {
                is GallerySelectionType.Multiple -> (galleryFragmentViewModel.gallerySelectionType as GallerySelectionType.Multiple).minCount
                is GallerySelectionType.Single -> 1
            }

            if (hasRequiredItems) {
                galleryFragmentViewModel.viewModelScope.launch {
                    galleryFragmentViewModel.onMultipleMediaSelectionCompleted()
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    resources.getString(
                        R.string.gallerylib_message_select_at_least,
                        when (galleryFragmentViewModel.gallerySelectionType) {
                            is GallerySelectionType.Multiple -> (galleryFragmentViewModel.gallerySelectionType as GallerySelectionType.Multiple).minCount
                            is GallerySelectionType.Single -> 1
                        }.toString()
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // A permanently denied permission opens the app's permission page instead of asking again;
        // otherwise a handler is stored for the result and the system request is started.
        permissionRequiredView.setOnActionClicked {
            if (galleryFragmentViewModel.storagePermissionLiveData.value == GalleryPermissionState.PERMANENTLY_DENIED) {
                requireContext().launchPermissionPage()
            } else {
                // Counts how many of the requested permissions came back granted.
                pendingPermissionCallback = { permissions ->
                    var grantedCount = 0
                    permissions.forEach {
                        if (it.value) {
                            ++grantedCount
                        }
                    }
                    if (storagePermissions.size == grantedCount) {
                        galleryFragmentViewModel.onStoragePermissionChanged(
                            requireContext().getStoragePermissionState()
                        )
                    } else {
                        StoragePermissionResultCallback(this@GalleryFragment, layoutRoot)(permissions)
                    }
                }
                multiplePermissionLauncher.launch(storagePermissions)
            }
        }

        // repeatOnLifecycle starts collection each time the view reaches RESUMED and cancels it
        // when the view drops below that state, so the list is only updated while visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                MediaPagingFlowCollector(this@GalleryFragment, mediaListView)(this)
            }
        }

        // Same resumed-only collection for the selected strip; the same flow also feeds the saved
        // state and the click handlers above.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                SelectedMediaListStateObserver(this@GalleryFragment, selectedMediaListView).observe()
            }
        }

        // A null state hides the list and turns the arrow back; otherwise the items are submitted
        // and visibility and arrow follow the expanded flag.
        galleryFragmentViewModel.folderListState.observe(viewLifecycleOwner) {
            when (it) {
                null -> {
                    foldersListView.isVisible = false
                    imageViewFolderExpand.animate().rotation(0f).start()
                }
                else -> {
                    foldersListView.setFolderItems(it)
                    foldersListView.isVisible = it.isShowing
                    // The arrow points up (180 degrees) while expanded and down (0) when
                    // collapsed.
                    imageViewFolderExpand.animate().rotation(if (it.isShowing) 180f else 0f)
                        .start()
                }
            }
        }

        // With no folder chosen the title falls back to the all-photos label.
        galleryFragmentViewModel.selectedFolderState.observe(viewLifecycleOwner) {
            when (it) {
                null -> {
                    textViewFolderName.setText(R.string.gallerylib_all_photos)
                }
                else -> {
                    textViewFolderName.text = it.folderItem.folderName
                }
            }
        }

        // The loading overlay is shown while a selection is processed; a finished selection is
        // published to the host (StorageResultHandler).
        galleryFragmentViewModel.storageResultState.observe(viewLifecycleOwner, StorageResultHandler(layoutLoading, this))

        // Granted shows the full gallery; limited adds the partial-access banner; either denied
        // state hides the folder title and shows the permission view. Any other state leaves the
        // views as they are.
        galleryFragmentViewModel.storagePermissionLiveData.observe(viewLifecycleOwner) {
            permissionRequiredView.setPermissionState(it)
            when (it) {
                GalleryPermissionState.GRANTED -> {
                    layoutPartialAccessMessage.isVisible = false
                    layoutFolderName.isGone = false
                    permissionRequiredView.isGone = true
                }
                GalleryPermissionState.PARTIAL_GRANTED -> {
                    layoutPartialAccessMessage.isVisible = true
                    layoutFolderName.isGone = false
                    permissionRequiredView.isGone = true
                }
                GalleryPermissionState.DENIED,
                GalleryPermissionState.PERMANENTLY_DENIED -> {
                    layoutPartialAccessMessage.isVisible = false
                    layoutFolderName.isGone = true
                    permissionRequiredView.isGone = false
                }
                else -> {}
            }
        }
    }

    /**
     * Argument and saved-state keys shared by newInstance, onCreate, onSaveInstanceState and the
     * result listeners; a caller that builds the arguments itself must use these exact keys.
     */
    companion object Factory {
        const val KEY_GALLERY_SELECTION_TYPE = "KEY_GALLERY_SELECTION_TYPE"
        const val KEY_GALLERY_REQUEST_CAMERA = "KEY_GALLERY_REQUEST_CAMERA"
        const val KEY_GALLERY_EXCLUDED_FOLDERS = "KEY_GALLERY_EXCLUDED_FOLDERS"
        const val KEY_GALLERY_FACE_DETECTION_CONFIG = "KEY_GALLERY_FACE_DETECTION_CONFIG"
        const val KEY_GALLERY_PAGE_COUNT = "KEY_GALLERY_PAGE_COUNT"
        const val KEY_REQUEST_KEY = "KEY_REQUEST_KEY"
        const val FRAGMENT_RESULT_OBSERVE_KEY = "FRAGMENT_RESULT_OBSERVE_KEY"
        /**
         * Key under which every published result object is stored, both for the host and for the
         * picker fragment's results.
         */
        const val FRAGMENT_RESULT_BUNDLE_KEY = "FRAGMENT_RESULT_BUNDLE_KEY"
        const val PICKER_FRAGMENT_RESULT_OBSERVE_KEY = "PICKER_FRAGMENT_RESULT_OBSERVE_KEY"
        /**
         * Used only inside this fragment's own saved state, read back in onCreate.
         */
        const val SAVE_STATE_CAMERA_URI = "save_state_camera_uri"
        const val SAVE_STATE_SELECTED_MEDIA_LIST_STATE = "save_state_selected_media_list_state"

        /**
         * @param selectionType The type of selection allowed;
         * Single or Multiple Media Selection.
         * @param requestCamera Whether the camera permission is asked for before the camera opens
         * @param excludedFolders List of folders that should be excluded from the gallery
         * @param faceDetectionConfig Face detection settings, null if not going to be used
         * @return The created fragment instance.
         * */
        fun newInstance(
            selectionType: GallerySelectionType,
            requestCamera: Boolean = false,
            excludedFolders: List<String>,
            faceDetectionConfig: FaceDetectionConfig?,
            pageCount: Int,
            requestKey: String?
        ): GalleryFragment {
            // A null requestKey makes publishResult fall back to FRAGMENT_RESULT_OBSERVE_KEY.
            return GalleryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_GALLERY_SELECTION_TYPE, selectionType)
                    putBoolean(KEY_GALLERY_REQUEST_CAMERA, requestCamera)
                    putStringArrayList(KEY_GALLERY_EXCLUDED_FOLDERS, ArrayList(excludedFolders))
                    putParcelable(KEY_GALLERY_FACE_DETECTION_CONFIG, faceDetectionConfig)
                    putInt(KEY_GALLERY_PAGE_COUNT, pageCount)
                    putString(KEY_REQUEST_KEY, requestKey)
                }
            }
        }
    }
}
