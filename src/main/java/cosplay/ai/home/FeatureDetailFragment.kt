/*
 * Shows the items of one home section in a two-column staggered grid and sends the user on to
 * paywall, upload and creation screens. The section comes in through the navigation arguments, and
 * its items are written into viewModel.homeItemsFlow. A collector bound to the lifecycle passes
 * that flow to the adapter. The user's last selection (path, style id, section and stored model
 * data) lives in HomeViewModel and is saved to the instance bundle and restored from it. Paywall
 * results come back through two fragment-result keys, and a purchase continues either to the AI
 * effect editor or to an upload built by navigateToUpload. Several independent collectors start in
 * onViewCreated and run alongside the list.
 */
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
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.core.extensions.isNotNullOrEmpty
import ui.helpers.getParcelableCompat
import cosplay.ai.home.adapter.section.HomeSectionData
import app.ui.binding2.ToolbarRecyclerBinding
import app.userprefs.UserPreferences
import dialogs.CustomAlertDialogData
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
import decoration.SpaceItemDecoration
import dialogs.ConnectionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources.StringResources
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class FeatureDetailFragment : Hilt_FeatureDetailFragment<ToolbarRecyclerBinding, HomeViewModel>() {

    /**
     * viewModels() scopes HomeViewModel to this fragment, so the selection fields survive a
     * configuration change, while the saved-instance bundle covers process recreation.
     */
    override val viewModel: HomeViewModel by viewModels()

    override fun inflateBinding(): ToolbarRecyclerBinding =
        ToolbarRecyclerBinding.inflate(layoutInflater, null, false)

    /**
     * Injected by Hilt, so it is set before onCreate returns, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coreSharedPref: UserPreferences
    var profileSelectorDialog: BottomSheetProfileSelectorDialog? = null
    /**
     * Assigned from the navigation arguments in onViewCreated and null before that.
     */
    var sectionData: HomeSectionData? = null
    /**
     * Built anew for each view in onViewCreated, so callers such as onPause use safe calls while
     * it is still null.
     */
    var sectionAdapter: HomeAdapter? = null

    /**
     * Restores the selection only on recreation. On first creation the bundle is null and the view
     * model keeps its current values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // A missing key or a stored null both read back as null, because null is the default.
            viewModel.selectedPath = savedInstanceState.getString(KEY_LAST_SELECTED_PATH, null)
            viewModel.selectedId = savedInstanceState.getString(KEY_LAST_SELECTED_STYLE_ID, null)
            viewModel.selectedSection = savedInstanceState.getString(KEY_LAST_SELECTED_SECTION, null)
            viewModel.openModelId = savedInstanceState.getParcelableCompat(KEY_OPEN_MODEL_ID, OpenModelIdData::class.java)
        }
    }

    /**
     * Video players are released before super.onPause so that playback resources are freed
     * whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        sectionAdapter?.releaseVideoPlayers()
        super.onPause()
    }

    /**
     * The list is checked again on every resume, including a return from the paywall or upload
     * screens.
     */
    override fun onResume() {
        super.onResume()
        val packageName = requireActivity().application.getSafePackageName()
        viewModel.checkListImmediate(packageName)
    }

    /**
     * Writes under the same four keys that onCreate reads, so that a null selection is restored as
     * null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_LAST_SELECTED_PATH, viewModel.selectedPath)
        outState.putString(KEY_LAST_SELECTED_STYLE_ID, viewModel.selectedId)
        outState.putString(KEY_LAST_SELECTED_SECTION, viewModel.selectedSection)
        outState.putParcelable(KEY_OPEN_MODEL_ID, viewModel.openModelId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This first event carries no parameters, and the same event name is logged again below
        // with the section id.
        viewModel.homeEventHandler.eventLogger.logEvent(null, "sectionDetailOpen")
        sectionAdapter = HomeAdapter(ProductClicked(this))

        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments.
        sectionData = FeatureDetailFragmentArgs.fromBundle(requireArguments()).section
        val sectionId = sectionData?.id
        val bundle = Bundle()
        // With no section id the bundle stays empty, but the event is still logged.
        sectionId?.let {
            bundle.putString("section", it)
        }
        viewModel.homeEventHandler.eventLogger.logEvent(bundle, "sectionDetailOpen")

        // The title falls back in this order: the section title, then the effects string for id
        // "aiEffects1", then the raw id. If all of them are null it becomes cosplay_header. For
        // example, a null title with id "portraits" gives "Portraits" after the first letter is
        // capitalised.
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
        binding?.toolbar?.setToolbar(
            StandardToolbarData(
                (title ?: getString(StringResources.cosplay_header)).replaceFirstChar {
                    // Only the first character is title-cased, using the default locale, and the
                    // rest of the string is kept as it is.
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                },
                null,
                true,
                -1,
                -1,
                false,
                toolbarLeftIconClick = toolbarListener,
            )
        )

        // Two columns in a vertical staggered grid, with the decoration's spacing values given in
        // dp and converted to pixels.
        binding?.recyclerView?.apply {
            adapter = sectionAdapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(
                SpaceItemDecoration(
                    6.dpToPx(),
                    16.dpToPx(),
                    16.dpToPx(),
                    6.dpToPx(),
                    6.dpToPx(),
                ),
            )
        }

        // When the section has no item list the flow is set to null. Otherwise it gets a separate
        // ArrayList, so the section's own list is not the object held in the flow.
        viewModel.homeItemsFlow.value = sectionData?.items?.let { ArrayList(it) }

        // This key must match the request key that openPaywall builds. Only a Purchased result
        // acts, and only when both selectedPath and selectedId are non-empty. Every other result
        // is ignored.
        setFragmentResultListener("REQUEST_KEY_HOME_DETAIL_PAYWALL") { _, bundle ->
            val paywallActionResult: CosplayPaywallResultAction? =
                bundle.getParcelableCompat("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG", CosplayPaywallResultAction::class.java)
            if (paywallActionResult is CosplayPaywallResultAction.Purchased) {
                if (viewModel.selectedPath.isNotNullOrEmpty()) {
                    if (viewModel.selectedId.isNotNullOrEmpty()) {
                        // The fallback to an empty string cannot apply after the non-empty check
                        // and only satisfies the non-null parameter type.
                        navigateTo(UploadEvents.createMelriVanEditNav(AiEffectContainerFragmentRequest("REQUEST_KEY_OPEN_AI_EFFECT", viewModel.selectedId ?: "")))
                    }
                }
            }
        }
        // After a purchase the upload is resumed from the stored model data. The call is launched
        // in the view scope because navigateToUpload suspends.
        setFragmentResultListener("REQUEST_KEY_HOME_FEATURE_DETAIL_PAYWALL_AVATAR") {_,bundle->
            val paywallActionResult: CosplayPaywallResultAction? =
                bundle.getParcelableCompat("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG", CosplayPaywallResultAction::class.java)
            if (paywallActionResult is CosplayPaywallResultAction.Purchased) {
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.openModelId?.let { navigateToUpload(it) }
                }

            }
        }

        // repeatOnLifecycle stops the collection below STARTED and restarts it on return.
        // collectLatest drops a pending list when a newer one arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.homeItemsFlow.collectLatest {
                    sectionAdapter?.submitList(it)
                }
            }
        }

        // The section's own collectors: pro state, waiting creations and their results, and the
        // subscription that gives the section's videos their players.
        lifecycleScope.launch { ProStateCollector(this@FeatureDetailFragment).run() }
        lifecycleScope.launch { UploadResultCollector(this@FeatureDetailFragment).run() }
        // These observers are passed directly as the coroutine block, so each one runs with the
        // launched CoroutineScope as its receiver.
        lifecycleScope.launch(block = AiVideoResultObserver(this@FeatureDetailFragment))
        lifecycleScope.launch(block = FluxVideoResultObserver(this@FeatureDetailFragment))
        lifecycleScope.launch { collectAnimateResults() }
        lifecycleScope.launch { SubscriptionPlayerLauncher(this@FeatureDetailFragment).run() }
        // Tied to the view lifecycle, so the avatar listeners are cancelled when the view is
        // destroyed, not when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch { observeAvatarListeners() }
    }

    /**
     * If model data is stored, it is uploaded and the deeplink is ignored. Otherwise a stored AI
     * profile is offered, or the deeplink handled when there is none.
     */
    fun checkModelIdifExist(deeplink: Deeplink?) {
        // Runs on the IO dispatcher in the view scope, so the work is cancelled if the view goes
        // away before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val openModelIdData = viewModel.openModelId
                if (openModelIdData != null) {
                    navigateToUpload(openModelIdData)
                } else {
                    CheckModelIdIfExistCoroutine(this@FeatureDetailFragment, deeplink).run()
                }
            }
        }
    }

    // Builds the upload argument from the stored model data and the current subscription, then opens the upload screen.
    suspend fun navigateToUpload(data: OpenModelIdData) {
        val uploadArgument = data.entity.uploadArgument
        val collectionName = data.collection
        val galbeRioCollection = viewModel.loadCollection(requireContext(), data.path, data.collection)
        // first() suspends until the subscription flow emits. The flow is read twice, so the
        // product id and the token each come from their own read, and both are null when there is
        // no subscription.
        val productId = PayBoxInstance.subscriptionsFlow.first()?.productId
        val purchaseToken = PayBoxInstance.subscriptionsFlow.first()?.invoiceToken
        // Null when the stored entity has no upload response.
        val modelId = data.entity.uploadUrlResponse?.model_id
        val selections = viewModel.loadSelections(
            requireContext(),
            data.collection,
            data.entity.uploadArgument.genderType,
        )
        // copy replaces only these fields, and everything else comes from the stored upload
        // argument unchanged.
        val uploadBaseArg = uploadArgument.copy(
            productType = productId,
            invoiceToken = purchaseToken,
            collection_id = collectionName,
            galbeRioSelections = selections?.toList(),
            galbeRioCollection = galbeRioCollection,
            modelId = modelId,
        ).toUploadArgBase()
        navigateTo(UploadEvents.UploadEvent(uploadBaseArg, null))
    }

    /**
     * Maps the flow id to a screen. The multi-sample flows share the sample destination. Unknown
     * flows and null flows are ignored. A missing path defaults to "galbeRioRoop" for sample flows
     * and to "aiAvatar" for the others.
     */
    fun handleDeeplink(deeplink: Deeplink?) {
        when (FlowType.mapFromRef(deeplink?.flow_id)) {
            FlowType.SAMPLE -> {
                // If activityCallbacks is null here or in any branch below, nothing navigates.
                activityCallbacks?.navigate(
                    UploadEvents.ActionHomeDetailToStepsRemained(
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
                    UploadEvents.ActionHomeToSelectSkin(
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
                    UploadEvents.ActionHomeDetailToSelectGender(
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
                    UploadEvents.ActionHomeDetailToStepsRemained(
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
                    UploadEvents.ActionHomeDetailToSelectGender(
                        deeplink?.path ?: "aiAvatar",
                        deeplink?.collection,
                        deeplink?.usage_state,
                        deeplink?.flow_id,
                    ),
                    null,
                )
            }

            // Unlike the other branches, the video destination gets no usage_state.
            FlowType.VIDEO_SAMPLE -> {
                activityCallbacks?.navigate(
                    UploadEvents.ActionHomeDetailToStepVideo(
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
     * When UserPreferences.isEnabled() is true, the reminder id and reviewer type are used.
     * Otherwise the weekly/yearly paywall with a toggle is used. The request key is the one the
     * listener in onViewCreated waits for, so a purchase there resumes the AI effect flow.
     */
    fun openPaywall(paywallOrigin: PaywallOrigin, pathType: PaywallPathType) {
        val paywallId =
            if (UserPreferences.isEnabled()) PaywallID.REMINDER else PaywallID.WEEKLY_YEARLY_WITH_TOGGLE
        val type =
            if (UserPreferences.isEnabled()) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY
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
        activityCallbacks?.navigate(UploadEvents.ActionFeatureDetailToPaywall(paywallManagerFragmentRequest), null)
    }

    /**
     * Holds at most one dialog. Any earlier one is dismissed and dropped before a new one is
     * shown, so repeated calls never stack dialogs.
     */
    private var loadingDialog: ConnectionDialog? = null
    fun showDifferentClicked() {
        loadingDialog?.dismiss()
        loadingDialog = null
        loadingDialog = ConnectionDialog(requireContext()).apply {
            show(
                CustomAlertDialogData(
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

    /**
     * Renaming these keys means selections saved under the old names are no longer restored.
     */
    companion object {
        private const val KEY_LAST_SELECTED_PATH = "lastSelectedPath"
        private const val KEY_LAST_SELECTED_STYLE_ID = "lastSelectedStyleId"
        private const val KEY_LAST_SELECTED_SECTION = "lastSelectedSection"
        private const val KEY_OPEN_MODEL_ID = "openModelIdData"
    }
}
