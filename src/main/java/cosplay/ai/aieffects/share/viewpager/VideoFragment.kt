/*
 * Builds a slideshow from an AI-effect image and its original, and drives its playback and export
 * from a fragment. applyDataOuter runs applyDataInner on the IO dispatcher. applyDataInner saves
 * both images, appends five slides to items and relaunches notifySlides on the main thread.
 * CheckListAction restarts previewBox when playback is idle and, once quoteState is set, schedules
 * an export check. FunctionObserver adapts a lambda to a LiveData Observer.
 */
package cosplay.ai.aieffects.share.viewpager

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide

import cosplay.ai.share.Status
import cosplay.ai.share.saver.BitmapSaveRequest
import cosplay.ai.share.saver.saveImage
import cosplay.ai.sharevideo.ComposerData
import cosplay.ai.sharevideo.ImageSource
import cosplay.ai.sharevideo.Slide
import cosplay.ai.videomaker.gles.transition.CrossfadeTransition
import cosplay.ai.videomaker.gles.transition.FadeTransition
import cosplay.ai.videomaker.gles.transition.PushTransition
import cosplay.ai.videomaker.utils.BitmapProcessor

import imaging.loadScaledBitmap

import kotlin.jvm.internal.FunctionAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.SurfaceTexture
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.util.Size
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.TextureView
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import cosplay.ai.aieffects.share.MelriVanShareViewModelNew
import cosplay.ai.aieffects.share.R.layout as ResourceLayouts
import cosplay.ai.aieffects.share.StringResources
import cosplay.ai.core.extensions.launchPeriodicAsync
import cosplay.ai.sharevideo.FrameOnSubscribe
import cosplay.ai.sharevideo.LittleBox
import cosplay.ai.sharevideo.PlayerState
import cosplay.ai.sharevideo.ReleaseTask
import cosplay.ai.sharevideo.TextureDeleteTask
import cosplay.ai.sharevideo.VideoComposer
import cosplay.ai.sharevideo.VideoItemAdapter
import cosplay.ai.sharevideo.SegmentsOnSubscribe
import cosplay.ai.sharevideo.bottomsheet.FilterPackDialogFragment
import cosplay.ai.sharevideo.bottomsheet.SceneOptionsBottomSheet
import cosplay.ai.sharevideo.sticker.QuoteState
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.visible
import cosplay.ai.videomaker.gles.shader.filter.pack.PackFilter
import databinding.VideoMainBinding
import app.hash.md5
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.sqrt
import kotlinx.coroutines.Job

/**
 * Fragment driving a VideoComposer preview and export; receives filter-pack and scene-option
 * callbacks from its bottom sheets and shares the view model of its parent fragment.
 */
class VideoFragment  : Fragment(), FilterPackDialogFragment.Listener, SceneOptionsBottomSheet.Listener {

    companion object {
        /**
         * Read and dropped by MediaScanListener.
         */
        const val placeholderCode = 0
    }

    inner class CheckListAction(private val fragment: VideoFragment) : () -> Unit {
        override operator fun invoke() {
            with(fragment) {
                // A restart needs isPaused to be false and either a stopped previewBox or a bar at
                // either end, for example 100 of max 100, or 0. A null binding makes both sides of
                // the progress comparison null, which counts as equal. A null previewBox fails the
                // running test.
                if (isPaused.value == false && (
                            previewBox?.running == false ||
                                    (binding?.progressBar?.progress == binding?.progressBar?.max) ||
                                    binding?.progressBar?.progress == 0
                            )
                ) {
                    previewBox?.running = false
                    composer.progress = 0f
                    composer.progress = 0f
                    binding?.progressBar?.progress = 0
                    previewBox?.play()
                }
                // The follow-up check is posted only while quoteState holds a value. It reads
                // quoteState again 300 ms later, so a change in that window decides the outcome.
                val b = effectsViewModel.quoteState.value
                if (b != null) {
                    binding?.root?.postDelayed({ checkListDelayed(fragment) }, 300)
                }
            }
        }

        private fun checkListDelayed(fragment: VideoFragment) {
            with(fragment) {
                // A true quoteState leads to startExport(true) and a false one to
                // startExport(false). Nulling quoteState first stops a later check from starting
                // the same export twice. Nothing happens while paused.
                if (isPaused.value == false && effectsViewModel.quoteState.value == true) {
                    effectsViewModel.quoteState.value = null
                    binding?.loadingLayout?.visibility = View.VISIBLE
                    startExport(true)
                } else if (isPaused.value == false && effectsViewModel.quoteState.value == false) {
                    effectsViewModel.quoteState.value = null
                    binding?.loadingLayout?.visibility = View.VISIBLE
                    startExport(false)
                }
            }
        }
    }

