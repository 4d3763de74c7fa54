/*
 * Shows a finished result as a two-column staggered grid and sends the user on from it. When the
 * view is created, the navigation argument is copied into a view model shared across the result
 * navigation graph. Its content becomes an ordered adapter list plus a matching list of detail
 * entries, while a separate bitmap view model belongs to this fragment alone. Save-all, cancel,
 * back and the toolbar all work through the loading overlay and the share status flow. Paywall and
 * export results, or a successful bitmap request, lead to navigateToUpload, which builds the
 * upload argument from the kept model data and the current subscription. State is written to the
 * saved-instance bundle and read back in onCreate, before the view exists.
 */
package cosplay.ai.aiavatars.result.resultlist

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import bundleutils.getParcelableArrayListBundle
import bundleutils.getParcelableBundle
import com.elvalia.payboxlib.PayBoxInstance
import app.resources.StringResources as CommonStrings
import dialogs.ConnectionDialog
import cosplay.ai.aiavatars.common.data.model.common.OpenModelIdData
import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioPromotion
import cosplay.ai.aiavatars.result.model.ResultDetailAllData
import cosplay.ai.aiavatars.result.resultdetail.model.CreateVideoFlowState
import cosplay.ai.aiavatars.result.resultlist.adapter.ItemData
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultDownloadAllData
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultInfoData
import cosplay.ai.aiavatars.result.resultlist.adapter.ResultPromotedData
import cosplay.ai.aiavatars.result.resultlist.adapter.SectionData
import cosplay.ai.aiavatars.result.resultlist.adapter.SectionDataWithoutSpace
import cosplay.ai.common.data.FlowType
import cosplay.ai.core.event.UserEventData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.share.main.BitmapProcessState
import cosplay.ai.share.main.BitmapViewModel
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import cosplay.ai.uimodule.bottomsheetshare.data.BottomSheetShareType
import com.elvalia.surveylibnew.newsurvey.util.extensions.dpToPx
import cosplay.ai.uimodule.extensions.hide
import androidx.core.view.isVisible
import cosplay.ai.uimodule.extensions.show
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.ids.DrawableIds
import resultadapter.ResultListAdapter
import resultbinding.ResultFragmentBinding
import app.resources.StringResources
import app.resources4.ViewIds
import app.userprefs.UserPreferences

@AndroidEntryPoint
class ResultListFragment() : Hilt_ResultListFragment<ResultFragmentBinding, ResultListViewModel>() {
    @Inject
    lateinit var coreSharedPref: UserPreferences

    /**
     * Scoped to the result_nav graph, so every destination in that graph gets this same instance
     * and it outlives this fragment's view; items and resultItemList may already be filled when
     * onViewCreated runs again.
     */
    override val viewModel: ResultListViewModel by hiltNavGraphViewModels(ViewIds.result_nav)

    /**
     * Created once per fragment instance in onViewCreated and handed to each new RecyclerView, so
     * a recreated view reuses it with its onItemClicked callback.
     */
    private var adapter: ResultListAdapter? = null

    /**
     * Dismissed and set to null in onDestroy.
     */
    internal var connectionDialog: ConnectionDialog? = null
    internal var profileSelectorDialog: BottomSheetProfileSelectorDialog? = null

