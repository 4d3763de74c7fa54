/*
 * Two view-model lists fill the screen: carousel items go to the top pager, and home items go to a
 * two-column grid below. Each list passes through withPlayers, so video rows hold their own
 * ExoPlayer before an adapter sees them, and onDestroyView releases those players. productClicked
 * sorts a tapped row by its type and either navigates directly or hands it to itemClicked. There a
 * creation path is routed by the view model's idle state and handleDeeplink, and any other item
 * opens the effects editor or, when it is pro and the user is not, openPaywall. Collectors for
 * subscription, trial, feature and creation state start on every view creation in the view's
 * lifecycle scope, so all of them end with the view.
 */
package cosplay.ai.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding2.FragmentHomeBinding
import app.userprefs.UserPreferences
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.aiavatars.common.data.model.common.OpenModelIdData
import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest
import cosplay.ai.common.data.Deeplink
import cosplay.ai.common.data.FlowType
import ui.helpers.getParcelableCompat
import cosplay.ai.home.adapter.aiavatar.HomeBannerImageData
import cosplay.ai.home.adapter.aiavatar.HomeBannerVideoData
import cosplay.ai.home.adapter.carousel.HomeCarouselAdapter
import cosplay.ai.home.adapter.carousel.HomeCarouselData
import cosplay.ai.home.adapter.carousel.HomeCarouselVideoData
import cosplay.ai.home.adapter.feedback.HomeFeedBackData
import cosplay.ai.home.adapter.horizontal.HomeHorizontalItemData
import cosplay.ai.home.adapter.horizontal.HomeHorizontalItemVideoData
import cosplay.ai.home.adapter.horizontal.HomeListHorizontalData
import cosplay.ai.home.adapter.quickstart.HomeQuickStartData
import cosplay.ai.home.adapter.section.Home4GridData
import cosplay.ai.home.adapter.section.Home4GridSquareData
import cosplay.ai.home.adapter.section.Home4GridVideoData
import cosplay.ai.home.adapter.section.Home4GridVideoSquareData
import cosplay.ai.home.adapter.section.HomeSectionData
import cosplay.ai.home.adapter.squarelist.HomeSquareListBackgroundData
import cosplay.ai.home.adapter.squarelist.HomeSquareListData
import cosplay.ai.home.adapter.squarelist.HomeSquareListItemData
import cosplay.ai.home.adapter.squarelist.HomeSquareListItemVideoData
import cosplay.ai.home.adapter.upgrade.HomeUpgradePaywallData
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import cosplay.ai.uimodule.carouselimages.ProminentLayoutManager
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData
import home.main.adapter.HomeAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import products.ProductRepository
import ru.tinkoff.scrollingpagerindicator.RecyclerViewAttacher
import app.resources.StringResources