    object DispatchUpdates1 : (List<Slide>) -> List<Pair<String, ComposerData>> {
        /**
         * Each image is decoded synchronously from its path. The output keeps slide order, pairing
         * each path with its bitmap, transition and duration.
         */
        override operator fun invoke(it: List<Slide>) = it.map {
            val bitmap = BitmapProcessor.decodeFile(it.image.path)
            Pair(
                it.image.path,
                ComposerData(
                    bitmap,
                    it.transition, it.duration
                )
            )
        }
    }

    object DispatchUpdates5 : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            // Errors are ignored.
        }

    }

    /**
     * Any Exception from applyDataInner ends here, including its IllegalStateExceptions. The
     * caller gets no signal that no slides were added.
     */
    private suspend fun applyDataOuter(url: String, effectData: MelriVanSaveImageData) {
        try {
            withContext(Dispatchers.IO) {
                applyDataInner(url, effectData)
            }
        } catch (e: Exception) {
            // Failures leave the slides unchanged.
        }
    }

    private suspend fun applyDataInner(url: String, effectData: MelriVanSaveImageData) {
        // Glide's submit().get() blocks until the bitmap loads, which is why this runs under
        // Dispatchers.IO. The first call waits for a SUCCESS emission and throws
        // NoSuchElementException if the flow ends without one.
        val blurSuc = saveImage(
            effectsViewModel.saveContext, BitmapSaveRequest(
                Glide.with(requireContext())
                    .asBitmap()
                    .load(url).submit().get()
            )
        ).first { it.status == Status.SUCCESS }
        // A success that carries no data or path throws NullPointerException, which applyDataOuter
        // also absorbs.
        val editedPath = blurSuc.data!!.savedPath!!

        val originalImageUrl = effectData.originalImageUrl
        if (originalImageUrl.isNullOrEmpty()) {
            throw IllegalStateException("originalImageUrl is unreachable")
        }
        // A null or recycled bitmap aborts before items changes.
        val bitmap = loadScaledBitmap(1024, originalImageUrl).bitmap
        if (bitmap == null || bitmap.isRecycled) {
            throw IllegalStateException("Bitmap is unreachable")
        }
        if (bitmap.isRecycled) return
        val resultSuc = saveImage(
            effectsViewModel.saveContext, BitmapSaveRequest(
                bitmap
            )
        ).first { it.status == Status.SUCCESS }
        val resultData = resultSuc.data!!.savedPath!!

        // The slides alternate the original-based path (crossfade) and the edited path (push).
        // Four slides of 3000 ms give 12 s, then a zero-length fade lands on the original-based
        // image.
        withContext(Dispatchers.Main) { items.addAll(
            listOf(

                Slide(
                    ImageSource(resultData),
                    CrossfadeTransition(),
                    3000L
                ),
                Slide(
                    ImageSource(editedPath),
                    PushTransition(),
                    3000L
                ),//push
                Slide(
                    ImageSource(resultData),
                    CrossfadeTransition(),
                    3000L
                ),
                Slide(
                    ImageSource(editedPath),
                    PushTransition(),
                    3000L
                ),//push
                Slide(
                    ImageSource(resultData),
                    FadeTransition(0),
                    0L
                ),

                )
        ) }

        // Cancelling the previous job keeps a single notifySlides running when this runs more than
        // once.
        listenersJob?.cancel()
        listenersJob = null
        listenersJob =
            CoroutineScope(Dispatchers.Main).launch { notifySlides() }
    }

    /**
     * equals and hashCode follow the wrapped function, so two wrappers of one lambda count as the
     * same observer.
     */
    class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter && function == (other as FunctionAdapter).functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun getFunctionDelegate(): Function<*> = function
    }


    /**
     * The view model is scoped to the parent fragment, so sibling fragments under the same parent
     * see the same share data and videoShared flag.
     */
    val effectsViewModel: MelriVanShareViewModelNew by viewModels(ownerProducer = { requireParentFragment() })

    var quoteState: QuoteState? = null

    private var applyDataJob: Job? = null

    private var transitionsJob: Job? = null

    var photosJob: Job? = null

    var exportJob: Job? = null

    private var listenersJob: Job? = null

    private var checkListJob: Job? = null

    /**
     * False only while the page is resumed, i.e. shown; the periodic check plays the preview then.
     */
    val isPaused = MutableLiveData(true)

    override fun onResume() {
        super.onResume()
        isPaused.value = false
    }

    override fun onPause() {
        isPaused.value = true
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the audio pick; the picked stream is copied into the external cache
        // under a random UUID prefix so two picks with the same display name never overwrite each
        // other.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { uri ->
                val context = requireContext()
                val s = context.contentResolver.openInputStream(uri)
                s?.use {
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    // A null cursor throws here, and a provider without a DISPLAY_NAME column
                    // gives index -1, which makes getString fail.
                    cursor!!.use { _ ->
                    val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    // Only the last path segment of the display name is kept, so a name containing
                    // separators cannot point the copy outside the cache directory.
                    val name = cursor.getString(nameIndex)?.let { File(it).name }
                    val file = File(context.externalCacheDir, "audio-${UUID.randomUUID()}$name")
                    FileOutputStream(file).use { o ->
                    val buffers = ByteArray(8192)
                    var len: Int
                    // Copies in 8192-byte chunks until read returns -1; a zero-length read just
                    // writes nothing and continues.
                    while (-1 != (it.read(buffers).also { bytes -> len = bytes })) {
                        o.write(buffers, 0, len)
                    }
                    s.close()
                    o.flush()
                    o.close()
                    }
                    cursor.close()
                    }
                }
            }
        }
    }

    lateinit var composer: VideoComposer

    val disposables = CompositeDisposable()

    var previewBox: LittleBox? = null

    private val items = arrayListOf<Slide>()

    var binding: VideoMainBinding? = null

    /**
     * The adapter reads items itself, so slides added later show after a notify.
     */
    val adapter = VideoItemAdapter(items)

    val transitionAdapter = PlayerState(arrayListOf())

    val loadingState = MutableLiveData<Boolean>()

    val quoteStates = SparseArray<QuoteState>()

    private var fileName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(ResourceLayouts.fragment_video_main, null, false)
        binding = VideoMainBinding.bind(root)
        return root
    }

    /**
     * Jobs are cancelled and disposables cleared before the composer release is queued, so no
     * background work keeps posting to a composer that is being torn down.
     */
    override fun onDestroyView() {

        listenersJob?.cancel(null)
        listenersJob = null

        photosJob?.cancel(null)
        photosJob = null

        transitionsJob?.cancel(null)
        transitionsJob = null

        applyDataJob?.cancel(null)
        applyDataJob = null

        disposables.clear()
        // checkListJob is cancelled but not nulled; onViewCreated cancels it again before
        // replacing it.
        checkListJob?.cancel(null)

        try {
            // Stopping the preview box may throw if its render thread is already gone; the failure
            // is ignored so teardown continues.
            previewBox?.running = false
        } catch (e: Exception) {

        }
        previewBox = null
        // Release is queued as a pending task rather than run directly, under the composer lock,
        // so the render side performs it; the released check stops a second ReleaseTask being
        // queued.
        synchronized(composer) {
            if (!composer.released) {
                val releaseTask = ReleaseTask(composer)
                composer.pendingTasks.add(releaseTask)
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed getParcelable overload is used only above API 33; API 33 itself takes the
        // deprecated untyped call.
        val data: MelriVanSaveImageData? = if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("BUNDLE_VIDEO_SHARE", MelriVanSaveImageData::class.java)
        } else {
            requireArguments().getParcelable("BUNDLE_VIDEO_SHARE")
        }
        quoteState = QuoteState(
            "Hello, World!",
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18f,
                resources.displayMetrics
            ),
            Color.BLACK,
            null,
            PointF(0f, 0f),
            1f,
            0f
        )
        val width = data?.width
        val height = data?.height
        composer = VideoComposer(requireContext())
        // Missing width or height counts as 100, so p is at least one side's pixels times 100.
        val p = (width?.toInt() ?: 100) * (height?.toInt() ?: 100)
        // Scale large images down to about one megapixel, keeping both sides even
        if (p / 1_000_000 > 1) {
            val wBase = width?.toInt() ?: 100
            var w = (wBase / sqrt((p / 1_000_000).toDouble())).toInt()
            // Sides are rounded up to even, since many video encoders require even dimensions.
            if (w % 2 == 1) w++
            val hBase = height?.toInt() ?: 100
            var h = (hBase / sqrt((p / 1_000_000).toDouble())).toInt()
            if (h % 2 == 1) h++
            composer.outputSize = Size(w, h)
        }
        else {
            val wBase = width?.toInt() ?: 100
            var w = wBase
            if (w % 2 == 1) w++
            val hBase = height?.toInt() ?: 100
            var h = hBase
            if (h % 2 == 1) h++
            composer.outputSize = Size(w, h)
        }
        // The ratio string uses the unscaled values; if either is null it becomes "null:…", which
        // ConstraintLayout cannot parse as a ratio.
        val rate = "$width:$height"

        (binding?.textureHolder?.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = rate
        binding?.loadingLayout?.visibility = View.VISIBLE
        // Loading is shown until dispatchUpdates finishes; its doFinally posts false.
        loadingState.value = true
        val transitions = composer.transitions
        transitionAdapter.items = transitions
        transitionAdapter.onClick = SelectTransitionAction(transitions, this)
        transitionAdapter.onLongClick = ApplyTransitionToAllAction(transitions, this)
        binding?.transitionsList?.adapter = transitionAdapter

        // Runs on the current items, which are still empty here, so the composer gets an empty
        // list.
        dispatchUpdates()
        adapter.onItemClick = PhotoSelectAction(this)
        binding?.slidesList?.adapter = adapter

        binding?.textureView?.surfaceTextureListener = SurfaceTextureCallback(this)

        val aiEffectsModel = effectsViewModel.shareData

        aiEffectsModel?.let {
            val basePath = it.savedFilePath
            if (basePath != null && data != null) {
                applyDataJob?.cancel(null)
                applyDataJob = null
                // An IO-scope coroutine outlives the view lifecycle, so it is cancelled explicitly
                // in onDestroyView.
                applyDataJob = CoroutineScope(Dispatchers.IO).launch {
                    applyDataOuter(basePath, data)
                }
            }
        }

        loadingState.observe(viewLifecycleOwner) { visible ->
            LoadingVisibilityListener(this)(visible)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                ToggleRequestCollector(this@VideoFragment)(this)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            observeWatermark()
        }

        checkListJob?.cancel(null)
        checkListJob = null
        checkListJob =
            CoroutineScope(Dispatchers.IO).launchPeriodicAsync(TimeUnit.SECONDS.toMillis(3)) {
                CheckListAction(this@VideoFragment)()
            }
    }


    override fun onFilterPackSelected(filterPack: PackFilter) {
        // With an item selected the filter applies to that item only; with none selected it
        // becomes the composer-wide pack.
        if (adapter.selectedPosition != RecyclerView.NO_POSITION) {

            // Assumes the adapter's selected position is also a valid index into composer.items.
            val item = composer.segments[adapter.selectedPosition]

            item.filter = filterPack
        } else {
            composer.currentFilter = filterPack
            composer.colorFilter.setFilter(filterPack, true)
        }

        refreshPreview()
    }

    override fun onStateChange(state: SceneOptionsBottomSheet.OptionState) {
        if (state.isDelete) {
            // This callback only posts the loading flag; it is handed to the delete task, which
            // runs on the composer's side.
            val onDeleteItem: () -> Unit = {
                loadingState.postValue(true)
            }
            val targetItem = composer.segments.find { it.id == state.id }
            if (targetItem != null)
            {

                // Deleting from the composer is queued as a pending task, while the UI list entry
                // is removed at once below.
                val deleteTask = cosplay.ai.sharevideo.TextureDeleteTask(targetItem, composer, onDeleteItem)
                composer.pendingTasks.add(deleteTask)
            }
            // Scene ids are the MD5 of the effect path, so the UI entry is matched by hashing its
            // path.
            val targetState = items.find { it.image.path.md5() == state.id }
            targetState?.let {
                val index = items.indexOfFirst { item -> it.image == item.image }
                // The index is found again by model equality; if several entries share the model,
                // the first is removed.
                items.remove(items[index])
                adapter.notifyItemRemoved(index)
            }
            refreshPreview()
        } else {
            // An unknown id ends the update without changing anything.
            val targetItem = composer.segments.find { it.id == state.id } ?: return
            targetItem.duration = state.duration
            composer.computeSegmentTimes()
            refreshPreview()
            // A null cropKey throws, and any key other than the six listed throws a
            // RuntimeException.
            val type = when (state.cropKey!!) {
                "fill-center" -> BitmapProcessor.CropType.FILL_CENTER
                "fill-start" -> BitmapProcessor.CropType.FILL_START
                "fill-end" -> BitmapProcessor.CropType.FILL_END
                "fit-center" -> BitmapProcessor.CropType.FIT_CENTER
                "fit-start" -> BitmapProcessor.CropType.FIT_START
                "fit-end" -> BitmapProcessor.CropType.FIT_END
                else -> throw RuntimeException()
            }
            // The frame is regenerated on the IO scheduler with the new crop, and the preview is
            // redrawn on the main thread after it succeeds. On error the loading flag is cleared
            // as well.
            val dispose = Single.create(FrameOnSubscribe(composer, type, state.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.postValue(true) }
                .doOnSuccess { loadingState.postValue(false) }
                .subscribeBy(onError = { loadingState.postValue(false) }, onSuccess = {
                    refreshPreview()
                })
            disposables.add(dispose)
        }
    }

    @Throws(IOException::class)
    fun createOutputFile(): File {
        // The timestamp pattern uses the default locale; the seconds resolution is why
        // createTempFile is used, because it adds a unique suffix.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val folderName = getString(StringResources.cosplay_identifier)
        val storageDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), folderName)
        storageDir.mkdirs()
        return File.createTempFile("MP4_${timeStamp}_", ".mp4", storageDir).apply {
            // fileName stores the real name, random suffix included, so the MediaStore title
            // matches the file.
            fileName = name
        }
    }

    fun refreshPreview() {
        previewBox?.studio?.requestRender()
    }


    fun dispatchUpdates(){
            val existingItems = items.filter { entry -> File(entry.image.path).exists() }

            Single.just(existingItems)
                .map(DispatchUpdates1)
                .toObservable()
                .switchMap { bitmaps ->
                    Single.create(SegmentsOnSubscribe(bitmaps, composer)).toObservable()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loadingState.postValue(false) }
                .doOnSubscribe { loadingState.postValue(true) }
                .subscribeBy(onError = {}, onNext = {
                    refreshPreview()
                })
                .apply { disposables.add(this) }
    }

    /**
     * The file is shared through the FileProvider authority "<package>.provider"; any failure,
     * including a path outside the provider's roots, is silently ignored.
     */
    fun shareVideo(outputPath: String){
        val mimeType = "video/mp4"
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = mimeType
            val filePath: String = outputPath
            val file = File(filePath)
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val contentUri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().applicationContext.packageName + ".provider",
                file
            )
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri)
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                getString(StringResources.cosplay_identifier)
            )
            startActivity(Intent.createChooser(shareIntent, ""))
        } catch (_: Exception) {
        }

    }

    fun startExport(showShare: Boolean) {
        val melriVanShare = effectsViewModel

        if (showShare) {
            // With showShare, an already exported path is reused, and no new export runs. Which
            // path depends on whether the composer has media.
            val outputPath = if (composer.showOverlay) {
                melriVanShare.mediaVideoPath
            } else {
                melriVanShare.videoPath
            }
            if (outputPath != null) {
                shareVideo(outputPath)
                loadingState.value = false
                effectsViewModel.videoShared.value = true
                return
            }
        }

        loadingState.value = true

        // The preview is stopped before export, so the renderer is not drawing while the export
        // runs.
        previewBox?.running = false

        binding?.outerProgress?.gone()
        binding?.innerProgress?.gone()
        binding?.progressBar?.visible()

        binding?.outerProgress?.setProgress(0)
        binding?.timeLabel?.text = "0 %"

        var file: File? = null
        try {
            file = createOutputFile()
        } catch (e: IOException) {
            Log.e("File create error ", e.toString())
        }
        if (file != null) {
            val values = ContentValues()

            values.put(MediaStore.Images.Media.TITLE, fileName)
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
            values.put(
                MediaStore.Images.ImageColumns.RELATIVE_PATH,
                Environment.DIRECTORY_MOVIES + File.separator + getString(
                    StringResources.cosplay_identifier
                )
            )
            // The MediaStore row is inserted only on API 30 and above; its returned URI is
            // discarded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireContext().contentResolver.insert(
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                    values
                )?.toString()
            }
        }

        // If creating the public file failed, the export falls back to the app's external cache.
        if (file == null) {
            file = File(
                requireContext().externalCacheDir,
                "MP4_${System.currentTimeMillis()}_.mp4"
            )
        }
        val outFilePath = file.path

        // The export starts after a 1000 ms delay, on the view's handler.
        binding?.root?.postDelayed(
            ExportRunnable(
                this,
                outFilePath,
                file,
                showShare
            ), 1000)
    }


    fun shareToGallery(file: File) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                MediaScannerConnection.scanFile(
                    requireContext().applicationContext,
                    arrayOf(file.absolutePath),
                    null,
                    MediaScanListener()
                )
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requireContext().applicationContext.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)
                    )
                )
            } else {
                val values = ContentValues()
                values.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "${Environment.DIRECTORY_MOVIES}/${getString(StringResources.cosplay_identifier)}"
                )
                values.put(MediaStore.MediaColumns.TITLE, file.name)
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                // IS_PENDING=1 hides the row from other apps while bytes are copied; it is cleared
                // to 0 afterward even if the copy threw.
                values.put(MediaStore.Video.Media.IS_PENDING, 1)
                val uri = requireContext().applicationContext.contentResolver.insert(
                    MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),
                    values
                )
                try {
                    val descriptor =
                        requireContext().applicationContext.contentResolver.openFileDescriptor(
                            uri!!,
                            "w"
                        )
                    descriptor!!.use { _ ->
                    val out = FileOutputStream(descriptor.fileDescriptor)
                    out.use { _ ->
                    val inputStream = FileInputStream(file)
                    inputStream.use { _ ->
                    val buf = ByteArray(8192)

                    var len: Int
                    // Loops while read returns a positive count; 0 would end the copy early,
                    // though a FileInputStream reading into a non-empty buffer blocks rather than
                    // return 0.
                    while (inputStream.read(buf).also { len = it } > 0) {
                        out.write(buf, 0, len)
                    }

                    out.close()
                    inputStream.close()
                    descriptor.close()
                    } } }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                values.clear()
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                requireContext().applicationContext.contentResolver.update(
                    uri!!,
                    values,
                    null,
                    null
                )
            }
        } catch (e: FileNotFoundException) {
            Log.e("Could not share to gallery", e.toString())
        }
    }

}