    /**
     * Assigned in onViewCreated before initListeners observes its state; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var bitmapViewModel: BitmapViewModel

    companion object {
        /**
         * Used as the downloaded count when the restored bundle has no "remainder" entry.
         */
        private const val DEFAULT_VALUE = 0
    }

    override fun inflateBinding(): ResultFragmentBinding {
        return ResultFragmentBinding.inflate(layoutInflater)
    }

    private val resultToolbarListener = object : StandardCustomToolbar.ToolbarClickListener {
        override fun onClick() {
            navigateToHomeNav()
        }
    }

    /**
     * Shows the overlay before starting the download, so back presses are ignored at once;
     * afterwards the shareStatusFlow collector in initListeners shows or hides the overlay from
     * the status.
     */
    private val onSaveAllClick = {
        binding?.loadingLayout?.show()
        viewModel.downloadAllImage(requireActivity())
    }

    /**
     * Shared by the toolbar's left icon and the back handler; finishFlow runs right after the
     * navigate call.
     */
    private fun navigateToHomeNav() {
        navigateTo(ResultListFragmentDirections.actionResultToHomeNav())
        finishFlow()
    }

    /**
     * Maps flowRef to a flow type and picks one of three routes, each with the same argument
     * order. When path is null, the sample group falls back to one fixed string and the skin and
     * gender groups to another. Any other flow type navigates nowhere and leaves the user on this
     * screen.
     */
    fun navigateToSampleFlow(
        path: String?,
        collectionId: String?,
        collectionName: String?,
        flowRef: String?
    ) {
        when (FlowType.mapFromRef(flowRef)) {
            FlowType.SAMPLE, FlowType.SAMPLE_MULTI, FlowType.IMAGE_SAMPLE_MULTI -> {
                navigateTo(
                    ResultListFragmentDirections.actionResultToSampleNav(
                        path ?: "galbeRioRoop",
                        collectionId,
                        collectionName,
                        flowRef
                    )
                )
            }

            FlowType.SKIN_SAMPLE -> {
                navigateTo(
                    ResultListFragmentDirections.actionResultToSkinSampleNav(
                        path ?: "aiAvatar",
                        collectionId,
                        collectionName,
                        flowRef
                    )
                )
            }

            FlowType.GENDER_SKIN_SAMPLE, FlowType.GENDER_SAMPLE -> {
                navigateTo(
                    ResultListFragmentDirections.actionResultToGenderSampleNav(
                        path ?: "aiAvatar",
                        collectionId,
                        collectionName,
                        flowRef
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Suspends on the subscription flow, so callers launch it in a coroutine. Both loaders take
     * requireContext(), which throws if the fragment is no longer attached when this runs.
     */
    suspend fun navigateToUpload(newModelArg: OpenModelIdData) {
        val uploadArgument = newModelArg.entity.uploadArgument
        val collectionName = newModelArg.collection

        val selectedPreset =
            viewModel.loadGalbeRioCollection(requireContext(), newModelArg.path, newModelArg.collection)

        // Each firstOrNull collects the flow anew and waits for its first value; if the flow ends
        // without one, both product id and invoice token become null in the upload argument.
        val orderId = PayBoxInstance.subscriptionsFlow.firstOrNull()?.productId
        val invoiceToken = PayBoxInstance.subscriptionsFlow.firstOrNull()?.invoiceToken
        // Null when the entity has no upload URL response.
        val modelId = newModelArg.entity.uploadUrlResponse?.model_id

        // If the loader returns null, galbeRioSelections stays null rather than becoming an empty
        // list.
        val initialListSelection = viewModel.loadGalbeRioSelections(
            requireContext(), newModelArg.collection, newModelArg.entity.uploadArgument.genderType
        )?.toList()

        // copy keeps every other field of the stored upload argument; collection_id receives
        // newModelArg.collection, the same value passed to both loaders.
        val uploadArgs = uploadArgument.copy(
            productType = orderId,
            invoiceToken = invoiceToken,
            collection_id = collectionName,
            galbeRioSelections = initialListSelection,
            galbeRioCollection = selectedPreset,
            modelId = modelId
        )

        navigateTo(
            ResultListFragmentDirections.actionResultToUploadNav(
                uploadArg = uploadArgs.toUploadArgBase()
            )
        )
    }

    /**
     * tagText is stored as selectedGender on the shared view model, so it outlives this call. The
     * id and type both follow UserPreferences.isEnabled(): true gives REMINDER with
     * PAYWALL_REVIEWER, false gives RESUBSCRIBE_PAYWALL with PAYWALL_WEEKLY_YEARLY.
     */
    fun openPaywallNav(
        tagText: String?,
        origin: PaywallOrigin,
        orderId: String
    ) {
        viewModel.selectedGender = tagText
        val fromSplashPaywall = UserPreferences.isEnabled()
        val paywallId: PaywallID = getPaywallId(fromSplashPaywall)

        // genderType is set in onViewCreated from the navigation argument's pathType, so this
        // depends on onViewCreated having run with an argument.
        val pathType = PaywallPathType.mapFromPath(viewModel.genderType)

        val paywallType = getPaywallType()

        val coverSubTitle = getCoverSubTitle()
        val coverTitle = getCoverTitle()
        val coverContent = getCoverContinue()

        // sessionTag is set in onViewCreated from the argument's customPaywallImage; the drawable
        // is passed alongside it.
        val paywallCustomImage = PaywallCoverImage.URL(
            viewModel.sessionTag,
            DrawableIds.paywall_place_holder
        )

        navigateTo(
            ResultListFragmentDirections.actionFragmentResultToPaywall(
                PaywallManagerFragmentRequest(
                    orderId,
                    paywallId,
                    origin,
                    pathType,
                    paywallType,
                    PaywallUiData.Custom(
                        coverSubTitle,
                        coverTitle,
                        coverContent,
                        paywallCustomImage,
                        false
                    ),
                    null,
                    null
                )
            )
        )
    }

    private fun getPaywallId(fromSplashPaywall: Boolean): PaywallID {
        if (fromSplashPaywall) {
            return PaywallID.REMINDER
        }

        return PaywallID.RESUBSCRIBE_PAYWALL
    }

    private fun getCoverSubTitle(): Int = StringResources.subs_expired_avatar

    private fun getCoverTitle(): Int = StringResources.go_viral_cosplay

    private fun getCoverContinue(): Int = StringResources.click_here_to_resubscribe

    private fun getPaywallType(): PaywallType {
        val fromSplashPaywall = UserPreferences.isEnabled()

        if (fromSplashPaywall) {
            return PaywallType.PAYWALL_REVIEWER
        }

        return PaywallType.PAYWALL_WEEKLY_YEARLY
    }

    /**
     * The callback is enabled from the start and tied to this fragment's lifecycle, so while the
     * fragment is started it takes every back press and the default back action never runs.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back is ignored while the saving overlay is shown
                    if (binding?.loadingLayout?.isVisible != true) {
                        navigateToHomeNav()
                    }
                }
            }
        )
    }

    /**
     * Restoring in onCreate puts these values into the view model before onViewCreated reads
     * shareStatusFlow and items. Keys must match onSaveInstanceState. All steps share one try, so
     * an exception stops the remaining steps while earlier assignments stay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            try {
                viewModel.downloadedCount = savedInstanceState.getInt("remainder", DEFAULT_VALUE)
                viewModel.originalUrl = savedInstanceState.getString("correlation_id", null)

                // -2 means no loading state was saved
                savedInstanceState.getInt("fullpageLoadingVisible", -2).also {
                    if (it != -2) {
                        // For example, a saved value of 1 is written back, while a null that was
                        // saved as -2 leaves the flow's current value alone.
                        viewModel.fourKControlFlow.value = it
                    }
                }
                savedInstanceState.getParcelableBundle("savingState", SaveProcess::class.java)?.also {
                    viewModel.shareStatusFlow.value = it
                }
                // A restored non-empty list makes isCollectionChanged false in onViewCreated, so
                // these entries are not appended a second time.
                savedInstanceState.getParcelableArrayListBundle("contentDetail", ResultDetailAllData::class.java)
                    ?.also {
                        viewModel.items = it
                    }
                savedInstanceState.getParcelableBundle("openModelIdData", OpenModelIdData::class.java)
                    ?.also {
                        viewModel.openModelId = it
                    }
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The dialog is dismissed and its reference cleared before the superclass teardown.
     */
    override fun onDestroy() {
        connectionDialog?.dismiss()
        connectionDialog = null
        super.onDestroy()
    }

    /**
     * Every key here is read back in onCreate; a null overlay value is written as -2 so onCreate
     * can tell it was absent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("remainder", viewModel.downloadedCount)
        outState.putString("correlation_id", viewModel.originalUrl)
        outState.putParcelable("openModelIdData", viewModel.openModelId)
        outState.putParcelable("savingState", viewModel.shareStatusFlow.value)
        outState.putParcelableArrayList("contentDetail", viewModel.items)
        outState.putInt(
            "fullpageLoadingVisible",
            viewModel.fourKControlFlow.value ?: -2
        )
    }

    /**
     * bitmapViewModel must exist before initListeners observes it, and resultItemList must be
     * built before it is submitted to the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This fragment is the owner, so unlike the nav-graph view model this one is cleared when
        // the fragment is destroyed.
        bitmapViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        )[BitmapViewModel::class.java]

        // A status restored as ProcessDownload, for example after recreation during a save-all,
        // shows the overlay and calls downloadAllImage again.
        if (viewModel.shareStatusFlow.value is SaveProcess.ProcessDownload) {
            binding?.loadingLayout?.show()
            viewModel.downloadAllImage(requireActivity())
        }

        val args = ResultListFragmentArgs.fromBundle(requireArguments())
        // Without a result argument nothing is copied and resultItemList keeps whatever the shared
        // view model already holds.
        if (args.resultNavArg != null) {
            viewModel.collectionName = args.resultNavArg?.collection_id
            // For sticker collections isFirstLoad becomes false; that value is the last ItemData
            // argument of non-promoted cells.
            if (viewModel.collectionName?.contains("sticker") == true) {
                viewModel.isFirstLoad = false
            }
            viewModel.createVideoFlowState.value = CreateVideoFlowState.Initial
            viewModel.stickerNumber = args.resultNavArg!!.packNum
            viewModel.sharePackName = args.resultNavArg!!.genderType
            viewModel.sharedPath = args.resultNavArg!!.tagText
            viewModel.selectedPictureGroups = args.resultNavArg!!.imageListMulti
            viewModel.routeName = args.resultNavArg!!.shareType
            viewModel.sessionTag = args.resultNavArg!!.customPaywallImage
            viewModel.originalUrl = args.resultNavArg?.resultArg?.process?.correlation_id
            viewModel.genderType = args.resultNavArg!!.pathType
            viewModel.eventTracker.eventData.pagePath = viewModel.genderType

            UserEventData.logEvent(null, "packOpen")
            viewModel.pendingAppId = args.resultNavArg!!.photoCnt
            viewModel.cosplayId = args.resultNavArg!!.packType
            // cosplayName is "none" when content has at most one item, and then no section header
            // is added. With three content items, headers get ids "0", "1" and "2"; with one, its
            // images follow the info header directly.
            viewModel.cosplayName =
                if ((args.resultNavArg?.resultArg?.content?.size ?: 0) > 1) {
                    args.resultNavArg!!.result_group
                } else "none"
            // Adapter list: info header, sections with their images, download-all cell, then the promoted block
            viewModel.resultItemList =
                (args.resultNavArg?.resultArg?.let { resultData ->
                    val tempList = mutableListOf<BaseAdapterData>()

                    tempList.add(ResultInfoData("-1"))

                    // True only when the shared items list is empty. On a first build the details
                    // are recorded. When the view is recreated with the same view model, items is
                    // already filled, so nothing is added again and detailsList stays empty.
                    val isCollectionChanged: Boolean = if (viewModel.items.isEmpty()) {
                        viewModel.items = arrayListOf()
                        true
                    } else {
                        false
                    }
                    val videoSelectableList = arrayListOf<ItemData>()

                    val detailsList = arrayListOf<ResultDetailAllData>()

                    // Each promoted content item overwrites these two, so the last one wins, while
                    // videoSelectableList gathers the images of every promoted item.
                    var promotedSection: SectionDataWithoutSpace? = null
                    var promotedCollectionName: GalbeRioPromotion? = null
                    // Once any promotion collection contains "sticker" this stays false. ItemData
                    // copies the value when it is built, so cells created before the change keep
                    // true.
                    var isPromotedVideoCell = true

                    resultData.content?.forEachIndexed { index, contentItem ->
                        val newContainerId = index.toString()
                        var isPromoted = false

                        // Only content with image_urls gets a header or a promotion check; content
                        // that carries only images gets neither.
                        if (contentItem?.image_urls != null) {
                            val galbeRioPreset =
                                args.resultNavArg!!.selections.galbeRioSelections?.find {
                                    it?.prompt_id == contentItem.prompt_id
                                }

                            // The title is the matching preset's title, else the prompt id, else
                            // an empty string.
                            val sectionTitle =
                                galbeRioPreset?.title ?: contentItem.prompt_id ?: ""

                            galbeRioPreset?.promotion?.let { promotion ->
                                promotedSection = SectionDataWithoutSpace(newContainerId, sectionTitle)
                                if (promotion.collection?.contains("sticker") == true) {
                                    isPromotedVideoCell = false
                                }
                                promotedCollectionName = promotion
                                isPromoted = true
                            } ?: kotlin.run {
                                if (viewModel.cosplayName != "none") {
                                    tempList.add(
                                        SectionData(
                                            newContainerId,
                                            sectionTitle
                                        )
                                    )
                                }
                            }
                        }

                        // Promoted images go to the side list that is appended after the download
                        // cell; all others go straight into the adapter list.
                        contentItem?.image_urls?.forEachIndexed { imageIndex, newModel ->
                            if (isPromoted) {
                                videoSelectableList.add(
                                    ItemData(
                                        newContainerId,
                                        contentItem.prompt_id,
                                        contentItem.dimensions,
                                        newModel,
                                        imageIndex,
                                        isPromotedVideoCell
                                    )
                                )
                            } else {
                                tempList.add(
                                    ItemData(
                                        newContainerId,
                                        contentItem.prompt_id,
                                        contentItem.dimensions,
                                        newModel,
                                        imageIndex,
                                        viewModel.isFirstLoad
                                    )
                                )
                            }
                            // Details are recorded only on a first build. Promoted ones wait in
                            // detailsList and are appended to items later, so items follows the
                            // order the images take in the adapter.
                            if (isCollectionChanged) {
                                if (isPromoted) {
                                    detailsList.add(
                                        ResultDetailAllData(
                                            newModel,
                                            contentItem.dimensions,
                                            0,
                                            contentItem.weights,
                                            contentItem.prompt_id
                                        )
                                    )
                                } else {
                                    viewModel.items.add(
                                        ResultDetailAllData(
                                            newModel,
                                            contentItem.dimensions,
                                            0,
                                            contentItem.weights,
                                            contentItem.prompt_id
                                        )
                                    )
                                }
                            }
                        }

                        // These images are always placed inline and never promoted, whatever
                        // isPromoted says, and they take isFirstLoad.
                        contentItem?.images?.forEachIndexed { imageIndex, contentImageItem ->
                            val dimensions = contentImageItem?.dimensions
                            val imageUrl = contentImageItem?.image_url

                            tempList.add(
                                ItemData(
                                    newContainerId,
                                    contentItem.prompt_id,
                                    dimensions,
                                    imageUrl,
                                    imageIndex,
                                    viewModel.isFirstLoad
                                )
                            )
                            if (isCollectionChanged) {
                                viewModel.items.add(
                                    ResultDetailAllData(
                                        imageUrl,
                                        dimensions,
                                        0,
                                        contentItem.weights,
                                        contentItem.prompt_id
                                    )
                                )
                            }
                        }
                    }

                    // The download-all cell is left out for sticker collections.
                    if (viewModel.collectionName?.contains("sticker") != true) {
                        tempList.add(
                            ResultDownloadAllData("999999999")
                        )
                    }
                    promotedSection?.let {
                        tempList.add(it)
                    }
                    // Without any promotion this list is empty and adds nothing.
                    tempList.addAll(videoSelectableList)
                    viewModel.items.addAll(detailsList)
                    // Added only when some content item had a promotion; it gets the last promoted
                    // section and the same list instance of promoted cells.
                    promotedCollectionName?.let {
                        tempList.add(
                            ResultPromotedData(
                                "9999999999",
                                promotedSection,
                                videoSelectableList,
                                it
                            )
                        )
                    }
                    // Copied into an ArrayList; when resultArg is null the whole list is empty.
                    ArrayList(tempList)
                }) ?: arrayListOf()
        }

        if (adapter == null) {
            adapter = ResultListAdapter { item ->
                onItemClicked(item)
            }
        }

        // The arguments are read again for the title, with the shared avatars string used when
        // none is given.
        binding?.customToolbar?.setToolbar(
            StandardToolbarData(
                title = ResultListFragmentArgs.fromBundle(requireArguments()).resultNavArg?.title
                    ?: getString(CommonStrings.avatars),
                rightIconText = getString(CommonStrings.save_all),
                toolbarLeftIconClick = resultToolbarListener,
                leftIconResourceId = -1,
                toolbarRightIconClick = object : StandardCustomToolbar.ToolbarClickListener { override fun onClick() = onSaveAllClick() },
            )
        )

        // Two vertical staggered columns; setHasFixedSize tells the RecyclerView that item changes
        // do not alter its own size.
        binding?.resultRv?.apply {
            adapter = this@ResultListFragment.adapter
            layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            setHasFixedSize(true)
        }

        binding?.resultRv?.addItemDecoration(ResultListItemDecoration())

        // Submits the list held in the shared view model, whether it was just built or left from
        // an earlier view.
        adapter?.submitList(viewModel.resultItemList)

        initListeners()

        // Sticker collections show the share control and get 150 dp of bottom padding on the list;
        // all other collections hide the control.
        if (viewModel.collectionName?.contains("sticker") == true) {
            binding?.shareSticker?.show()
            binding?.shareSticker?.listener = {
                onBottomSheetShareTypeClicked(it)
            }
            binding?.resultRv?.setPadding(0, 0, 0, 150.dpToPx())
        } else {
            binding?.shareSticker?.hide()
        }
    }

    /**
     * Collectors use viewLifecycleOwner, so they stop when the view is destroyed. Fragment result
     * listeners are registered per key, and registering the same key again replaces the previous
     * listener.
     */
    private fun initListeners() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The overlay is visible exactly while the status is ProcessDownload.
            viewModel.shareStatusFlow.collect { saveProcess ->
                if (saveProcess is SaveProcess.ProcessDownload) {
                    binding?.loadingLayout?.show()
                } else {
                    binding?.loadingLayout?.hide()
                }
            }
        }

        observeSaveAllResult()

        // The overlay is hidden right after cancelDownload instead of waiting for the status to
        // change.
        binding?.cancelBtn?.setOnClickListener {
            viewModel.cancelDownload()
            binding?.loadingLayout?.hide()
        }

        // Continues to the upload only when a model was kept in openModelId; with null the result
        // is ignored.
        setFragmentResultListener("RESULT_UNLOCK_PAYWALL") { _, _ ->
            viewModel.openModelId?.let { openModelIdData ->
                viewLifecycleOwner.lifecycleScope.launch {
                    navigateToUpload(openModelIdData)
                }
            }
        }

        setFragmentResultListener("RESULT_UNLOCK_PAYWALL_WHATSAPP") { _, _ ->
            viewModel.shareStickersToWhatsApp(requireActivity())
        }

        // Exports the profile, then continues to the upload with the kept model just as the unlock
        // result does.
        setFragmentResultListener("RESULT_EXPORT_AI_AVATAR_PROFILE") { _, bundle ->
            viewModel.exportProfile(requireActivity(), bundle)
            // Paid: the kept model goes on to the upload, as after the unlock paywall.
            viewModel.openModelId?.let { viewLifecycleOwner.lifecycleScope.launch { navigateToUpload(it) } }
        }

        // Only ApiRequestSuccess acts. runCatching drops any exception from navigateToUpload,
        // including one thrown by requireContext or by navigation.
        bitmapViewModel.state.observe(viewLifecycleOwner) { processState ->
            if (processState is BitmapProcessState.ApiRequestSuccess) {
                viewLifecycleOwner.lifecycleScope.launch {
                    runCatching {
                        navigateToUpload(processState.result)
                    }
                }
            }
        }
    }

    /**
     * Launched in the view's scope, so sharing is cancelled if the view is destroyed first.
     */
    private fun onBottomSheetShareTypeClicked(type: BottomSheetShareType) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareStickers(requireActivity(), type)
        }
    }
}