/**
 * The home feed: the carousel over the feed's rows (sections, grids, lists, banners, quick start,
 * upgrade card and feedback row). A tap on a row starts its creation flow, opens a section, the
 * paywall or the feedback sheet; the top bar opens History and Settings. Waiting creations resume
 * on a tap of their collection, and a failed Flux video offers a retry.
 */
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * viewModels() ties the instance to this fragment, not its view, so modelId, modelTitle and
     * the trial flag survive a destroyed and recreated view.
     */
    override val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var coreSharedPref: UserPreferences

    @Inject
    lateinit var subscriptionInfoListProvider: ProductRepository

    /**
     * Both adapters are rebuilt on each view creation. onDestroyView releases their players but
     * leaves these references set until the next view replaces them.
     */
    var homeAdapter: HomeAdapter? = null
    var carouselAdapter: HomeCarouselAdapter? = null
    var profileSelectorDialog: BottomSheetProfileSelectorDialog? = null
    var fluxVideoErrorDialog: ConnectionDialog? = null
    /**
     * At most one waiting dialog is kept: showError dismisses the previous one before it shows a
     * new one.
     */
    private var waitingDialog: ConnectionDialog? = null

    /**
     * This is registered as a property initializer, so the launcher exists before the fragment is
     * created, which the Activity Result API requires. It is launched later, from onViewCreated.
     */
    private val pushPermissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PushPermissionResultListener(this))

    override fun inflateBinding(): FragmentHomeBinding = FragmentHomeBinding.inflate(layoutInflater, null, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeAdapter = HomeAdapter(HomeProductClickListener(this))
        carouselAdapter = HomeCarouselAdapter(CarouselProductClickListener(this))
        binding?.apply {
            // Grid cells take one of two columns; every other row spans the width
            secondRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // A position outside the current list, or a null adapter, gives null and so
                    // the full width of 2. For rows [section, grid, grid, grid] the spans are 2,
                    // 1, 1, 1: the section fills a row, two grid cells share the next row and the
                    // third cell sits alone.
                    override fun getSpanSize(position: Int) = when (homeAdapter?.currentList?.getOrNull(position)) {
                        is Home4GridData, is Home4GridVideoData, is Home4GridSquareData, is Home4GridVideoSquareData -> 1
                        else -> 2
                    }
                }
            }
            secondRecyclerView.adapter = homeAdapter
            firstRecyclerView.layoutManager = ProminentLayoutManager(requireContext())
            firstRecyclerView.adapter = carouselAdapter
            // This runs after the carousel's layout manager and adapter are set, because the
            // attacher reads the pager's adapter when it attaches.
            pagerIndicator.attachToPager(firstRecyclerView, RecyclerViewAttacher())
            imageView.setOnClickListener { navigateTo(HomeFragmentDirections.actionHomeToHistory()) }
            root.findViewById<View>(HomeIds.openSettings).setOnClickListener {
                navigateTo(HomeFragmentDirections.actionHomeToSettings())
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest abandons a list still being handled once a newer one arrives.
                // repeatOnLifecycle cancels collection below STARTED and collects afresh when the
                // fragment starts again.
                viewModel.homeItemsFlow.collectLatest { homeAdapter?.submitList(withPlayers(it)) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.carouselItemsFlow.collectLatest { carouselAdapter?.submitList(withPlayers(it)) }
            }
        }
        // Each collector gets its own coroutine, because a collection suspends until it is
        // cancelled, so chaining two in one launch would never reach the second. The collectors
        // launched here without repeatOnLifecycle run from view creation to view destruction,
        // unless they pause themselves.
        viewLifecycleOwner.lifecycleScope.launch { HomeProStateObserver(this@HomeFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { collectSubscriptions() }
        viewLifecycleOwner.lifecycleScope.launch { collectTrialState() }
        viewLifecycleOwner.lifecycleScope.launch { observeFeatureStates() }
        viewLifecycleOwner.lifecycleScope.launch { observeAnimateDiffState() }
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector and the upload observer below are restarted each time the view
            // returns to STARTED, so their work runs again after the fragment comes back from the
            // background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { FluxVideoTokenCollector(this@HomeFragment).invoke() }
        }
        viewLifecycleOwner.lifecycleScope.launch { collectFluxVideoErrors() }
        viewLifecycleOwner.lifecycleScope.launch { initAvatarListeners() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { observeUploadResponse() }
        }
        viewLifecycleOwner.lifecycleScope.launch { observeAiVideoState() }
        viewLifecycleOwner.lifecycleScope.launch { observeFluxVideoState() }

        // This listener belongs to the fragment, not the view, and is registered again on each
        // view creation. A new listener for the same key replaces the old one, so a result is not
        // handled twice. openPaywall passes this same key in its request.
        setFragmentResultListener(REQUEST_KEY_HOME_PAYWALL, HomePaywallResultListener(this))
        // After a purchase from the AI-profile paywall, the profile kept before it opens
        setFragmentResultListener("REQUEST_KEY_HOME_PAYWALL_AVATAR") { _, bundle ->
            if (bundle.getParcelableCompat("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG", CosplayPaywallResultAction::class.java) is CosplayPaywallResultAction.Purchased) {
                // The work is launched in the view's scope, so it is dropped if the view is
                // destroyed before it finishes.
                viewLifecycleOwner.lifecycleScope.launch { OpenModelAfterPurchase(this@HomeFragment).invoke() }
            }
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // request. While the permission stays ungranted, the request is made again on every view
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            pushPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onResume() {
        super.onResume()
        // A link the app was opened with, or the open Main was handed (the landing screen hands it on as
        // the intent's data), opens the flow its query names, once: the fields are Deeplink's own.
        requireActivity().intent.data?.takeIf { it.isHierarchical }?.let { link ->
            requireActivity().intent.data = null
            // The isHierarchical check above matters because getQueryParameter throws on opaque
            // URIs such as a mailto: link. The intent's data is cleared before the path is read,
            // so a link without a path is dropped as well, and a later resume finds nothing.
            link.getQueryParameter("path")?.let { path ->
                handleDeeplink(Deeplink(path, link.getQueryParameter("op"), link.getQueryParameter("id"), link.getQueryParameter("collection"), link.getQueryParameter("usage_state"), link.getQueryParameter("flow_id")))
            }
        }
        checkListAction().invoke()
    }

    override fun onDestroyView() {
        // The players are created here in withPlayers, so each one must be released here. Only the
        // carousel's top-level video cards are walked; the feed's players are left to the
        // adapter's releaseVideoPlayers.
        homeAdapter?.releaseVideoPlayers()
        carouselAdapter?.currentList?.forEach { (it as? HomeCarouselVideoData)?.player?.release() }
        super.onDestroyView()
    }

    /** Video rows get a muted, looping player the first time they are shown. */
    private fun withPlayers(items: List<BaseAdapterData>?): List<BaseAdapterData>? {
        // Each call builds a separate player, so no two rows ever share one.
        fun player() = ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            volume = 0f
        }
        // Items are changed in place and the same list is returned. Because of the null check, an
        // item emitted again keeps its existing player instead of getting a second one. Lists
        // nested in horizontal and square-list rows are walked recursively, with the square list's
        // nulls dropped first, and a null list returns null.
        items?.forEach { item ->
            when (item) {
                is HomeCarouselVideoData -> if (item.player == null) item.player = player()
                is HomeBannerVideoData -> if (item.player == null) item.player = player()
                is HomeQuickStartData -> if (item.player == null) item.player = player()
                is Home4GridVideoData -> if (item.player == null) item.player = player()
                is Home4GridVideoSquareData -> if (item.player == null) item.player = player()
                is HomeHorizontalItemVideoData -> if (item.player == null) item.player = player()
                is HomeSquareListItemVideoData -> if (item.player == null) item.player = player()
                is HomeListHorizontalData -> withPlayers(item.list)
                is HomeSquareListData -> withPlayers(item.list?.filterNotNull())
                is HomeSquareListBackgroundData -> withPlayers(item.list)
            }
        }
        return items
    }

    /**
     * A row's tap: a section opens its page, the upgrade card the paywall, the feedback row the
     * feedback sheet; an item follows its deeplink.
     */
    fun productClicked(item: Any) {
        // Types not listed here are ignored, so a new row type does nothing on tap until it gets a
        // branch. The three list rows are rebuilt as HomeSectionData from items, falling back to
        // list when items is null.
        when (item) {
            is HomeSectionData -> navigateTo(HomeFragmentDirections.actionHomeToFeatureDetail(item))
            is HomeListHorizontalData -> navigateTo(
                HomeFragmentDirections.actionHomeToFeatureDetail(HomeSectionData(item.id, item.category, item.type, item.title, item.items ?: item.list))
            )
            is HomeSquareListData -> navigateTo(
                HomeFragmentDirections.actionHomeToFeatureDetail(HomeSectionData(item.id, item.category, item.type, item.title, (item.items ?: item.list)?.filterNotNull()))
            )
            is HomeSquareListBackgroundData -> navigateTo(
                HomeFragmentDirections.actionHomeToFeatureDetail(HomeSectionData(item.id, item.category, item.type, item.title, item.items ?: item.list))
            )
            is HomeUpgradePaywallData -> openPaywall(PaywallOrigin.HOME_UPGRADE, null)
            is HomeFeedBackData -> navigateTo(HomeFragmentDirections.dialogFeedbackAction())
            is HomeCarouselData -> itemClicked(item.id, item.text, item.deeplink, item.isPro, "carousel")
            is HomeCarouselVideoData -> itemClicked(item.id, item.text, item.deeplink, item.isPro, "carousel")
            is HomeBannerImageData -> itemClicked(item.id, item.title, item.deeplink, item.isPro, item.id)
            is HomeBannerVideoData -> itemClicked(item.id, item.title, item.deeplink, item.isPro, item.id)
            is HomeQuickStartData -> itemClicked(item.id, item.title, item.deeplink, item.isPro, item.id)
            // A section's "see all" cell opens the whole section
            is Home4GridData -> if (item.isBlurry) {
                navigateTo(HomeFragmentDirections.actionHomeToFeatureDetail(homeAdapter?.findSectionById(item.section)))
            } else {
                // For logging, carousel taps pass "carousel" as the section, and banner and
                // quick-start taps pass their own id. Grid and list cells, like this one, pass the
                // section they belong to.
                itemClicked(item.id, item.text, item.deeplink, item.isPro, item.section)
            }
            is Home4GridSquareData -> itemClicked(item.id, item.text, item.deeplink, item.isPro, item.section)
            is Home4GridVideoData -> itemClicked(item.id, item.text, item.deeplink, item.isPro, item.section)
            is Home4GridVideoSquareData -> itemClicked(item.id, item.text, item.deeplink, item.isPro, item.section)
            is HomeHorizontalItemData -> itemClicked(item.id, item.text, item.deeplink, item.isPro, item.section)
            is HomeHorizontalItemVideoData -> itemClicked(item.id, item.text, item.deeplink, item.isPro, item.section)
            is HomeSquareListItemData -> itemClicked(item.id, item.text, item.deeplink, item.isPro, item.section)
            is HomeSquareListItemVideoData -> itemClicked(item.id, item.text, item.deeplink, item.isPro, item.section)
        }
    }

    /**
     * A creation path (AI avatar, face swap, AI mix, Flux, video) starts its flow, or resumes the
     * creation still waiting for its result; any other item is an effect: free items and pro users
     * open the effects editor, other pro items the paywall first.
     */
    private fun itemClicked(id: String?, title: String?, deeplink: Deeplink?, isPro: Boolean, section: String?) {
        // The logged position is the index of the first feed row with the same id, as text. An
        // item found only in the carousel gives "-1", and a missing adapter gives "null", because
        // toString runs on the nullable result.
        viewModel.homeEventHandler.logHomeSelected(id, section, homeAdapter?.currentList?.indexOfFirst { it.id == id }.toString())
        // Page path and collection are set before any navigation, so the flow that follows can log
        // them. A null deeplink clears both.
        viewModel.homeEventHandler.eventLogger.pagePath = deeplink?.path
        viewModel.homeEventHandler.eventLogger.collection = deeplink?.collection
        // A null deeplink makes every test false, so such an item falls through to the effect
        // branch with its own id.
        if (deeplink?.path in CREATION_PATHS || deeplink?.path == "fluxVideo" || deeplink?.path == "animateDiff") {
            // While the view model is not idle, a tap on any creation path goes to
            // navigateUploadIfCan with the tapped collection rather than starting a new flow.
            if (!viewModel.isIdle) {
                viewModel.navigateUploadIfCan(deeplink?.collection)
            } else if (deeplink?.path == "aiAvatar") {
                // Only aiAvatar goes through checkAiProfileifExist, launched in the view's scope;
                // every other creation path goes straight to handleDeeplink.
                viewLifecycleOwner.lifecycleScope.launch { checkAiProfileifExist(deeplink) }
            } else {
                deeplink?.let { handleDeeplink(it) }
            }
            return
        }
        // A deeplink id wins over the item id: an item "a" whose deeplink carries id "b" opens
        // model "b".
        viewModel.modelId = deeplink?.id ?: id
        viewModel.modelTitle = title
        // A proStateFlow value of null counts as not pro, so until the state is known, pro items
        // go to the paywall.
        if (!isPro || viewModel.proStateFlow.value == true) {
            navigateTo(HomeFragmentDirections.actionHomeToMelrivanEditNav(AiEffectContainerFragmentRequest("REQUEST_KEY_OPEN_AI_EFFECT", viewModel.modelId)))
        } else {
            openPaywall(PaywallOrigin.HOME_ITEM, deeplink?.path)
        }
    }

    /** The flow a creation deeplink names; a missing path is the AI-avatar one. */
    fun handleDeeplink(deeplink: Deeplink) {
        // Only the path gets a default; collection, usage state and flow id pass through as they
        // are, null included.
        val path = deeplink.path ?: "aiAvatar"
        // The flow id picks the first screen. Sample flows start at the steps screen, skin and
        // gender flows at their selector, and the video flow at the video step, which alone takes
        // no usage state.
        when (FlowType.mapFromRef(deeplink.flow_id)) {
            FlowType.SAMPLE, FlowType.SAMPLE_MULTI, FlowType.IMAGE_SAMPLE_MULTI ->
                navigateTo(HomeFragmentDirections.actionHomeToStepsRemained(path, deeplink.collection, deeplink.usage_state, deeplink.flow_id))
            FlowType.SKIN_SAMPLE ->
                navigateTo(HomeFragmentDirections.actionHomeToSelectSkin(path, deeplink.collection, deeplink.usage_state, deeplink.flow_id))
            FlowType.GENDER_SKIN_SAMPLE, FlowType.GENDER_SAMPLE ->
                navigateTo(HomeFragmentDirections.actionHomeToSelectGender(path, deeplink.collection, deeplink.usage_state, deeplink.flow_id))
            FlowType.VIDEO_SAMPLE ->
                navigateTo(HomeFragmentDirections.actionHomeToStepVideo(path, deeplink.collection, deeplink.flow_id))
        }
    }

    /** The weekly/yearly paywall (the reminder one for reviewers); its result comes back to Home. */
    private fun openPaywall(origin: PaywallOrigin, path: String?) {
        // The reviewer flag is read once for the paywall id and once for its type, so the two
        // match. The tapped item's path becomes the paywall path type, and it is null for the
        // upgrade card and the trial dialog.
        val request = PaywallManagerFragmentRequest(
            REQUEST_KEY_HOME_PAYWALL,
            if (UserPreferences.isEnabled()) PaywallID.REMINDER else PaywallID.WEEKLY_YEARLY_WITH_TOGGLE,
            origin,
            PaywallPathType.mapFromPath(path),
            if (UserPreferences.isEnabled()) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY,
            PaywallUiData.Default(PaywallCoverImage.Default, true),
            null,
            null
        )
        navigateTo(HomeFragmentDirections.actionHomeToPaywall(request))
    }

    /** The paywall has closed: the feed follows the pro state the purchase may have changed. */
    fun onPaywallResult() {
        // The list itself is unchanged, so submitList would find no difference;
        // notifyDataSetChanged rebinds every row so each one redraws from current state.
        homeAdapter?.notifyDataSetChanged()
    }

    /** Reuses an AI profile: the upload starts from its stored model with the current subscription. */
    suspend fun openModelIdScreen(data: OpenModelIdData) {
        // first() takes the first value the subscriptions flow gives and then stops collecting, so
        // this suspends until that flow emits.
        val subscription = PayBoxInstance.subscriptionsFlow.first()
        // The stored upload argument is copied with the current product and invoice token, the
        // tapped collection, the saved selections for its gender type (null when there are none)
        // and the model id from the stored upload response. Every other field is kept from the
        // stored copy.
        val uploadArg = data.entity.uploadArgument.copy(
            productType = subscription.productId,
            invoiceToken = subscription.invoiceToken,
            collection_id = data.collection,
            galbeRioSelections = viewModel.loadSelections(requireContext(), data.collection, data.entity.uploadArgument.genderType)?.toList(),
            galbeRioCollection = viewModel.loadCollection(requireContext(), data.path, data.collection),
            modelId = data.entity.uploadUrlResponse?.model_id,
        ).toUploadArgBase()
        navigateTo(HomeFragmentDirections.actionHomeToUploadNav(uploadArg, null))
    }

    /** A tap while another creation is still running: a dialog asks to wait for it. */
    fun showError() {
        waitingDialog?.dismiss()
        // The dialog's only button action comes from differentClickedAction, which is given the
        // dialog itself; there is no second button.
        waitingDialog = ConnectionDialog(requireContext()).also { dialog ->
            dialog.show(
                CustomAlertDialogData(
                    getString(StringResources.were_creating_your_pack),
                    getString(StringResources.wait_for_image_to_ready),
                    getString(StringResources.daily_limit_btn),
                    null,
                ),
                differentClickedAction(dialog),
                null,
            )
        }
    }

    fun homeViewModel() = viewModel

    /** The trial dialog's state, kept in the view model so the dialog shows once. */
    fun trialState() = viewModel

    /** Only a user on a free trial is offered the full plan: the trial collector starts once the subscription is a trial. */
    internal suspend fun trialStateCollector(fragment: HomeFragment) {
        // first with a predicate suspends until a Verified subscription in TRIAL status arrives,
        // then stops collecting. If none ever arrives, this waits until its scope is cancelled.
        viewModel.subscriptionData.first { it is SubscriptionData.Verified && it.subStatusType == SubStatusType.TRIAL }
        // The flag is checked after the wait rather than before it, so it reflects a showing that
        // happened during the wait.
        if (!trialState().isTrialDialogShown) fragment.collectTrialSubscriptions()
    }

    companion object {
        /**
         * openPaywall's requests carry this key and the listener in onViewCreated hears it, so the
         * two must stay equal.
         */
        const val REQUEST_KEY_HOME_PAYWALL = "REQUEST_KEY_HOME_PAYWALL"

        /** The trial offer: the full plan through Home's paywall, or not now. */
        fun showTrialDialog(fragment: HomeFragment) = ConnectionDialog(fragment.requireContext()).let { dialog ->
            dialog.show(
                CustomAlertDialogData(
                    fragment.getString(StringResources.go_beyond_trial_experience),
                    fragment.getString(StringResources.go_beyond_trial_experience_exp),
                    fragment.getString(StringResources.upgrade_now),
                    fragment.getString(StringResources.not_now),
                ),
                { dialog.dismiss(); fragment.openPaywall(PaywallOrigin.HOME, null) },
                { dialog.dismiss() },
            )
        }
        /**
         * These paths start a creation flow. itemClicked also matches fluxVideo and animateDiff on
         * their own and treats them the same way.
         */
        private val CREATION_PATHS = listOf("aiAvatar", "galbeRioRoop", "wellaRia", "flux", "zalreRio")
    }
}
