/*
 * Shows the result images in a carousel that snaps to one image at a time. It opens at the image
 * chosen in the list and offers save, share, 4K save, tag copy and a promotions grid. It shares
 * the result list's view model, scoped to the result nav graph, and reads items, pageIndex,
 * sharedPath, genderType and the create-video flow state from it. Paywalls are opened by
 * navigation with a request key. Fragment result listeners registered in onViewCreated pick up a
 * Purchased result and go on to the 4K save, the video upload or the AI-profile check. Helper
 * callbacks, runnables and coroutines are built with this fragment and call back into its public
 * methods.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.PagerSnapHelper
import carousel.adapter.CarouselImageAdapter
import cosplay.ai.aiavatars.result.resultlist.ResultListViewModel
import cosplay.ai.share.main.BitmapViewModel
import cosplay.ai.uimodule.carouselimages.Image
import cosplay.ai.uimodule.carouselimages.ProminentLayoutManager
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import app.resources4.ViewIds
import app.userprefs.UserPreferences
import databinding.FragmentResultDetailBinding
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import androidx.lifecycle.lifecycleScope
import com.elvalia.payboxlib.PayBoxInstance
import com.elvalia.payboxlib.api.subs.datasource.local.SubStatusType
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import cosplay.ai.common.data.Deeplink
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverVideo
import products.ProductRepository
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources4.DrawableResources
import app.resources4.StringResources
import app.remoteconfig.RemoteConfigViewModel
import com.google.gson.Gson
import cosplay.ai.aiavatars.common.data.model.common.OpenModelIdData
import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.result.model.BottomSheetGridSelectorDataHolder
import cosplay.ai.aiavatars.result.resultdetail.model.CreateVideoFlowState
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentResultData
import cosplay.ai.core.extensions.readAsset
import cosplay.ai.uimodule.bottomsheetgrid.data.BottomSheetGridSelectorData
import cosplay.ai.uimodule.bottomsheetprofile.BottomSheetProfileSelectorDialog
import kotlinx.coroutines.flow.firstOrNull

class ResultDetailFragmentAll : Hilt_ResultDetailFragmentAll<FragmentResultDetailBinding, ResultListViewModel>()
{
    /**
     * When isEnabled() is true, check4kAvailable opens the reviewer paywall type with the REMINDER
     * id instead of the weekly/yearly type with the upgrade-quality yearly id.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var subsInfoListProvider: ProductRepository

    /** The result list's view model: the detail shows its images from the one the list opened. */
    override val viewModel: ResultListViewModel by hiltNavGraphViewModels(ViewIds.result_nav)

    /**
     * Set in onViewCreated, so using it earlier throws; the 4K save state and the save observer
     * both depend on it.
     */
    lateinit var bitmapViewModel: BitmapViewModel

    /**
     * At most one dialog is kept: showCreatingPackDialog dismisses the old one before replacing
     * it, and onDestroy dismisses and clears it.
     */
    private var connectionDialog: ConnectionDialog? = null

    internal var profileSelectorDialog: BottomSheetProfileSelectorDialog? = null

    override fun inflateBinding() = FragmentResultDetailBinding.inflate(layoutInflater)

    /**
     * Null when pageIndex is outside items, for example on an empty list, so every button handler
     * below then does nothing.
     */
    private val currentItem get() = viewModel.items.getOrNull(viewModel.pageIndex)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The owner is this fragment, not the nav graph, so this view model lives only as long as
        // this detail screen.
        bitmapViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application))[BitmapViewModel::class.java]
        // With no binding, the whole setup is skipped, including the result listeners registered
        // further down.
        val binding = binding ?: return
        // The layout manager and snap helper sit in Ref holders, so the scroll listener and the
        // centring runnable both reach the same instances.
        val layoutManager = Ref.ObjectRef<ProminentLayoutManager>().apply { element = ProminentLayoutManager(requireContext()) }
        val snapHelper = Ref.ObjectRef<androidx.recyclerview.widget.SnapHelper>().apply { element = PagerSnapHelper() }
        binding.recyclerView.layoutManager = layoutManager.element
        // Each image at its "WxH" size (a square when the result has none), with its video button and its weights.
        val images = viewModel.items.mapNotNull { item ->
            val size = item.dimension?.split("x")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 2 } ?: listOf(1, 1)
            // Results without a url are left out of the carousel entirely.
            item.url?.let { Image(it, size[0], size[1], false, false, item.weights, null, null) }
        }
        // The adapter gets its own ArrayList copy; the third flag is true as soon as any one image
        // carries weights.
        binding.recyclerView.adapter = CarouselImageAdapter(ArrayList(images), false, images.any { it.weights != null }, InitViewImageCallback(this))
        snapHelper.element.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(CarouselScrollListener(snapHelper, layoutManager, this))
        // Jumps without animation to the page opened from the list before the first layout.
        binding.recyclerView.scrollToPosition(viewModel.pageIndex)
        // Centres the opened image once it is laid out (the offset's sign flips with the layout direction).
        binding.recyclerView.post(CarouselScrollRunnable(binding.recyclerView, layoutManager, this, snapHelper, binding.recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR))
        // Shown 1-based: pageIndex 2 with 5 items fills the "of" string with "3" and "5".
        binding.pageIndicator.text = getString(StringResources.of, (viewModel.pageIndex + 1).toString(), viewModel.items.size.toString())

        binding.backButton.setOnClickListener(ShareBackClickListener(this, 0))
        // The pack's hashtags (the list keeps its collection's tag text as sharedPath); a tap copies them.
        viewModel.sharedPath?.let { binding.tagText.text = it; binding.tagText.show() }
        binding.tagText.setOnClickListener(TagCopyClickListener(this, binding))
        // Save and share act on the page currently held in pageIndex, not on the page that was
        // first opened.
        binding.saveToPhotos.setOnClickListener { currentItem?.url?.let { saveImage(it) } }
        binding.shareButton.setOnClickListener { currentItem?.url?.let { shareImage(it) } }
        binding.saveToPhotos4k.setOnClickListener {
            val item = currentItem ?: return@setOnClickListener
            // A null avatarID is passed as an empty string; the coroutine is tied to the view, so
            // leaving the screen cancels the save.
            viewLifecycleOwner.lifecycleScope.launch { onSave4k(item.url ?: return@launch, item.avatarID ?: "", viewModel.pageIndex) }
        }
        // Each new state is handed to a freshly built ListenSaverCallback, which is invoked at
        // once.
        bitmapViewModel.state.observe(viewLifecycleOwner) { ListenSaverCallback(this)(it) }
        // The 4K status, the create-video flow and the subscription status are each collected in
        // their own coroutine until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { FourKStatusObserver(this@ResultDetailFragmentAll).run() }
        viewLifecycleOwner.lifecycleScope.launch { observeCreateVideoFlow() }
        viewLifecycleOwner.lifecycleScope.launch { SubscriptionsObserver(this@ResultDetailFragmentAll).run() }
        // A purchase on the resubscribe or the 4K paywall goes on to the 4K save of the image shown.
        for (key in listOf("RESULT_DETAIL_EXPORT_OPEN_PAYWALL_RESUB_YEARLY", "RESULT_DETAIL_OPEN_4K_PAYWALL")) setFragmentResultListener(key) { _, result ->
            val item = currentItem ?: return@setFragmentResultListener
            // Any result other than Purchased is ignored; the item used is the one on screen when
            // the result arrives.
            if (result.get("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG") == CosplayPaywallResultAction.Purchased) check4kAvailable(item.avatarID ?: "", item.url ?: return@setFragmentResultListener)
        }
        // A purchase on the video paywall goes on to the upload of the image it was opened for, as a credit does.
        setFragmentResultListener("RESULT_DETAIL_FLUX_VIDEO_PAYWALL") { _, result ->
            val shown = viewModel.createVideoFlowState.value as? CreateVideoFlowState.PaywallShown ?: return@setFragmentResultListener
            // Only acts while the state is still PaywallShown; it puts ShowPaywall back with the
            // same file path, and any other state drops the result.
            if (result.get("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG") == CosplayPaywallResultAction.Purchased) viewModel.createVideoFlowState.value = CreateVideoFlowState.ShowPaywall(shown.filePath)
        }
        // A confirmed crop goes on as an image in range does.
        setFragmentResultListener("RESULT_BUNDLE_STEP_FACE_CROP") { key, result ->
            (result.get(key) as? StepCropFragmentResultData.Success)?.let { viewModel.createVideoFlowState.value = CreateVideoFlowState.ShowPaywall(it.selectedPicture.filePath) }
        }
        // The promotions grid: a pick goes on to the AI-profile sheet or its link's flow; the expanded sheet shows the AI description.
        binding.bottomSheetGrid.setData(promotions(), ResultDetailSheetCallback(this), ShowAiProfileBottomSheetCallback(this))
        // The AI-profile paywall: a purchase keeps the pending model, and the upload opens with it.
        setFragmentResultListener("RESULT_DETAIL_EXPORT_AI_AVATAR_PROFILE") { _, bundle ->
            viewModel.exportProfile(requireActivity(), bundle)
            // exportProfile runs synchronously first, then the subscription check runs on the
            // view's lifecycle scope.
            viewLifecycleOwner.lifecycleScope.launch { OpenModelSubscriptionCheck(this@ResultDetailFragmentAll).run() }
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the fragment's
        // window.
        connectionDialog?.dismiss()
        connectionDialog = null
        super.onDestroy()
    }

    fun saveImage(url: String) {
        // viewLifecycleOwner throws if the view does not exist, so this must only be called while
        // the view is shown.
        viewLifecycleOwner.lifecycleScope.launch { SaveImageCoroutine(this@ResultDetailFragmentAll, url).run() }
    }

    fun shareImage(url: String) {
        viewLifecycleOwner.lifecycleScope.launch { ShareImageCoroutine(this@ResultDetailFragmentAll, url).run() }
    }

    /**
     * Suspends the caller until SavedCoroutine has finished.
     */
    suspend fun saved() = SavedCoroutine(this).run()

    /**
     * Does nothing once the binding is gone; setProBadgeVisible below works the same way.
     */
    fun setUnlockVisible(visible: Boolean) { binding?.unlock?.isVisible = visible }

    fun setProBadgeVisible(visible: Boolean) { binding?.proBadge?.isVisible = visible }

    /** Shows the 4K state: loading shows the overlay, a text shows in the snackbar for a moment, null hides both. */
    fun updateSnackbar(text: String?, loading: Boolean?) {
        val binding = binding ?: return
        // Both null and false hide the loading overlay.
        if (loading == true) binding.loadingLayout.show() else binding.loadingLayout.hide()
        if (text != null) {
            binding.snackbar.text = text
            binding.snackbar.show()
            // Each shown text schedules its own hide on the root view 1500 ms later; a null text
            // leaves the snackbar as it is.
            binding.root.postDelayed(SnackbarDismissRunnable(this), 1500)
        }
    }

    /** Another pack is still being made: the user waits for it before a video starts. */
    fun showCreatingPackDialog() {
        // Dismisses any earlier dialog first, so only one creating-pack dialog is on screen.
        connectionDialog?.dismiss()
        connectionDialog = ConnectionDialog(requireContext()).apply {
            // Inside apply, this is the dialog itself, so UploadFailedDismissAction is given the
            // dialog rather than the fragment.
            show(
                CustomAlertDialogData(
                    getString(StringResources.were_creating_your_pack),
                    getString(StringResources.wait_for_image_to_ready),
                    getString(StringResources.daily_limit_btn),
                    null
                ),
                UploadFailedDismissAction(this),
                null
            )
        }
    }

    /** No video credit to spend: the video paywall sells one; the saved image waits in the view model's state. */
    fun openFluxVideoPaywall() = navigateTo(
        ResultDetailFragmentDirections.actionFragmentResultDetailToPaywall(
            PaywallManagerFragmentRequest(
                "RESULT_DETAIL_FLUX_VIDEO_PAYWALL", PaywallID.RESULT_FLUX_VIDEO, PaywallOrigin.DETAIL_CREATE_VIDEO,
                PaywallPathType.PATH_FLUX_VIDEO, PaywallType.PAYWALL_CONSUMABLE_VIDEO,
                PaywallUiData.CustomConsumableVideo(
                    StringResources.animated_ai_video, StringResources.take_your_photos_to_the_next_level,
                    PaywallCoverImage.Default, PaywallCoverVideo.Resource(cosplay.ai.home.ResourceIds.paywallvideo)
                ),
                null, null
            )
        )
    )

    /** A promoted pack's link starts that pack's steps from its first one. */
    fun openDeeplink(deeplink: Deeplink) = navigateTo(
        ResultDetailFragmentDirections.ActionResultDetailToSelectGender(deeplink.path ?: "aiAvatar", deeplink.collection, deeplink.usage_state, deeplink.flow_id)
    )

    /**
     * The promotions for this pack's path: remote config "result_promotions", else the bundled
     * result_promotions.json; each tile's sample is under the holder's baseUrl.
     */
    private fun promotions(): MutableList<BottomSheetGridSelectorData> {
        // A failing or empty remote value falls back to the bundled asset.
        val json = runCatching { RemoteConfigViewModel.getRemoteString("result_promotions") }.getOrNull()?.ifEmpty { null }
            ?: requireContext().readAsset("result_promotions.json")
        // Unparsable JSON leaves the holder null, which gives an empty promotions list.
        val holder = runCatching { Gson().fromJson(json, BottomSheetGridSelectorDataHolder::class.java) }.getOrNull()
        // The section follows the pack's path; any path other than the three named here gets the
        // galbeRio list.
        val items = when (viewModel.genderType) {
            "aiAvatar" -> holder?.aiAvatar
            "wellaRia" -> holder?.wellaRia
            "flux" -> holder?.flux
            else -> holder?.galbeRio
        }
        // Each tile's id is its position as text ("0", "1", …), and each item is changed in place
        // to carry the holder's baseUrl.
        return items.orEmpty().mapIndexed { index, item -> BottomSheetGridSelectorData(index.toString(), item.apply { baseUrl = holder?.baseUrl }) }.toMutableList()
    }

    /** A new pack of the promoted collection from the earlier pack's AI profile: its upload arguments with this purchase and the model id. */
    suspend fun navigateToUpload(openModel: OpenModelIdData) {
        // firstOrNull returns null if the flow ends without emitting; productType and invoiceToken
        // then stay null.
        val subscription = PayBoxInstance.subscriptionsFlow.firstOrNull()
        // copy keeps every other field of the earlier pack's upload arguments as it was.
        val uploadArgs = openModel.entity.uploadArgument.copy(
            productType = subscription?.productId,
            invoiceToken = subscription?.invoiceToken,
            collection_id = openModel.collection,
            galbeRioSelections = viewModel.loadGalbeRioSelections(requireContext(), openModel.collection, openModel.entity.uploadArgument.genderType)?.toList(),
            galbeRioCollection = viewModel.loadGalbeRioCollection(requireContext(), openModel.path, openModel.collection),
            modelId = openModel.entity.uploadUrlResponse?.model_id
        )
        // Navigates with the base form of the upload arguments.
        navigateTo(ResultDetailFragmentDirections.ActionResultDetailToUploadNav(uploadArgs.toUploadArgBase()))
    }

    /**
     * A subscriber gets the 4K image at once; anyone else gets the 4K paywall, whose purchase
     * result comes back here through the listener in onViewCreated.
     */
    fun check4kAvailable(avatarID: String, url: String)
    {
        // Uses the fragment's own lifecycle scope, not the view's, so the work can continue while
        // the view is being recreated.
        lifecycleScope.launch {
            // first() suspends until the subscription flow emits a value.
            val subscriptionDataValue = PayBoxInstance.subscriptionsFlow.first()
            // Subscribers outside of a trial get the 4K image directly, everyone else sees the paywall.
            val isSubscription = subscriptionDataValue.isValidSubscription && subscriptionDataValue is SubscriptionData.Verified &&
                    subscriptionDataValue.subStatusType != SubStatusType.TRIAL

            if (isSubscription)
            {
                // Logging and the 4K request run on the IO dispatcher, off the main thread.
                withContext(Dispatchers.IO)
                {
                    // "app_convert" is always logged before "appSave"; the save event carries the
                    // source "superImg" and the avatar id.
                    viewModel.eventTracker.userEventData.logEvent(null, "app_convert")

                    val data = Bundle().also {
                        it.putString("src", "superImg")
                        it.putString("itemId", avatarID)
                    }
                    viewModel.eventTracker.userEventData.logEvent(data, "appSave")

                    viewModel.get4kImage(
                        activity = requireActivity(),
                        app_id = requireContext().getSafePackageName(),
                        url = url,
                        correlation = viewModel.originalUrl ?: ""
                    )
                }
            }
            else
            {
                // The paywall path comes from the pack's genderType string.
                val paywallPathType = PaywallPathType.mapFromPath(viewModel.genderType)
                val testType = if (userPreferences.isEnabled()) PaywallType.PAYWALL_REVIEWER else PaywallType.PAYWALL_WEEKLY_YEARLY
                val yearlyType = if (userPreferences.isEnabled()) PaywallID.REMINDER else PaywallID.UPGRADE_QUALITY_YEARLY
                val origin = PaywallOrigin.HD_CLICKED
                // The cover is loaded from sessionTag, with a placeholder drawable shown while it
                // loads or if it fails.
                val sheetConfig = PaywallUiData.Custom(
                    headerId = StringResources.create_like_pro,
                    subtitleId = StringResources.unlock_all_exp,
                    buttonTextId = StringResources.btn_continue,
                    paywallCoverImage = PaywallCoverImage.URL(viewModel.sessionTag, DrawableResources.paywall_place_holder),
                    isWeeklyTrial = false
                )

                // This request key matches one of the two keys in onViewCreated whose Purchased
                // result calls this method again.
                val request = PaywallManagerFragmentRequest(
                    requestKey = "RESULT_DETAIL_OPEN_4K_PAYWALL",
                    paywallID = yearlyType,
                    paywallOrigin = origin,
                    paywallPathType = paywallPathType,
                    paywallType = testType,
                    paywallUiData = sheetConfig,
                    null,
                    null,
                )

                // If no navigation listener is attached, the paywall is not opened.
                navigationListener?.navigate(ResultDetailFragmentDirections.actionFragmentResultDetailToPaywall(request), null)
            }
        }
    }

    internal fun openDeeplinkOnContinue(deeplink: Deeplink) {
        // Passes the link unchanged to openDeeplink.
        openDeeplink(deeplink)
    }

    internal fun showCreatingPackDialogOnContinue() {
        // Shows the same creating-pack dialog as showCreatingPackDialog.
        showCreatingPackDialog()
    }
}
