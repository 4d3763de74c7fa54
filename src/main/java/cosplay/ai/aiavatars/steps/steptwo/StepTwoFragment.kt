/*
 * Shows the selfie guidance for step two of a generation flow and then sends the user on to photo
 * picking, the person-editing screen, a paywall or the upload screen. In onViewCreated, the
 * navigation args pick the minimum and maximum photo counts, which go to both ViewModels, and the
 * flow type picks the toolbar title and step dashes. The continue button runs proceedToUpload,
 * which opens the gallery. Its result comes back under "Fragment_GALLERY_REQUEST_KEY_STEPS" to
 * handleGalleryResult, and face analysis reports completion through a LiveData. The paywall
 * launchers and the daily-limit screen answer through fragment result listeners registered in
 * onViewCreated, and keepState and pendingAction are written to the saved-state Bundle so they
 * survive recreation.
 */
package cosplay.ai.aiavatars.steps.steptwo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import aiavatars.R
import products.ProductRepository
import ui.helpers.getParcelableCompat
import com.bumptech.glide.Glide
import com.elvalia.gallerylib.data.common.model.FaceDetectionConfig
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.collection.GalbeRioCollection
import cosplay.ai.aiavatars.steps.adapter.StepImageData
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelectionLocal
import cosplay.ai.common.data.SelectedPicture
import com.elvalia.gallerylib.ui.common.data.MediaUriData
import cosplay.ai.aiavatars.steps.common.SelectedImageCounts
import cosplay.ai.aiavatars.steps.common.model.ExistingConsumableFlow
import cosplay.ai.aiavatars.steps.steptwo.model.StepTwoPaywallKeepStateData
import cosplay.ai.common.data.FlowType
import cosplay.ai.core.extensions.getStringByName
import cosplay.ai.core.extensions.isNetworkAvailable
import cosplay.ai.facecrop.FaceAnalysisViewModel
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.uimodule.extensions.animateProgress
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.uimodule.extensions.setMaxProgress
import cosplay.ai.uimodule.extensions.dpToPx
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentStepTwoBinding
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData
import kotlinx.coroutines.launch
import app.resources.StringResources as LocalizationStrings
import app.ui.loading.PermissionHelper
import app.userprefs.UserPreferences
import stepsadapter.StepImageAdapter
import android.graphics.Typeface
import javax.inject.Inject

/**
 * Hilt entry point built on a generic base that owns the nullable binding (every access goes
 * through ?.) and the navigationListener that all navigation here uses.
 */
