package cosplay.ai.aieffects.share.viewpager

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
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import com.applovin.impl.oz

import cosplay.ai.aieffects.share.MelriVanShareViewModelNew
import cosplay.ai.aieffects.share.ResourceLayouts
import cosplay.ai.aieffects.share.StringResources
import cosplay.ai.core.extensions.launchPeriodically
import cosplay.ai.sharevideo.FrameOnSubscribe
import cosplay.ai.sharevideo.LittleBox
import cosplay.ai.sharevideo.PlayerState
import cosplay.ai.sharevideo.ReleaseTask
import cosplay.ai.sharevideo.TextureDeleteTask
import cosplay.ai.sharevideo.VideoComposer
import cosplay.ai.sharevideo.VideoItemAdapter
import cosplay.ai.sharevideo.VideoUiState
import cosplay.ai.sharevideo.bottomsheet.FilterPackDialogFragment
import cosplay.ai.sharevideo.bottomsheet.SceneOptionsBottomSheet
import cosplay.ai.sharevideo.sticker.QuoteState
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.visible
import cosplay.ai.videomaker.gles.shader.filter.pack.PackFilter
import cosplay.ai.videomaker.utils.BitmapProcessor

import databinding.VideoMainBinding

import hashing.md5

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

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fragment driving a VideoComposer preview and export; receives filter-pack and scene-option
 * callbacks from its bottom sheets and shares the view model of its parent fragment.
 */
class VideoFragment  : Fragment(), FilterPackDialogFragment.Listener, SceneOptionsBottomSheet.Listener {


    /**
     * The view model is scoped to the parent fragment, so sibling fragments under the same parent
     * see the same share data and videoShared flag.
     */
    val sharedViewModel: MelriVanShareViewModelNew by viewModels(ownerProducer = { requireParentFragment() })

    private var quoteState: QuoteState? = null

    private var applyDataJob: Job? = null

    private var transitionsJob: Job? = null

    private var photosJob: Job? = null

    private var listenersJob: Job? = null

