/*
 * Shows a generated effect on a two-page pager, with the image at index 0 and the video at index
 * 1, switched only by a custom switch, and routes save, share, watermark and paywall actions.
 * Switch, watermark, loading and error state live in MelriVanShareViewModelNew flows, which
 * view-scoped collectors turn into visibility changes; onSaveInstanceState writes them to the
 * bundle that onCreate reads back. Saves run as coroutines whose completion arrives through
 * BitmapViewModel's state, which either shows the failure or hands the result on. Navigation
 * leaves the screen as a MelriVanShareFragmentResult posted with setFragmentResult under the
 * request's requestKey. The top-level extensions read the current subscription first and then
 * either open the paywall or go ahead with the save, share or video export.
 */
package cosplay.ai.aieffects.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import ui.helpers.getParcelableCompat
import cosplay.ai.aieffects.common.data.EffectsShareDataModel
import cosplay.ai.aieffects.share.viewpager.MelriVanImageSaveFragment
import cosplay.ai.aieffects.share.viewpager.MelriVanSaveImageData
import cosplay.ai.aieffects.share.viewpager.VideoFragment
import cosplay.ai.aieffects.share.viewpager.VideoPagerAdapter
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.share.main.BitmapViewModel
import cosplay.ai.share.main.SaveState
import cosplay.ai.share.share.ShareItem
import cosplay.ai.share.share.ShareStatus
import cosplay.ai.uimodule.customswitch.CustomSwitchText
import cosplay.ai.uimodule.extensions.addWatermark
import cosplay.ai.uimodule.extensions.fadeOut
import cosplay.ai.uimodule.extensions.gone
import databinding.FragmentShareBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.share.ShareLauncher
import model.ShareTitleData
import java.util.Locale
import com.elvalia.dialogslib.rate.RateDialogHelper
import com.elvalia.payboxlib.PayBoxInstance
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import store.StoreOpener

class MelriVanShareFragmentNew: Fragment() {

    companion object {
        /**
         * Pager index shown first; 0 is the image page, because the image fragment is added to the
         * adapter before the video fragment.
         */
        public const val INITIAL_STATE = 0

        /**
         * Stores the request under the key that onViewCreated and setResult read back with !!, so
         * a fragment created without this factory throws there.
         */
        fun newInstance(request: EffectsShareDataModel) = MelriVanShareFragmentNew().apply {
            arguments = Bundle().apply { putParcelable("AI_EFFECT_SHARE_FRAGMENT_BUNDLE_REQUEST_KEY", request) }
        }
    }
    /**
     * Assigned in onCreate; the back callback registered in onAttach reads it only when a back
     * press arrives.
     */
    lateinit var viewModel: MelriVanShareViewModelNew
    internal lateinit var bitmapViewModel: BitmapViewModel
    /**
     * Holds the most recent save or share coroutine. It runs in a scope not tied to the lifecycle,
     * so onDestroy cancels it; each new launch replaces the stored reference.
     */
    private var saveJob: Job? = null

    /**
     * The image page, kept so the pinch listener in updateZoomListener can reach its binding,
     * preferences and isHideHandlerInit flag.
     */
    private var imageSaveFragment:MelriVanImageSaveFragment? = null

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so posted
     * callbacks that run after the view is gone do nothing.
     */
    internal var binding: FragmentShareBinding?=null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle and created enabled, so while the fragment is started
        // every back press is consumed here and reported as BackClicked instead of popping the
        // stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.eventReporter.tracker.logEvent(null, "shareBack")
                    setResult(MelriVanShareFragmentResult.BackClicked)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is keyed to this fragment, so the same instance comes back after a
        // configuration change.
        val factory =  viewModelFactory {
            initializer(MelriVanShareViewModelNew.getInitializer())
        }
        viewModel = ViewModelProvider(
            owner = this,
            factory = factory
        ).get(MelriVanShareViewModelNew::class.java)