@AndroidEntryPoint
class StepTwoFragment : Hilt_StepTwoFragment<FragmentStepTwoBinding, StepTwoViewModel>() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes;
     * stepTwoViewModel is only a second name for the same instance.
     */
    override val viewModel: StepTwoViewModel by viewModels()
    val stepTwoViewModel get() = viewModel
    /**
     * Also fragment-scoped; its passable minimum is set in onViewCreated from the same count table
     * as the ViewModel minimum.
     */
    val faceAnalysisViewModel: FaceAnalysisViewModel by viewModels()
    /**
     * Parsed from the arguments Bundle again on every read, and requireArguments throws if the
     * fragment was created without arguments.
     */
    val args: StepTwoFragmentArgs
        get() = StepTwoFragmentArgs.fromBundle(requireArguments())

    /**
     * Each adapter is created on first use and held by the fragment, so the same adapter is
     * re-attached when the view is recreated.
     */
    val goodResultsAdapter by lazy { StepImageAdapter() }
    private val badResultsAdapter by lazy { StepImageAdapter() }
    private val similarResultsAdapter by lazy { StepImageAdapter() }

    /**
     * Both fields are filled by Hilt when the fragment attaches, so they must not be read before
     * that.
     */
    @Inject
    lateinit var coreSharedPref: UserPreferences

    @Inject
    lateinit var billingRepository: ProductRepository

    /** The import progress dialog, shown while the picked photos are copied and checked for faces. */
    var analytics: PermissionHelper? = null
    /**
     * Delegates to the analytics property through a property reference, so reading or writing
     * progress reads or writes analytics and the two can never differ.
     */
    var progress by this::analytics

    var dialogHelper: ConnectionDialog? = null

    /**
     * Inflates with the fragment's own layoutInflater and no parent; the base class owns the
     * result.
     */
    override fun inflateBinding(): FragmentStepTwoBinding {
        return FragmentStepTwoBinding.inflate(layoutInflater)
    }

    /**
     * Restores the two values written by onSaveInstanceState under the same keys, so the keys here
     * and there must stay equal.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            try {
                val parcelableArrayList = it.getParcelableCompat(
                    "paywallKeepStateData",
                    StepTwoPaywallKeepStateData::class.java
                )
                // keepState is only replaced when the Bundle has a value, so a value the ViewModel
                // already holds is not wiped by a missing entry.
                parcelableArrayList?.let { it1 ->
                    stepTwoViewModel.keepState = it1
                }
                val liveData = it.getParcelableCompat(
                    "doesTokenHasCredit",
                    ExistingConsumableFlow::class.java
                )
                // Unlike keepState, pendingAction is assigned even when the Bundle gives null,
                // which overwrites any value it held.
                stepTwoViewModel.pendingAction.value = liveData
            } catch (e: Exception) {
                // Restoring the saved state is best effort; failures are ignored.
            }
        }
    }

    /**
     * Both values may be null; putParcelable accepts null, and onCreate reads them back under the
     * same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(
            "paywallKeepStateData",
            stepTwoViewModel.keepState
        )
        outState.putParcelable(
            "doesTokenHasCredit",
            stepTwoViewModel.pendingAction.value
        )
    }


    /**
     * Branch order matters, because args decide the photo limits that proceedToUpload later passes
     * to the gallery.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "10" and "15" placeholders of the localized text are replaced with the flow's limits.
        if (args.collection?.contains("sticker") == true) {
            // A collection whose name contains "sticker" takes this branch whatever the path is,
            // because it is tested before any path.
            binding?.continueBtn?.text = getString(LocalizationStrings.upload_selfies_10_20)
                .replace("10", SelectedImageCounts.AI_MIX_STICKER.min.toString())
                .replace("15", SelectedImageCounts.AI_MIX_STICKER.max.toString())
            // The same minimum goes to face analysis and to the ViewModel, and the ViewModel's min
            // and max later bound the gallery selection in proceedToUpload.
            faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.AI_MIX_STICKER.min)
            stepTwoViewModel.maxImageCount = SelectedImageCounts.AI_MIX_STICKER.max
            stepTwoViewModel.minImageCount = SelectedImageCounts.AI_MIX_STICKER.min
        } else if (args.path == "aiAvatar") {
            // Only the aiAvatar branch leaves the continue button text as the layout defines it.
            faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.AI_AVATAR.min)
            stepTwoViewModel.maxImageCount = SelectedImageCounts.AI_AVATAR.max
            stepTwoViewModel.minImageCount = SelectedImageCounts.AI_AVATAR.min
        } else if (args.path == "flux") {
            binding?.continueBtn?.text = getString(LocalizationStrings.upload_selfies_10_20)
                .replace("10", SelectedImageCounts.FLUX.min.toString())
                .replace("15", SelectedImageCounts.FLUX.max.toString())
            faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.FLUX.min)
            stepTwoViewModel.maxImageCount = SelectedImageCounts.FLUX.max
            stepTwoViewModel.minImageCount = SelectedImageCounts.FLUX.min
        } else if (args.path == "wellaRia") {
            binding?.continueBtn?.text = getString(LocalizationStrings.upload_selfies_10_20)
                .replace("10", SelectedImageCounts.AI_MIX.min.toString())
                .replace("15", SelectedImageCounts.AI_MIX.max.toString())
            faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.AI_MIX.min)
            stepTwoViewModel.maxImageCount = SelectedImageCounts.AI_MIX.max
            stepTwoViewModel.minImageCount = SelectedImageCounts.AI_MIX.min
        } else if (args.path == "zalreRio") {
            binding?.continueBtn?.text = getString(LocalizationStrings.upload_selfies_10_20)
                .replace("10", SelectedImageCounts.AI_MIX_VIDEO.min.toString())
                .replace("15", SelectedImageCounts.AI_MIX_VIDEO.max.toString())
            faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.AI_MIX_VIDEO.min)
            stepTwoViewModel.maxImageCount = SelectedImageCounts.AI_MIX_VIDEO.max
            stepTwoViewModel.minImageCount = SelectedImageCounts.AI_MIX_VIDEO.min
        } else if (args.path == "animateDiff") {
            binding?.continueBtn?.text = getString(LocalizationStrings.upload_selfies_10_20)
                .replace("10", SelectedImageCounts.ANIMATE_DIFF.min.toString())
                .replace("15", SelectedImageCounts.ANIMATE_DIFF.max.toString())
            faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.ANIMATE_DIFF.min)
            stepTwoViewModel.maxImageCount = SelectedImageCounts.ANIMATE_DIFF.max
            stepTwoViewModel.minImageCount = SelectedImageCounts.ANIMATE_DIFF.min
        } else {
            // Any other path, including a null one, falls through to the FACE_SWAP limits.
            binding?.continueBtn?.text = getString(LocalizationStrings.upload_selfies_10_20)
                .replace("10", SelectedImageCounts.FACE_SWAP.min.toString())
                .replace("15", SelectedImageCounts.FACE_SWAP.max.toString())
            faceAnalysisViewModel.setMINIMUM_PASSABLE_COUNT(SelectedImageCounts.FACE_SWAP.min)
            stepTwoViewModel.maxImageCount = SelectedImageCounts.FACE_SWAP.max
            stepTwoViewModel.minImageCount = SelectedImageCounts.FACE_SWAP.min
        }



        // The title depends only on the flow type. The when has no else branch, so a new FlowType
        // value will not compile until it gets a title here.
        binding?.customToolbar?.setToolbar(
            StandardToolbarData(
                title = when (FlowType.mapFromRef(args.flowType)) {
                    FlowType.SAMPLE -> ""
                    FlowType.GENDER_SAMPLE -> getString(LocalizationStrings.step_2_2)
                    FlowType.SKIN_SAMPLE -> getString(LocalizationStrings.step_2_2)
                    FlowType.GENDER_SKIN_SAMPLE -> getString(LocalizationStrings.step_1_2).replace(
                        "2",
                        "3"
                    ).replace("1", "3")

                    FlowType.SAMPLE_MULTI -> getString(LocalizationStrings.step_1_2)
                    FlowType.VIDEO_SAMPLE -> ""
                    FlowType.IMAGE_SAMPLE_MULTI -> ""
                },
                isTitleCenter = true,
                leftIconResourceId = -1,
                toolbarLeftIconClick = toolbarListener
            )
        )
        // Sets which step dashes show for each flow type. VIDEO_SAMPLE reaches the empty else
        // branch and keeps the layout's visibilities.
        when (FlowType.mapFromRef(args.flowType)) {
            FlowType.SAMPLE -> {
                binding?.singleImageGroup?.hide()
                binding?.firstDash?.hide()
                binding?.secondDash?.hide()
                binding?.thirdDash?.hide()
                binding?.forthDash?.hide()
            }

            FlowType.GENDER_SAMPLE -> {
                binding?.singleImageGroup?.hide()
                binding?.firstDash?.show()
                binding?.secondDash?.hide()
                binding?.thirdDash?.show()
                binding?.forthDash?.hide()
            }

            FlowType.SKIN_SAMPLE -> {
                binding?.singleImageGroup?.hide()
                binding?.firstDash?.show()
                binding?.secondDash?.hide()
                binding?.thirdDash?.show()
                binding?.forthDash?.hide()
            }

            FlowType.GENDER_SKIN_SAMPLE -> {
                binding?.singleImageGroup?.hide()
                binding?.firstDash?.show()
                binding?.secondDash?.show()
                binding?.thirdDash?.show()
                binding?.forthDash?.hide()
            }


            FlowType.SAMPLE_MULTI -> {
                binding?.singleImageGroup?.hide()
                binding?.firstDash?.hide()
                binding?.secondDash?.hide()
                binding?.forthDash?.show()
                binding?.expStep2?.setTypeface(null, Typeface.BOLD)
                // The layout params are changed in place and then assigned back, because assigning
                // layoutParams is what makes the view lay out again with the 12dp start margin.
                binding?.thirdDash?.let { thirdDash ->
                    (thirdDash.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        this.marginStart = 12.dpToPx()
                    }.let {
                        thirdDash.layoutParams = it
                    }
                }
                binding?.continueBtn?.text = getString(LocalizationStrings.btn_continue)
                binding?.headerWE?.text = getString(LocalizationStrings.before_moving)
            }

            // The path is read from a fresh parse of the arguments, which gives the same value as
            // args.path.
            FlowType.IMAGE_SAMPLE_MULTI -> {
                val data = stepTwoViewModel.loadCollection(
                    requireContext(),
                    StepTwoFragmentArgs.fromBundle(requireArguments()).path,
                    args.collection
                )
                if (data != null) {
                    // The cover image is only loaded when a collection was found. Otherwise the
                    // view keeps whatever the layout gives it.
                    binding?.sampleImage?.let {
                        Glide.with(requireContext())
                            .load(data.sample_prop?.sample_asset).into(it)
                    }

                    data.sample_prop?.let { sampleProp ->
                        sampleProp.title_localization_id?.let {


                            // A localization id is turned into a resource name by swapping dots
                            // for underscores and lowercasing, so "Sample.Title" looks up
                            // "sample_title". When no such string exists, the raw title is shown.
                            val name =
                                requireContext().getStringByName(
                                    it.replace(".", "_").lowercase()
                                )
                            if (name != null) {
                                binding?.premiumExp?.text = name
                            } else {
                                binding?.premiumExp?.text = sampleProp.title
                            }
                        }
                        sampleProp.subtitle_localization_id?.let {
                            // Subtitle lookup follows the same rule as the title, falling back to
                            // the raw subtitle.
                            val sub =
                                requireContext().getStringByName(
                                    it.replace(".", "_").lowercase()
                                )

                            if (sub != null) {
                                binding?.premiumExpSecond?.text = sub
                            } else {
                                binding?.premiumExpSecond?.text = sampleProp.subtitle
                            }
                        }

                    }
                }
                // The sample group is hidden even when no collection data was found.
                binding?.sampleGroup?.hide()
                binding?.continueBtn?.text = getString(LocalizationStrings.btn_continue)


            }

            else -> {}
        }

        // After the per-flow visibility is set, the third dash is always filled to its maximum and
        // animated, whether or not it is shown.
        binding?.thirdDash?.let {
            it.setMaxProgress()
            it.animateProgress()
        }

        // All three grids have three columns, but only the good-examples grid gets a custom span
        // lookup, which is built with this fragment.
        val goodResultsLayoutManager = GridLayoutManager(requireContext(), 3)
        val goodResultsSpanSizeLookup = StepTwoSpanSizeLookup(this)
        goodResultsLayoutManager.spanSizeLookup = goodResultsSpanSizeLookup
        val badResultsLayoutManager = GridLayoutManager(requireContext(), 3)
        val similarResultsLayoutManager = GridLayoutManager(requireContext(), 3)
        binding?.apply {
            rwStep21.apply {
                adapter = goodResultsAdapter
                layoutManager = goodResultsLayoutManager
            }
            rwStep22.apply {
                adapter = badResultsAdapter
                layoutManager = badResultsLayoutManager
            }
            rwStepAvoidShots.apply {
                adapter = similarResultsAdapter
                layoutManager = similarResultsLayoutManager
            }
        }
        // Fixed example images. The third value is true for good examples, false for bad ones and
        // null for the similar-shot ones, and the ids may repeat because each list has its own
        // adapter.
        goodResultsAdapter.submitList(
            listOf(
                StepImageData("1", R.drawable.good_ex_1, true),
                StepImageData("2", R.drawable.good_ex_2, true),
                StepImageData("3", R.drawable.good_ex_3, true),
            )
        )

        badResultsAdapter.submitList(
            listOf(
                StepImageData("1", R.drawable.bad_ex_1, false),
                StepImageData("2", R.drawable.bad_ex_2, false),
                StepImageData("3", R.drawable.bad_ex_3, false)
            )
        )

        similarResultsAdapter.submitList(
            listOf(
                StepImageData("1", R.drawable.similar_1, null),
                StepImageData("2", R.drawable.similar_2, null),
                StepImageData("3", R.drawable.similar_3, null)
            )
        )

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and starts again for each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            stepTwoViewModel.isLoading.collect { loading ->
                if (loading) {
                    binding?.loadingLayout?.show()
                } else {
                    binding?.loadingLayout?.hide()
                }
            }
        }

        faceAnalysisViewModel.getCountLiveData().observe(viewLifecycleOwner) { }
        // Loading is hidden once analysis completes, whatever the outcome; the result then goes
        // to its handler.
        faceAnalysisViewModel.getCompleteLiveData().observe(viewLifecycleOwner) {
            binding?.loadingLayout?.hide()
            // A new listener is built for every completion and called at once with the result.
            StepTwoFaceAnalysisCompleteListener(this)(it)
        }

        // The result is read under the same key as the request. A missing or
        // non-GalleryFragmentResult value is ignored.
        setFragmentResultListener("Fragment_GALLERY_REQUEST_KEY_STEPS") { _, bundle ->
            bundle.getParcelableCompat("Fragment_GALLERY_REQUEST_KEY_STEPS", GalleryFragmentResult::class.java)
                ?.let { handleGalleryResult(it) }
        }

        // The event is logged before the double-click guard, and the upload step runs in a
        // coroutine bound to the view lifecycle.
        binding?.continueBtn?.setOnClickListener {
            stepTwoViewModel.analytics.eventProvider.logEvent(null, "galleryOpen")
            binding?.continueBtn?.preventDoubleClick(500L)
            viewLifecycleOwner.lifecycleScope.launch {
                proceedToUpload()
            }
        }

        // Logged on each view creation, so it fires again when the user returns to this screen
        // from the back stack.
        stepTwoViewModel.analytics.eventProvider.logEvent(null, "selfieExamplesOpen")

        // The flow only continues when the returned flag is true, and a missing flag counts as
        // false.
        setFragmentResultListener(
            "REQUEST_DAILY_LIMIT_RESULT"
        ) { _, bundle ->
            val result = bundle.getBoolean("REQUEST_DAILY_LIMIT_RESULT", false)

            if (result) {
                proceedToUpload()
            }
        }

        // The key matches the request key the two paywall launchers send, so both paywalls answer
        // here.
        setFragmentResultListener(
            "REQUEST_KEY_STEP2_PAYWALL"
        ) { _, bundle ->
            val paywallManagerFragmentResultArg =
                bundle.getParcelableCompat(
                    "RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG",
                    CosplayPaywallResultAction::class.java
                )
            // Only a completed purchase resumes the flow. Any other paywall result leaves the user
            // on this screen.
            // The purchase resumes with the photos kept before the paywall opened.
            when (paywallManagerFragmentResultArg) {
                is CosplayPaywallResultAction.Purchased -> {
                    // Runs in the view lifecycle scope, so it is cancelled if the view is
                    // destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        onViewCreatedPaywallCheck()
                    }
                }

                else -> {}
            }
        }


    }

    /**
     * Builds the upload argument from a subscription. With no subscription, the product id and
     * token are null, and the style list is copied with toList so later changes to the ArrayList
     * do not reach the argument.
     */
    fun launchUploadWithSubscription(
        subscriptionData: SubscriptionData?,
        imageList: ArrayList<SelectedPicture>,
        path: String?,
        styleList: ArrayList<GalbeRioSelectionLocal>?,
        collection: GalbeRioCollection?
    ) {
        // args.collection passes the collection name from the arguments, while the collection
        // object is passed separately as galbeRioCollection.
        val uploadArg = UploadBaseArg(
            subscriptionData?.productId,
            subscriptionData?.invoiceToken,
            imageList,
            args.genderType,
            path,
            args.collection,
            skinType = args.skinType,
            galbeRioSelections = styleList?.toList(),
            galbeRioCollection = collection,
            flowType = args.flowType
        )
        navigationListener?.navigate(ActionSteps2ToUploadNavArgs(uploadArg), null)
    }

    /**
     * Same as launchUploadWithSubscription but with a raw token and product id and no style
     * selections. UploadBaseArg takes productId before purchaseToken, the reverse of this method's
     * parameters.
     */
    fun launchUpload(
        purchaseToken: String?,
        productId: String?,
        imageList: ArrayList<SelectedPicture>,
        path: String?,
        collection: GalbeRioCollection?
    ) {
        val uploadArg = UploadBaseArg(
            productId,
            purchaseToken,
            imageList,
            args.genderType,
            path,
            args.collection,
            skinType = args.skinType,
            galbeRioSelections = null,
            galbeRioCollection = collection,
            flowType = args.flowType
        )
        navigationListener?.navigate(ActionSteps2ToUploadNavArgs(uploadArg), null)
    }

    fun launchWeeklyYearlyPaywall(
        origin: PaywallOrigin,
        pathType: PaywallPathType,
        coverImage: PaywallCoverImage
    ) {
        // The static UserPreferences check switches both the paywall id and its type together, so
        // the reminder id always goes with the reviewer type.
        val paywallId =
            if (UserPreferences.isEnabled()) PaywallID.REMINDER else PaywallID.WEEKLY_YEARLY_WITH_TOGGLE
        val paywallType =
            if (UserPreferences.isEnabled()) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY
        // The request key routes the paywall's answer back to the listener registered in
        // onViewCreated.
        val request = PaywallManagerFragmentRequest(
            "REQUEST_KEY_STEP2_PAYWALL",
            paywallId,
            origin,
            pathType,
            paywallType,
            PaywallUiData.Default(coverImage, true),
            null,
            null
        )
        navigationListener?.navigate(ActionStep2ToPaywallArgs(request), null)
    }

    fun launchAiAvatarPaywall(
        origin: PaywallOrigin,
        pathType: PaywallPathType,
        coverImage: PaywallCoverImage
    ) {
        // Same switch as the weekly/yearly launcher, but the default id is the AI avatar paywall
        // and the UI uses a custom continue button.
        val paywallId =
            if (UserPreferences.isEnabled()) PaywallID.REMINDER else PaywallID.AI_AVATAR_PAYWALL
        val paywallType =
            if (UserPreferences.isEnabled()) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY
        val request = PaywallManagerFragmentRequest(
            "REQUEST_KEY_STEP2_PAYWALL",
            paywallId,
            origin,
            pathType,
            paywallType,
            PaywallUiData.CustomButton(LocalizationStrings.btn_continue, coverImage, false),
            null,
            null
        )
        navigationListener?.navigate(ActionStep2ToPaywallArgs(request), null)
    }

    /**
     * Multi-sample flows skip the gallery and go to person editing with an upload argument that
     * has no images, product, token or gender, together with the usage state and the pending
     * action. Every other flow opens the gallery for multiple selection.
     */
    fun proceedToUpload() {
        when (FlowType.mapFromRef(args.flowType)) {
            FlowType.SAMPLE_MULTI, FlowType.IMAGE_SAMPLE_MULTI -> {
                val uploadArg = UploadBaseArg(
                    null,
                    null,
                    null,
                    null,
                    args.path,
                    args.collection,
                    galbeRioSelections = null,
                    flowType = args.flowType
                )
                navigationListener?.navigate(
                    ActionSteps2ToEditPersonArgs(
                        uploadArg,
                        args.usageState,
                        stepTwoViewModel.pendingAction.value
                    ),
                    null
                )
            }

            else -> {

                // The gallery is bounded by the min and max counts set in onViewCreated and starts
                // with nothing preselected.
                navigationListener?.navigate(
                    ActionStepsToGalleryNavArgs(
                        GallerySelectionType.Multiple(
                            stepTwoViewModel.minImageCount,
                            stepTwoViewModel.maxImageCount,
                            emptyList(),
                            false
                        ),
                        FaceDetectionConfig(Int.MAX_VALUE)
                    ),
                    null
                )
            }
        }
    }

    /**
     * Connectivity is checked once, when the result arrives. Online, a multiple selection is
     * imported; offline, a dialog is shown whose retry action holds this same result. Any other
     * result type is ignored in both cases.
     */
    fun handleGalleryResult(list: GalleryFragmentResult) {
        if (requireContext().isNetworkAvailable()) {
            when (list) {
                is GalleryFragmentResult.Selected.MultipleSelection -> {
                    // The selection is captured before launching, and the import runs in the view
                    // lifecycle scope.
                    val images = list.selectedItems
                    viewLifecycleOwner.lifecycleScope.launch {
                        importSelectedPictures(images)
                    }
                }

                else -> {}
            }
        } else {
            when (list) {
                is GalleryFragmentResult.Selected.MultipleSelection -> {
                    // A new dialog is built for each offline result, and the dialog itself is
                    // handed to both callbacks so they can close it.
                    val connectionDialog = ConnectionDialog(requireContext())
                    connectionDialog.show(
                        CustomAlertDialogData(
                            getString(LocalizationStrings.you_are_offline),
                            getString(LocalizationStrings.are_not_connected),
                            getString(LocalizationStrings.try_again),
                            getString(LocalizationStrings.cancel_cosplay)
                        ),
                        StepTwoFragmentShowInternetConnectionAction(this, list, connectionDialog),
                        StepTwoFragmentShowInternetConnectionDismiss(connectionDialog)
                    )
                }

                else -> {

                }
            }
        }
    }

    /** The face check failed for too many photos: the gallery opens again with those that passed. */
    fun openGallery(preselected: List<MediaUriData>?) = SelectMoreLambda(this, preselected)()

    /** Cancelling the import stops the face check and closes the progress dialog. */
    fun progressCancelled() {
        // Face analysis is cleared before the dialog is dismissed. Nulling analytics also makes
        // progress read null, since it delegates to this field.
        faceAnalysisViewModel.clearResources()
        analytics?.dismiss()
        analytics = null
    }

    /**
     * The adapters are detached before super because they outlive the view as fragment fields;
     * otherwise they would keep references to the destroyed RecyclerViews.
     */
    override fun onDestroyView() {
        binding?.rwStep21?.adapter = null
        binding?.rwStep22?.adapter = null
        binding?.rwStepAvoidShots?.adapter = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