    private var checkListJob: Job? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the audio pick; the picked stream is copied into the external cache
        // under a random UUID prefix so two picks with the same display name never overwrite each
        // other.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { uri ->
                val context = requireContext()
                val s = context.contentResolver.openInputStream(uri)
                s?.let {
                    val cursor = context.contentResolver.query(uri, null, null, null, null)
                    // A null cursor throws here, and a provider without a DISPLAY_NAME column
                    // gives index -1, which makes getString fail.
                    val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.moveToFirst()
                    // Only the last path segment of the display name is kept, so a name containing
                    // separators cannot point the copy outside the cache directory.
                    val name = cursor.getString(nameIndex)?.let { File(it).name }
                    val file = File(context.externalCacheDir, "audio-${UUID.randomUUID()}$name")
                    val o = FileOutputStream(file)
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
                    cursor.close()
                }
            }
        }
    }

    private lateinit var composer: VideoComposer

    private val disposables = CompositeDisposable()

    private var previewBox: LittleBox? = null

    private val items = arrayListOf<VideoUiState>()

    private var binding: VideoMainBinding? = null

    /**
     * The adapter is built from items while items is still empty, so it starts with an empty list;
     * later changes to items do not reach this mapped copy.
     */
    private val adapter = VideoItemAdapter(items.map { it.aiEffectsModel })

    private val transitionAdapter = PlayerState(arrayListOf())

    private val loadingState = MutableLiveData<Boolean>()

    private val quoteStates = SparseArray<QuoteState>()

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
            previewBox?.isRunning = false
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
            composer.videoSize = Size(w, h)
        }
        else {
            val wBase = width?.toInt() ?: 100
            var w = wBase
            if (w % 2 == 1) w++
            val hBase = height?.toInt() ?: 100
            var h = hBase
            if (h % 2 == 1) h++
            composer.videoSize = Size(w, h)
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
        transitionAdapter.onClick = {}
        transitionAdapter.onLongClick = {}

        // Runs on the current items, which are still empty here, so the composer gets an empty
        // list.
        dispatchUpdates()
        adapter.onItemClick = {}

        binding?.textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

            }
        }

        val aiEffectsModel = sharedViewModel.shareData

        aiEffectsModel?.let {
            val basePath = it.savedFilePath
            if (basePath != null && data != null) {
                applyDataJob?.cancel(null)
                applyDataJob = null
                // An IO-scope coroutine outlives the view lifecycle, so it is cancelled explicitly
                // in onDestroyView.
                applyDataJob = CoroutineScope(Dispatchers.IO).launch {
                }
            }
        }

        loadingState.observe(viewLifecycleOwner) { visible ->
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

            }
        }

        checkListJob?.cancel(null)
        checkListJob = null
        checkListJob =
            CoroutineScope(Dispatchers.IO).launchPeriodically(TimeUnit.SECONDS.toMillis(3)) {
            }
    }


    override fun onFilterPackSelected(filterPack: PackFilter) {
        // With an item selected the filter applies to that item only; with none selected it
        // becomes the composer-wide pack.
        if (adapter.selectedPosition != RecyclerView.NO_POSITION) {

            // Assumes the adapter's selected position is also a valid index into composer.items.
            val item = composer.items[adapter.selectedPosition]

            item.filter = filterPack
        } else {
            composer.filterPack = filterPack
            composer.filterRenderer.setFilter(filterPack, true)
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
            val targetItem = composer.items.find { it.id == state.id }
            if (targetItem != null)
            {

                // Deleting from the composer is queued as a pending task, while the UI list entry
                // is removed at once below.
                val deleteTask = cosplay.ai.sharevideo.TextureDeleteTask(targetItem, composer, onDeleteItem)
                composer.pendingTasks.add(deleteTask)
            }
            // Scene ids are the MD5 of the effect path, so the UI entry is matched by hashing its
            // path.
            val targetState = items.find { it.aiEffectsModel.path.md5() == state.id }
            targetState?.let {
                val index = items.indexOfFirst { item -> it.aiEffectsModel == item.aiEffectsModel }
                // The index is found again by model equality; if several entries share the model,
                // the first is removed.
                items.remove(items[index])
                adapter.notifyItemRemoved(index)
            }
            refreshPreview()
        } else {
            // An unknown id ends the update without changing anything.
            val targetItem = composer.items.find { it.id == state.id } ?: return
            targetItem.duration = state.duration
            composer.invalidate()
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
            // redrawn on the main thread after it succeeds. On error the loading flag stays true,
            // because only doOnSuccess clears it.
            val dispose = Single.create(FrameOnSubscribe(composer, type, state.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.postValue(true) }
                .doOnSuccess { loadingState.postValue(false) }
                .subscribeBy(onError = {}, onSuccess = {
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
            // fileName stores the name without that random suffix, so the MediaStore title can
            // differ from the real file name.
            fileName = "MP4_${timeStamp}_.mp4"
        }
    }

    private fun refreshPreview() {
        previewBox?.renderThread?.requestRender()
    }


    private fun dispatchUpdates(){
            val existingItems = items.filter { entry -> File(entry.aiEffectsModel.path).exists() }

            Single.just(existingItems)
                .map { entries -> entries.map { it.aiEffectsModel.path to it.frame } }
                .toObservable()
                .switchMap { bitmaps ->
                    Single.create(oz(bitmaps, composer)).toObservable()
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
        val melriVanShare = sharedViewModel

        if (showShare) {
            // With showShare, an already exported path is reused, and no new export runs. Which
            // path depends on whether the composer has media.
            val outputPath = if (composer.hasMedia) {
                melriVanShare.mediaVideoPath
            } else {
                melriVanShare.videoPath
            }
            if (outputPath != null) {
                shareVideo(outputPath)
                loadingState.value = false
                sharedViewModel.videoShared.value = true
                return
            }
        }

        loadingState.value = true

        // The preview is stopped before export, so the renderer is not drawing while the export
        // runs.
        previewBox?.isRunning = false

        binding?.circleProgressBar?.gone()
        binding?.circleProgressBarInf?.gone()
        binding?.progressBar?.visible()

        binding?.circleProgressBar?.setProgress(0)
        binding?.textPercent?.text = "0 %"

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
                    null
                ) { _, _ -> }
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
                    val out = FileOutputStream(descriptor!!.fileDescriptor)
                    val inputStream = FileInputStream(file)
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