        // On first creation the bundle is null, giving switch off, save mode on, video off and
        // watermark off. isSaveProcess also defaults to true when the key is missing.
        viewModel.setSwitchChecked(savedInstanceState?.getBoolean("isChecked") ?: false)
        viewModel.setSaveProcess(savedInstanceState?.getBoolean("isSaveProcess", true) ?: true)
        viewModel.setVideo(savedInstanceState?.getBoolean("isVideo") ?: false)
        viewModel.setWatermark(savedInstanceState?.getBoolean("watermark") ?: false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own inflater and not attached to the container; the
        // fragment manager adds the returned root.
        val binding = FragmentShareBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Direction of the default locale, read later by the switch listener when it picks a pager
        // page.
        val isLtr = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR


        viewModel.eventReporter.tracker.logEvent(null, "shareOpen")

        // A separate AndroidViewModel scoped to this fragment; its state LiveData reports how each
        // save ended.
        bitmapViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[BitmapViewModel::class.java]
        // Throws if the arguments lack the request; every later shareData?. call therefore sees a
        // value set here.
        viewModel.shareData = arguments?.getParcelableCompat(
            "AI_EFFECT_SHARE_FRAGMENT_BUNDLE_REQUEST_KEY",
            EffectsShareDataModel::class.java
        )!!

        // For example, width 1080 and height 1350 give "1080:1350", which ConstraintLayout uses to
        // size the preview.
        val formatAspectRatio = "${viewModel.shareData?.width}:${viewModel.shareData?.height}"
        val toolbarContainer = binding?.actualImage

        (toolbarContainer?.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = formatAspectRatio

        // A failed save shows the error; a finished one is handed to ListenSaverCallback (share,
        // or the saved-to-photos snackbar) and clears the loading and error state.
        bitmapViewModel.state.observe(viewLifecycleOwner) { result ->
            if (result == SaveState.Error) {
                showFailure()
            } else if (result is SaveState.Success) {
                // ListenSaverCallback is created fresh for each result and invoked with it;
                // resetState then clears the loading layer.
                ListenSaverCallback(this)(result)
                resetState()
            }
        }

        // Fills the pro toggle row with the remove-watermark label.
        binding?.sectionPro?.setViewData(ShareTitleData(getString(strings.R.string.remove_watermark)))

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collecting when the view stops and restarts it on each
                // start, so the snackbar always matches the latest error value.
                viewModel.isError.collect {
                    if (it) {
                        binding?.snackbarAction?.visibility = View.VISIBLE
                    } else {
                        binding?.snackbarAction?.gone()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A true watermark flag hides both the pro toggle and the save button; false shows
                // them again.
                viewModel.watermarkFlow.collect {
                    if (it) {
                        binding?.sectionPro?.gone()
                        binding?.saveToPhotos?.gone()
                    } else {
                        binding?.sectionPro?.visibility = View.VISIBLE
                        binding?.saveToPhotos?.visibility = View.VISIBLE
                    }
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Also writes sectionPro's visibility, so whichever of this collector and the
                // watermark collector emits last decides it. On the video page the wrapper, whose
                // click opens the paywall, replaces the toggle.
                viewModel.switchCheckedFlow.collect {
                    if (it == true) {
                        binding?.sectionPro?.gone()
                        binding?.sectionProWrapper?.visibility = View.VISIBLE
                    } else {
                        binding?.sectionPro?.visibility = View.VISIBLE
                        binding?.sectionProWrapper?.gone()
                    }
                }
            }
        }

        // A limit of 2 covers both pages, so neither page fragment is destroyed when the other is
        // shown.
        binding?.shareVP?.offscreenPageLimit = 2
        viewLifecycleOwner.lifecycleScope.launch { collectPaywallLoading() }

        // Sets the touch handling for the page that matches the switch's current state.
        updateZoomListener()

        // saveShare true makes openPaywall send OpenPaywallSaveShare with origin SHARE_REMOVE; a
        // missing path or request key becomes an empty string.
        binding?.sectionProWrapper?.setOnClickListener {
            openPaywall(
                path = viewModel.shareData?.path ?: "",
                origin = PaywallOrigin.SHARE_REMOVE,
                requestKey = viewModel.shareData?.requestKey ?: "",
                saveShare = true
            )
        }


        // Same handling as the system back press in onAttach.
        binding?.toolbarLeftIconIV?.setOnClickListener {
            viewModel.eventReporter.tracker.logEvent(null, "shareBack")
            setResult(MelriVanShareFragmentResult.BackClicked)
        }

        binding?.toolbarRightIconIV?.setOnClickListener {
            onShare()
        }
        // On the video page (switch checked) the slideshow is exported through the pro check.
        binding?.saveToPhotos?.setOnClickListener {
            // A checked switch means the video page: the subscription check runs in a view-scoped
            // coroutine. Otherwise the image save starts directly.
            if (binding?.cSwitch?.isChecked() == true) viewLifecycleOwner.lifecycleScope.launch { checkProBeforeSaveVideo() } else onSave()
        }
        binding?.share?.setOnClickListener {
            if (binding?.cSwitch?.isChecked() == true) viewLifecycleOwner.lifecycleScope.launch { checkProBeforeShareVideo() } else onShare()
        }
        // Stores the toggle in preferences under FILIGRAM_SHOW and pushes it to watermarkFlow only
        // when the value differs, so the watermark collector is not fed the value it already
        // holds.
        binding?.sectionPro?.setOnCheckedListener {
            viewModel.proRepository.prefs.edit().putBoolean("FILIGRAM_SHOW", it).apply()
            if (viewModel.watermarkFlow.value != it) viewModel.setWatermark(it)
        }


        // Both pages receive identical MelriVanSaveImageData built from the same request fields,
        // under different bundle keys.
        binding?.shareVP?.let { pager ->
            val viewPagerAdapter = VideoPagerAdapter(childFragmentManager, lifecycle)
            val dataImageFragment = MelriVanSaveImageData(

                viewModel.shareData?.savedFilePath,
                viewModel.shareData?.originalImage,
                viewModel.shareData?.width,
                viewModel.shareData?.height
            )
            val imageFragment = MelriVanImageSaveFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("BUNDLE_IMAGE_SHARE", dataImageFragment)
                }
            }
            viewPagerAdapter.fragments.add(imageFragment)

            val data = MelriVanSaveImageData(
                viewModel.shareData?.savedFilePath,
                viewModel.shareData?.originalImage,
                viewModel.shareData?.width,
                viewModel.shareData?.height,
            )
            viewPagerAdapter.fragments.add(
                VideoFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("BUNDLE_VIDEO_SHARE", data)
                    }
                }
            )
            imageSaveFragment = imageFragment
            pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            pager.adapter = viewPagerAdapter
            // Swiping is disabled, so pages change only through the switch listener below.
            pager.isUserInputEnabled = false
            binding?.shareVP?.currentItem = INITIAL_STATE
        }

        // The "melriVan" path uses its own caption; any other path keeps the layout's text.
        if (viewModel.shareData?.path=="melriVan") {
            binding?.copyTextImage?.text = getString(R.string.melrivan_the_face_hash)
        }
        binding?.copyTextImage?.let { textView ->
            val paint = textView.paint
            // Measures the same string that is shown, so the gradient spans the caption's width.
            val textWidth = paint.measureText(
                if (viewModel.shareData?.path=="melriVan") getString(R.string.melrivan_the_face_hash)
                else getString(R.string.guess_the_face_hash)
            )
            val textHeight = textView.textSize
            // The gradient runs diagonally from (0,0) to (text width, text size) across three
            // evenly spaced colours, because positions are null; CLAMP repeats the end colours
            // beyond that box.
            val gradient = LinearGradient(
                0f, 0f, textWidth, textHeight,
                intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.gradientShare3),
                    ContextCompat.getColor(requireContext(), R.color.gradientShare2),
                    ContextCompat.getColor(requireContext(), R.color.gradientShare1)
                ),
                null,
                Shader.TileMode.CLAMP
            )
            textView.paint.shader = gradient
        }

        // saveShare false makes openPaywall send the plain OpenPaywall result with origin
        // UNDEFINED.
        binding?.copyButton?.setOnClickListener {
            openPaywall(
                path = viewModel.shareData?.path ?: "",
                origin = PaywallOrigin.UNDEFINED,
                requestKey = viewModel.shareData?.requestKey ?: "",
                saveShare = false
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.isLoading.collect {
                    if (it) {
                        binding?.loadingLayout?.visibility = View.VISIBLE
                    } else {
                        binding?.loadingLayout?.gone()
                    }
                }
            }
        }

        // Restores the switch position from the view model 200 ms after layout is posted, and only
        // when the stored value is non-null.
        viewModel.switchCheckedFlow.value?.let { tabChecked ->
            binding?.root?.postDelayed(
                {
                    binding?.cSwitch?.setChecked(tabChecked)
                }, 200
            )
        }

        binding?.cSwitch?.setOnCheckedListener(
            getString(R.string.image),
            getString(R.string.video),
            object: CustomSwitchText.CheckedListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    // Hides the switch for 500 ms after each change, then shows it again.
                    binding?.cSwitchWrapper?.gone()
                    binding?.root?.postDelayed({
                        binding?.cSwitchWrapper?.visibility = View.VISIBLE
                    }, 500)

                    // Checked selects the video page (1), unchecked the image page (0); the zoom
                    // handling is refreshed to match either way.
                    if (isChecked) {
                        if (isLtr) binding?.shareVP?.currentItem = 1
                        else binding?.shareVP?.currentItem = 1
                        updateZoomListener()
                    } else  {
                        if (isLtr) binding?.shareVP?.currentItem = 0
                        else binding?.shareVP?.currentItem = 0
                        updateZoomListener()
                    }
                }
            }
        )
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // Copies the live switch position into the view model first, so the saved value reflects
        // what is on screen. isVideo is read straight from savedStateHandle.
        binding?.cSwitch?.let { viewModel.setSwitchChecked(it.isChecked()) }
        outState.putBoolean("isChecked", viewModel.switchCheckedFlow.value ?: false)
        outState.putBoolean("isSaveProcess", viewModel.isSaveProcess())
        outState.putBoolean("isVideo", viewModel.savedStateHandle.get<Boolean>("isVideo")?: false)
        outState.putBoolean("watermark", viewModel.watermarkFlow.value)
        super.onSaveInstanceState(outState)
    }

    /**
     * Each call on the image page builds a new builder and installs a new touch listener on the
     * pager, replacing any earlier one; on the video page the listener is cleared.
     */
    internal fun updateZoomListener() {
        // The video page has no pinch zoom
        if (binding?.cSwitch?.isChecked() == true) {
            // remove listener
            binding?.shareVP?.setOnTouchListener(null)
        } else {
            binding?.let { binding ->
                // Zoom builder: target the pager, adjust the config, attach the listener and register it
                val zoomBuilder = t5.d_2.a_2(requireActivity())
                zoomBuilder.d = binding.shareVP
                val disposed = zoomBuilder.a
                if (disposed) {
                    throw IllegalStateException("Builder already disposed")
                }
                if (zoomBuilder.b == null) {
                    zoomBuilder.b = t5.e_2()
                }
                zoomBuilder.b.a = false
                // a() fades out the long-click hint and records PINCH_ZOOM_SHOWN_1 while the hint
                // is visible and the flag is unset, then sets isHideHandlerInit if the filigram is
                // visible. b() clears the flag once the filigram is no longer visible.
                val zoomListener = object : t5.b_2 {
                    override fun a() {
                        val imageFragment = imageSaveFragment ?: return
                        val imageBinding = imageFragment.binding ?: return
                        val longClickText = imageBinding.longClickText
                        if (longClickText.visibility == View.VISIBLE && !imageFragment.isHideHandlerInit) {
                            imageFragment.coreSharedPref.prefs.edit().putBoolean(
                                "PINCH_ZOOM_SHOWN_1", true
                            ).apply()
                            longClickText.fadeOut()
                        }
                        if (imageBinding.filigram.visibility == View.VISIBLE && !imageFragment.isHideHandlerInit) {
                            imageFragment.isHideHandlerInit = true
                        }
                    }

                    override fun b() {
                        val imageFragment = imageSaveFragment ?: return
                        val imageBinding = imageFragment.binding ?: return
                        if (imageBinding.filigram.visibility != View.VISIBLE && imageFragment.isHideHandlerInit) {
                            imageFragment.isHideHandlerInit = false
                        }
                    }
                }
                if (disposed) {
                    throw IllegalStateException("Builder already disposed")
                }
                zoomBuilder.e = zoomListener
                if (zoomBuilder.a) {
                    throw IllegalStateException("Builder already disposed")
                }
                if (zoomBuilder.b == null) {
                    zoomBuilder.b = t5.d_2.a
                }
                // Both the container from the builder and the pager target must be present, or an
                // IllegalArgumentException is thrown before any listener is set.
                val container = zoomBuilder.c
                    ?: throw IllegalArgumentException("Target container must not be null")
                val target = zoomBuilder.d
                    ?: throw IllegalArgumentException("Target view must not be null")
                target.setOnTouchListener(t5.c_2(container, target, zoomBuilder.b, zoomBuilder.e))
                // Set after attaching, so the checks above would throw if this builder were used
                // again.
                zoomBuilder.a = true
            }
        }
    }

    internal fun openPaywall(
        path: String?,
        origin: PaywallOrigin,
        requestKey: String,
        saveShare: Boolean
    ) {
        // Stores the switch position before leaving, so the same page can be restored when the
        // screen comes back.
        viewModel.setSwitchChecked(binding?.cSwitch?.isChecked() ?: false)
        // When proRepository.isEnabled() the request uses REMINDER with PAYWALL_REVIEWER,
        // otherwise WEEKLY_YEARLY_WITH_TOGGLE with PAYWALL_WEEKLY_YEARLY. saveShare only chooses
        // the result subclass; both requests are otherwise identical.
        val result = when (saveShare) {
            true -> MelriVanShareFragmentResult.OpenPaywallSaveShare(
                PaywallManagerFragmentRequest(
                    requestKey,
                    if (viewModel.proRepository.isEnabled()) {
                        PaywallID.REMINDER
                    } else PaywallID.WEEKLY_YEARLY_WITH_TOGGLE,
                    origin,
                    PaywallPathType.mapFromPath(path),
                    if (viewModel.proRepository.isEnabled()) {
                        PaywallType.PAYWALL_REVIEWER
                    } else PaywallType.PAYWALL_WEEKLY_YEARLY,
                    PaywallUiData.Default(PaywallCoverImage.Default, true),
                    null,
                    null,
                )
            )
            false -> MelriVanShareFragmentResult.OpenPaywall(
                PaywallManagerFragmentRequest(
                    requestKey,
                    if (viewModel.proRepository.isEnabled()) {
                        PaywallID.REMINDER
                    } else PaywallID.WEEKLY_YEARLY_WITH_TOGGLE,
                    origin,
                    PaywallPathType.mapFromPath(path),
                    if (viewModel.proRepository.isEnabled()) {
                        PaywallType.PAYWALL_REVIEWER
                    } else PaywallType.PAYWALL_WEEKLY_YEARLY,
                    PaywallUiData.Default(PaywallCoverImage.Default, true),
                    null,
                    null,
                )
            )
        }
        setResult(result)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        // Only the last stored job is cancelled here; the coroutines use a scope not tied to the
        // view.
        saveJob?.cancel()
        saveJob = null
        super.onDestroy()
    }


    /**
     * Returns null if the overlay can't be decoded (the !! throws) or if addWatermark throws,
     * since every exception is caught.
     */
    internal fun applyWatermark(data: Bitmap): Bitmap? {
        return try {
            val overlay = BitmapFactory.decodeResource(requireContext().resources, R.drawable.made_cosplay)!!
        data.addWatermark(overlay)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Both branches switch to save mode, show the loading layer and save the image to the gallery:
     * without the watermark flag as it is, with it watermarked.
     */
    internal fun onSave() {
        // No save starts once the view is destroyed.
        binding ?: return
        if (!viewModel.watermarkFlow.value) {
            saveJob = CoroutineScope(Dispatchers.Main).launch {
                viewModel.setSaveProcess(true)
                viewModel.isLoading.value = true
                saveOriginalBitmap(this@MelriVanShareFragmentNew)
            }
        } else {
            saveJob = CoroutineScope(Dispatchers.Main).launch {
                viewModel.setSaveProcess(true)
                viewModel.isLoading.value = true
                saveEditedBitmap(this@MelriVanShareFragmentNew)
            }
        }
    }

    /**
     * A ready path is shared at once: the clean path without the watermark, the watermarked one
     * with it. With no path yet, save mode is set to false, loading is shown and the image is
     * saved for sharing; ListenSaverCallback shares it once saved.
     */
    internal fun onShare() {
        // No share or save starts once the view is destroyed.
        binding ?: return
        if (!viewModel.watermarkFlow.value) {
            viewModel.imagePath?.let {
                shareItem(ShareItem.GENERAL, it)
            } ?: kotlin.run {
                saveJob = CoroutineScope(Dispatchers.Main).launch {
                    viewModel.setSaveProcess(false)
                    viewModel.isLoading.value = true
                    saveSharedBitmap()
                }
            }
        } else {
            viewModel.watermarkedPath?.let {
                shareItem(ShareItem.GENERAL, it)
            } ?: kotlin.run {
                saveJob = CoroutineScope(Dispatchers.Main).launch {
                    viewModel.setSaveProcess(false)
                    viewModel.isLoading.value = true
                    shareEditedBitmap(this@MelriVanShareFragmentNew)
                }
            }
        }
    }

    /**
     * Clears loading and error together; the isError collector then hides the snackbar.
     */
    internal fun resetState() {
        binding?.pageWrapper?.gone()
        viewModel.isLoading.value = false
        viewModel.isError.value = false
    }

    /**
     * Same as resetState except the error flag is set, which makes the isError collector show the
     * snackbar.
     */
    internal fun showFailure() {
        binding?.pageWrapper?.gone()
        viewModel.isLoading.value = false
        viewModel.isError.value = true
    }

    private fun setResult(
        result: MelriVanShareFragmentResult
    ) {
        // Reads the request again only for its requestKey; the parent listening on that key
        // receives the result parcelled in the bundle.
        val fragmentRequest = arguments?.getParcelableCompat(
            "AI_EFFECT_SHARE_FRAGMENT_BUNDLE_REQUEST_KEY",
            EffectsShareDataModel::class.java
        )!!
        val bundle = Bundle().apply {
            putParcelable(
                "AI_EFFECT_SHARE_FRAGMENT_RESULT_BUNDLE_KEY", result
            )
        }
        setFragmentResult(fragmentRequest.requestKey, bundle)
    }

    internal fun shareItem(
        shareType: ShareItem,
        imagePath: String
    ) {
        // Does nothing when the fragment is detached from its activity.
        val activity = activity ?: return
        val intent = ShareLauncher.shareImage(
            activity,
            imagePath,
            shareType,
            getString(strings.R.string.share_item_text)
        )

        when (intent.shareStatus) {
            ShareStatus.SHARED -> {
            }
            else -> {
            }
        }
    }


}

/**
 * Takes the first subscription value only. A null value proceeds as if paid; an invalid one stores
 * save mode with video off and opens the paywall under the fixed key OPEN_PAYWALL_AI_EFFECT_SHARE
 * instead of shareData's requestKey.
 */
suspend fun MelriVanShareFragmentNew.checkProBeforeSave() {
    PayBoxInstance.getSubscriptionsFlow().first()?.let {
        if (it.isValidSubscription().not()) {
            viewModel.setSaveProcess(true)
            viewModel.setVideo(false)
            openPaywall(
                viewModel.shareData?.path,
                PaywallOrigin.SAVE_CLICK,
                "OPEN_PAYWALL_AI_EFFECT_SHARE",
                true
            )
        } else {
            onSave()
        }
    } ?: kotlin.run {
        onSave()
    }
}

/**
 * The video counterpart of checkProBeforeSave: it marks video on before the paywall, and a valid
 * or missing subscription goes to exportVideo(true) instead of onSave.
 */
suspend fun MelriVanShareFragmentNew.checkProBeforeSaveVideo() {
    PayBoxInstance.getSubscriptionsFlow().first()?.let {
        if (it.isValidSubscription().not()) {
            viewModel.setSaveProcess(true)
            viewModel.setVideo(true)
            openPaywall(
                viewModel.shareData?.path,
                PaywallOrigin.SAVE_CLICK,
                "OPEN_PAYWALL_AI_EFFECT_SHARE",
                true
            )
        } else {
            exportVideo(true)
        }
    } ?: kotlin.run {
        exportVideo(true)
    }
}

/**
 * Like checkProBeforeSave but for sharing: save mode is set to false, the origin is SHARE_CLICK,
 * and paying users go to onShare. saveShare is still true, so the result is OpenPaywallSaveShare.
 */
suspend fun MelriVanShareFragmentNew.checkProBeforeShare() {
    PayBoxInstance.getSubscriptionsFlow().first()?.let {
        if (it.isValidSubscription().not()) {
            viewModel.setSaveProcess(false)
            viewModel.setVideo(false)
            openPaywall(
                viewModel.shareData?.path,
                PaywallOrigin.SHARE_CLICK,
                "OPEN_PAYWALL_AI_EFFECT_SHARE",
                true
            )
        } else {
            onShare()
        }
    } ?: kotlin.run {
        onShare()
    }
}

/**
 * Video share: it sets video on and save mode off before the paywall, and a valid or missing
 * subscription calls exportVideo(false).
 */
suspend fun MelriVanShareFragmentNew.checkProBeforeShareVideo() {
    PayBoxInstance.getSubscriptionsFlow().first()?.let {
        if (it.isValidSubscription().not()) {
            viewModel.setVideo(true)
            viewModel.setSaveProcess(false)
            openPaywall(
                viewModel.shareData?.path,
                PaywallOrigin.SHARE_CLICK,
                "OPEN_PAYWALL_AI_EFFECT_SHARE",
                true
            )
        } else {
            exportVideo(false)
        }
    } ?: kotlin.run {
        exportVideo(false)
    }
}

/** Hands a paying user's save or share on to the video page, as the paywall's result does. */
private fun MelriVanShareFragmentNew.exportVideo(save: Boolean) {
    viewModel.setSaveProcess(save)
    viewModel.setVideo(true)
    // The request flag is the inverse of save: a save sets it to false and a share sets it to
    // true.
    viewModel.toggleRequest.value = !save
}

/**
 * Waits 500 ms before showing the rate dialog; requireActivity throws if the fragment is detached
 * by then. The dialog's action opens the store for the current activity, if there is one.
 */
suspend fun MelriVanShareFragmentNew.listenSaverRate() {
    delay(500)
    RateDialogHelper.showRateDialog(
        requireActivity().applicationContext,
        childFragmentManager
    ) {
        // Errors while opening the store are ignored.
        try {
            activity?.let { activity ->
                StoreOpener.openStore(activity, null)
            }
        } catch (e: Exception) {
        }
    }
}
