package cosplay.ai.home

import home.main.adapter.HomeAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aiavatars.common.data.model.common.OpenModelIdData
import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest
import cosplay.ai.common.data.Deeplink
import cosplay.ai.common.data.FlowType
import cosplay.ai.core.base.ui.BaseFragment
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.core.extensions.isNotNullOrEmpty
import cosplay.ai.core.extensions.parcelable
import cosplay.ai.home.adapter.section.HomeSectionData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import cosplay.ai.uimodule.extensions.dpToPx
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentFeatureDetailBinding
import decoration.SpaceItemDecoration
import dialogs.ConnectionDialog
import dialog.ConnectionDialogContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import prefs.CoreSharedPreferences
import app.resources.StringResources
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class FeatureDetailFragment : BaseFragment<FragmentFeatureDetailBinding, HomeViewModel>() {

    private val viewModel: HomeViewModel by viewModels()

    override fun inflateBinding(): FragmentFeatureDetailBinding =
        FragmentFeatureDetailBinding.inflate(layoutInflater)

    override fun getViewModel(): HomeViewModel = viewModel

    @Inject
    lateinit var coreSharedPref: CoreSharedPreferences
    private var bottomSheetProfileSelectorDialog: BottomSheetProfileSelectorDialog? = null
    private var sectionData: HomeSectionData? = null
    private var sectionAdapter: HomeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the selection that was saved in onSaveInstanceState, so a paywall result that
        // arrives after the process is recreated can still find the chosen path, style and model.
        // Each key falls back to null when it is absent.
        savedInstanceState?.let {
            viewModel.selectedPath = savedInstanceState.getString(KEY_LAST_SELECTED_PATH, null)
            viewModel.selectedStyleId = savedInstanceState.getString(KEY_LAST_SELECTED_STYLE_ID, null)
            viewModel.selectedSection = savedInstanceState.getString(KEY_LAST_SELECTED_SECTION, null)
            viewModel.openModelIdData = savedInstanceState.parcelable(KEY_OPEN_MODEL_ID)
        }
    }

    override fun onPause() {
        // Releases the adapter's video players before the fragment leaves the foreground, so
        // playback does not continue while the fragment is paused.
        sectionAdapter?.releaseVideoPlayers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Resolves again on every resume, because the state it depends on can change while another
        // screen is on top.
        val packageName = requireActivity().application.getSafePackageName()
        viewModel.resolve(packageName)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // These keys must match the ones read back in onCreate.
        outState.putString(KEY_LAST_SELECTED_PATH, viewModel.selectedPath)
        outState.putString(KEY_LAST_SELECTED_STYLE_ID, viewModel.selectedStyleId)
        outState.putString(KEY_LAST_SELECTED_SECTION, viewModel.selectedSection)
        outState.putParcelable(KEY_OPEN_MODEL_ID, viewModel.openModelIdData)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This event is logged twice: once here with no bundle, and again below with the section
        // id when there is one.
        viewModel.homeAnalytics.eventLogger.logEvent(null, "sectionDetailOpen")
        sectionAdapter = HomeAdapter { item ->
            viewModel.onItemClicked(item)
        }

        sectionData = FeatureDetailFragmentArgs.fromBundle(requireArguments()).section
        val sectionId = sectionData?.id
        val bundle = Bundle()
        sectionId?.let {
            bundle.putString("section", it)
        }
        viewModel.homeAnalytics.eventLogger.logEvent(bundle, "sectionDetailOpen")

        // The title falls back in order: the section title, then the effects string for
        // "aiEffects1", then the raw section id, and finally the cosplay header. Only the first
        // character is title-cased, using the default locale.
        val title = if (sectionData?.title != null) {
            sectionData?.title
        } else {
            when (sectionData?.id) {
                "aiEffects1" -> {
                    getString(StringResources.effects)
                }
                else -> {
                    sectionData?.id
                }
            }
        }
        binding?.customToolbar?.setToolbar(
            StandardToolbarData(
                (title ?: getString(StringResources.cosplay_header)).replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                },
                null,
                true,
                -1,
                -1,
                false,
                toolbarClickListener,
            )
        )

        binding?.rvHome?.apply {
            adapter = sectionAdapter
            // Two staggered columns. The spacing decoration takes five dp values that are
            // converted to pixels on this device.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(
                SpaceItemDecoration(
                    6.dpToPx,
                    16.dpToPx,
                    16.dpToPx,
                    6.dpToPx,
                    6.dpToPx,
                ),
            )
        }

        // Hands this section's items to the shared config view model as a copied list. When the
        // section has no items, the list is set to null.
        viewModel.remoteConfigViewModel.homeItems = sectionData?.items?.let { ArrayList(it) }

        // The request key must match the one passed in openPaywall. A purchase only opens an AI
        // effect when both a path and a style id were stored before the paywall was shown.
        setFragmentResultListener("REQUEST_KEY_HOME_DETAIL_PAYWALL") { _, bundle ->
            val paywallActionResult: CosplayPaywallResultAction? =
                bundle.parcelable("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG")
            if (paywallActionResult is CosplayPaywallResultAction.Purchased) {
                if (viewModel.selectedPath.isNotNullOrEmpty()) {
                    if (viewModel.selectedStyleId.isNotNullOrEmpty()) {
                        // The empty-string fallback is never used, because the enclosing check has
                        // already required a non-empty style id.
                        navigateTo(AnalyticsTracker.melriVanRequest(AiEffectContainerFragmentRequest("REQUEST_KEY_OPEN_AI_EFFECT", viewModel.selectedStyleId ?: "")))
                    }
                }
            }
        }
        // Avatar paywall result. After a purchase, this resumes the upload of the model data that
        // was stored before the paywall opened. If nothing was stored, nothing happens.
        setFragmentResultListener("REQUEST_KEY_HOME_FEATURE_DETAIL_PAYWALL_AVATAR") {_,bundle->
            val paywallActionResult: CosplayPaywallResultAction? =
                bundle.parcelable("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG")
            if (paywallActionResult is CosplayPaywallResultAction.Purchased) {
                // navigateToUpload suspends, so it needs a coroutine. This one is tied to the view
                // lifecycle so that it does not outlive the view.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.openModelIdData?.let { navigateToUpload(it) }
                }

            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The dialog is shown while the flag is true and is dismissed and cleared when it
                // turns false. collectLatest drops a value that is still being handled when a
                // newer one arrives.
                viewModel.showProgressDialog.collectLatest {
                    if (it) {
                        showDifferentClicked()
                    } else {
                        loadingDialog?.dismiss()
                        loadingDialog = null
                    }
                }
            }
        }

        // This collector and the next three are scoped to the fragment rather than to the view. If
        // the view is recreated, a second collector can start while the first is still active.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.homeItemsFlow.collectLatest {
                    sectionAdapter?.submitList(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null deeplinks are skipped. Stored model data takes priority over the deeplink;
                // see checkModelIdifExist.
                coreSharedPref.deeplinkFlow.collectLatest {
                    it?.let {
                        checkModelIdifExist(it)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Reloads only when the step result is true. A false value is ignored.
                viewModel.batchResultSharedViewModel.stepResultFlow.collectLatest {
                    if (it) {
                        viewModel.loadData()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.batchResultSharedViewModel.batchResultFlow.collectLatest {
                    // A batch result can change how existing items are drawn without changing the
                    // list itself, so every row is redrawn.
                    sectionAdapter?.notifyDataSetChanged()
                }
            }
        }

        initAvatarListeners()

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs only while the fragment is resumed. The stored link is cleared after it is
            // handled so that it is not handled again on the next resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                coreSharedPref.dynamicLinkFlow.collectLatest { dynamicLink ->
                    if (dynamicLink != null) {
                        handleDeeplink(dynamicLink.deeplink)
                        coreSharedPref.setDynamicDeeplinkNull()
                    }
                }
            }
        }
    }

    private fun initAvatarListeners() {
        // This is not tied to a lifecycle state, so an emission can arrive while the fragment is
        // stopped. The data is saved before navigating so that a later paywall result can use it.
        lifecycleScope.launch {
            viewModel.openModelIdFlow.collectLatest { openModelIdData ->
                viewModel.openModelIdData = openModelIdData
                navigateToUpload(openModelIdData)
            }
        }
    }

    /**
     * If model data is stored, it is uploaded and the deeplink is ignored. Otherwise the deeplink
     * is handled on the main thread, because it navigates.
     */
    fun checkModelIdifExist(deeplink: Deeplink?) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val openModelIdData = viewModel.openModelIdData
                if (openModelIdData != null) {
                    navigateToUpload(openModelIdData)
                } else {
                    withContext(Dispatchers.Main) {
                        handleDeeplink(deeplink)
                    }
                }
            }
        }
    }

    // Builds the upload argument from the stored model data and the current subscription, then opens the upload screen.
    suspend fun navigateToUpload(data: OpenModelIdData) {
        val uploadArgument = data.entity.uploadArgument
        val collectionName = data.collection
        val galbeRioCollection = viewModel.getGalbeRioCollection(requireContext(), data.path, data.collection)
        // Reads the current subscription twice. Each first() returns the latest value, so the two
        // reads can come from different emissions. Both values are null when there is no
        // subscription.
        val productId = PayBoxInstance.subscriptionsFlow.first()?.productId
        val purchaseToken = PayBoxInstance.subscriptionsFlow.first()?.purchaseToken
        val modelId = data.entity.uploadUrlResponse?.model_id
        val selections = viewModel.getGalbeRioSelections(
            requireContext(),
            data.collection,
            data.entity.uploadArgument.genderType,
        )
        // Only these fields are overwritten on the stored upload argument. All of its other fields
        // are kept.
        val uploadBaseArg = uploadArgument.copy(
            productId = productId,
            purchaseToken = purchaseToken,
            collection = collectionName,
            selections = selections?.toList(),
            galbeRioCollection = galbeRioCollection,
            modelId = modelId,
        ).toUploadArgBase()
        navigateTo(AnalyticsTracker.UploadEvent(uploadBaseArg, null))
    }

    /**
     * Maps the flow id to a screen. The multi-sample flows share the sample destination. Unknown
     * flows and null flows are ignored. A missing path defaults to "galbeRioRoop" for sample flows
     * and to "aiAvatar" for the others.
     */
    fun handleDeeplink(deeplink: Deeplink?) {
        when (FlowType.mapFromRef(deeplink?.flow_id)) {
            FlowType.SAMPLE -> {
                activityCallbacks?.navigate(
                    AnalyticsTracker.SampleEvent(
                        deeplink?.path ?: "galbeRioRoop",
                        deeplink?.collection,
                        deeplink?.usage_state,
                        deeplink?.flow_id,
                    ),
                    null,
                )
            }

            FlowType.SKIN_SAMPLE -> {
                activityCallbacks?.navigate(
                    AnalyticsTracker.SkinSampleEvent(
                        deeplink?.path ?: "aiAvatar",
                        deeplink?.collection,
                        deeplink?.usage_state,
                        deeplink?.flow_id,
                    ),
                    null,
                )
            }

            FlowType.GENDER_SKIN_SAMPLE -> {
                activityCallbacks?.navigate(
                    AnalyticsTracker.GenderSampleEvent(
                        deeplink?.path ?: "aiAvatar",
                        deeplink?.collection,
                        deeplink?.usage_state,
                        deeplink?.flow_id,
                    ),
                    null,
                )
            }

            FlowType.SAMPLE_MULTI, FlowType.IMAGE_SAMPLE_MULTI -> {
                activityCallbacks?.navigate(
                    AnalyticsTracker.SampleEvent(
                        deeplink?.path ?: "galbeRioRoop",
                        deeplink?.collection,
                        deeplink?.usage_state,
                        deeplink?.flow_id,
                    ),
                    null,
                )
            }

            FlowType.GENDER_SAMPLE -> {
                activityCallbacks?.navigate(
                    AnalyticsTracker.GenderSampleEvent(
                        deeplink?.path ?: "aiAvatar",
                        deeplink?.collection,
                        deeplink?.usage_state,
                        deeplink?.flow_id,
                    ),
                    null,
                )
            }

            FlowType.VIDEO_SAMPLE -> {
                activityCallbacks?.navigate(
                    AnalyticsTracker.VideoSampleEvent(
                        deeplink?.path ?: "aiAvatar",
                        deeplink?.collection,
                        deeplink?.flow_id,
                    ),
                    null,
                )
            }

            else -> {}
        }
    }

    /**
     * Both the paywall id and the type switch on the same preference flag. The result comes back
     * through the "REQUEST_KEY_HOME_DETAIL_PAYWALL" listener.
     */
    fun openPaywall(paywallOrigin: PaywallOrigin, pathType: PaywallPathType) {
        val paywallId =
            if (coreSharedPref.isEnabled()) PaywallID.REMINDER else PaywallID.WEEKLY_YEARLY_WITH_TOGGLE
        val type =
            if (coreSharedPref.isEnabled()) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY
        val paywallManagerFragmentRequest = PaywallManagerFragmentRequest(
            "REQUEST_KEY_HOME_DETAIL_PAYWALL",
            paywallId,
            paywallOrigin,
            pathType,
            type,
            PaywallUiData.Default(
                PaywallCoverImage.Default,
                true,
            ),
            null,
            null,
        )
        activityCallbacks?.navigate(AnalyticsTracker.PaywallRequest(paywallManagerFragmentRequest), null)
    }

    private var loadingDialog: ConnectionDialog? = null
    fun showDifferentClicked() {
        // Any dialog that is already showing is dismissed first, so repeated true values never
        // stack dialogs.
        loadingDialog?.dismiss()
        loadingDialog = null
        loadingDialog = ConnectionDialog(requireContext()).apply {
            show(
                ConnectionDialogContent(
                    getString(StringResources.were_creating_your_pack),
                    getString(StringResources.wait_for_image_to_ready),
                    getString(StringResources.daily_limit_btn),
                    null,
                ),
                { dismiss() },
                null,
            )
        }
    }

    companion object {
        private const val KEY_LAST_SELECTED_PATH = "lastSelectedPath"
        private const val KEY_LAST_SELECTED_STYLE_ID = "lastSelectedStyleId"
        private const val KEY_LAST_SELECTED_SECTION = "lastSelectedSection"
        private const val KEY_OPEN_MODEL_ID = "openModelIdData"
    }
}
