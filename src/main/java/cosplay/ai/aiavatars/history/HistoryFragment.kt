/*
 * Shows the user's history of generated results and animated items, and sends each tapped entry to
 * the results, video share, step video or upload screen depending on which data it carries.
 * onViewCreated builds the adapter first, then wires the toolbar, the empty placeholder and the
 * list, and launches collectors on the view model's item, empty-state and refresh flows and on the
 * activity's navigation results. A once-a-minute list check also starts there, and onDestroyView
 * cancels it. Each navigation started by the shown methods, and the back press, first calls
 * releasePlayers on the adapter so its media players are released before the screen changes.
 */
package cosplay.ai.aiavatars.history

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import cosplay.ai.aiavatars.common.data.model.common.toUploadArgBase
import cosplay.ai.aiavatars.common.data.model.navigation.ResultNavigationData
import cosplay.ai.aiavatars.common.data.model.result.GalbeRioSelectionList
import cosplay.ai.aiavatars.history.adapter.HistoryAdapter
import cosplay.ai.aiavatars.history.adapter.HistoryAdapterData
import cosplay.ai.aiavatars.history.adapter.HistoryAnimatedDiffData
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.core.extensions.launchPeriodicAsync
import cosplay.ai.uimodule.bottomsheet.BottomSheetSelectorDialog
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar
import cosplay.ai.uimodule.toolbar.StandardToolbarData
import dagger.hilt.android.AndroidEntryPoint
import databinding.HistoryBinding
import app.resources3.ActivityHomeViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation.NavigationResult

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment<HistoryBinding, HistoryViewModel>() {

    /**
     * Scoped to the host activity, so its navigationResult is shared with other screens; results
     * from the upload flow arrive here.
     */
    val activityViewModel: ActivityHomeViewModel by activityViewModels()
    fun viewModel() = historyViewModel
    /**
     * Returns the same instance as viewModel(), so the base class and this fragment work on one
     * view model.
     */
    override val viewModel get() = historyViewModel

    val historyViewModel: HistoryViewModel by viewModels()
    /**
     * Handle of the periodic list check started in onViewCreated; onDestroyView cancels it.
     */
    var checkJob: Deferred<Unit>? = null
    /**
     * Null until onViewCreated creates it, so the adapter?. calls made earlier do nothing.
     */
    var adapter: HistoryAdapter? = null

    var sourceRoute: String? = null

    override fun inflateBinding(): HistoryBinding {
        return HistoryBinding.inflate(layoutInflater)
    }

    /**
     * Copies the item's route, gender, skin and collection into the event provider before
     * navigating. An item with resultUiData opens the results screen, and one without it goes back
     * to the upload flow with its correlation id.
     */
    fun openHistoryItem(data: HistoryAdapterData) {
        viewModel().eventHelper.eventProvider.run {
            pagePath = data.uploadArgument.route
            gender = data.uploadArgument.genderType
            skin = data.uploadArgument.skinType
            collection = data.uploadArgument.collection_id
        }
        val resultUiData = data.resultUiData
        if (resultUiData != null) {
            adapter?.releasePlayers()
            // A null id or gender becomes "". The image count is a string, and a null imageList
            // gives "null" through the safe call and toString(), while 3 images give "3".
            val resultNavigationData = ResultNavigationData(
                resultUiData,
                data.id ?: "",
                data.productType,
                data.uploadArgument.imageList?.size.toString(),
                GalbeRioSelectionList(data.uploadArgument.galbeRioSelections),
                data.uploadArgument.genderType ?: "",
                data.uploadArgument.galbeRioCollection?.tag_text,
                data.uploadArgument.galbeRioCollection?.paywall_asset,
                data.uploadArgument.route,
                data.uploadArgument.galbeRioCollection?.title,
                data.uploadArgument.collection_id,
                data.uploadArgument.galbeRioCollection?.result_group,
                null,
                data.uploadArgument.imageListMulti,
                data.uploadArgument.galbeRioCollection?.share_type
            )
            navigationListener?.navigate(
                ActionHistoryToResults(resultNavigationData), null
            )
        } else {
            adapter?.releasePlayers()
            navigationListener?.navigate(
                ActionHistoryToUploadNav(
                    data.uploadArgument.toUploadArgBase(),
                    data.correlation_id
                ), null)
        }
    }

    /**
     * Checks resultUiData, then the generation result data, then exceptionType, and the first one
     * present decides the screen. The collection in the event provider is set to null for animated
     * items.
     */
    fun openAnimatedItem(data: HistoryAnimatedDiffData) {
        viewModel().eventHelper.eventProvider.run {
            pagePath = data.uploadArgument?.route
            gender = data.uploadArgument?.genderType
            skin = data.uploadArgument?.skinType
            collection = null
        }

        if (data.resultUiData != null) {
            adapter?.releasePlayers()
            navigationListener?.navigate(ActionHistoryToVideoShare(data.url), null)
        } else if (data.zalreRioGenerationResultData != null) {
            // else → zalreRioGenerationResultData var
            adapter?.releasePlayers()
            navigationListener?.navigate(ActionHistoryToVideoShare(data.url), null)
        } else {
            adapter?.releasePlayers()
            // A failed item is logged with its error type, then reopens the step video screen,
            // using route "fluxVideo" when the upload argument has no route.
            val exceptionType = data.exceptionType
            if (exceptionType != null) {
                // else → exceptionType var
                viewModel().eventHelper.logEvent(
                    "fluxVideoHistoryErrorOpen",
                    bundleOf("errorType" to exceptionType)
                )

                navigationListener?.navigate(ActionHistoryToStepVideo(
                    data.uploadArgument?.route?: "fluxVideo",
                    data.uploadArgument?.collection_id,
                    data.uploadArgument?.flowType), null)
            } else {
                // ne var upload et
                navigationListener?.navigate(ActionHistoryToUploadNav(
                    data.uploadArgument,
                    data.correlation_id), null)
            }
        }
    }

    /**
     * Right toolbar icon: releases players and opens settings.
     */
    val toolbarCallback = object : StandardCustomToolbar.ToolbarClickListener {
        override fun onClick() {
            adapter?.releasePlayers()
            navigationListener?.navigate(ActionOnlyNavDirections(R.id.action_history_to_settings), null)
        }
    }

    /** The options sheet of a history item (details, delete or discard), filled by BottomSheetSetup. */
    fun showBottomSheet(isResultGot: Boolean, correlationId: String?, itemData: Any?) {
        // A new dialog is built on each call from requireContext(), so this needs the fragment to
        // be attached.
        BottomSheetSelectorDialog(requireContext()).configure(BottomSheetSetup(isResultGot, this, itemData, correlationId))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback goes away with the
        // fragment. Being enabled from the start, it always takes the back press, releasing
        // players before popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    adapter?.releasePlayers()
                    findNavController().popBackStack()
                }
            })
    }

    override fun onDestroyView() {
        // The periodic job runs in its own CoroutineScope, not tied to the view, so without this
        // it would keep calling requireActivity() after the view is gone.
        checkJob?.cancel(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs the list check again each time the screen comes back to the foreground, besides the
        // minute timer.
        viewModel().checkListImmediate(requireActivity().application.getSafePackageName())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, including returns from the back stack.
        viewModel().eventHelper.logEvent("historyOpen", null)

        // A tap opens the item; the delete button opens the options sheet (ResultClickHandler).
        adapter = HistoryAdapter(ResultClickHandler(this))

        binding?.run {
            customToolbar.setToolbar(
                StandardToolbarData(
                    title = getString(StringResources.history),
                    isTitleCenter = true,
                    toolbarLeftIconClick = toolbarListener,
                    toolbarRightIconClick = toolbarCallback
                )
            )
        }

        binding?.run {
            Glide.with(requireContext())
                .load(R.drawable.history_placeholder)
                .fitCenter()
                .into(emptyImage)
        }

        viewModel()?.run {
            adapter = adapter
        }

        binding?.run {
            with(historyRv) {
                layoutManager = LinearLayoutManager(requireContext())
                // Qualified because inside with(historyRv) a plain adapter names the
                // RecyclerView's own adapter.
                adapter = this@HistoryFragment.adapter
            }
        }

        lifecycleScope.launch {
            // Collects only while the fragment is at least STARTED, and starts collecting again
            // each time it returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                activityViewModel.navigationResult.collectLatest { result ->
                    if (result is NavigationResult.UploadToResult) {
                        // Results that are not ResultNavigationData are ignored, but they are
                        // still cleared below.
                        val data = result.data as? ResultNavigationData
                        if (data != null) {
                            // An "zalreRio" result goes to the video share screen using the
                            // first content item's video_url; if content is empty or missing, a
                            // null url is passed.
                            if (data.pathType == "zalreRio") {
                                adapter?.releasePlayers()
                                navigationListener?.navigate(
                                    ActionHistoryToVideoShare(data.zalreRioGenerationResultData?.content?.getOrNull(
                                        0
                                    )?.video_url), null)
                            } else {
                                adapter?.releasePlayers()
                                navigationListener?.navigate(
                                    ActionHistoryToResults(data), null)
                            }
                        }

                        // Cleared after handling so the same result is not acted on again when
                        // collection restarts on the next STARTED.
                        activityViewModel.navigationResult.value = null
                    }
                }
            }
        }
        lifecycleScope.launch { observeHistoryEvents() }
        lifecycleScope.launch {
            // collectLatest hands the newest list to the adapter's submitList each time the view
            // model emits.
            viewModel().historyItems.collectLatest { items ->
                adapter?.submitList(items)
            }
        }
        lifecycleScope.launch {
            // The empty group is shown only while the view model reports no items.
            viewModel().isEmpty.collectLatest { isEmpty ->
                binding?.gpEmpty?.isVisible = isEmpty
            }
        }
        lifecycleScope.launch {
            // Each refreshList emission triggers a full fetch.
            viewModel().refreshList.collectLatest {
                viewModel().fetchAll()
            }
        }

        // Re-checks the history list once a minute
        checkJob = CoroutineScope(Dispatchers.Default).launchPeriodicAsync(
            TimeUnit.MINUTES.toMillis(1)
        ) {
            // Runs on Dispatchers.Default every minute, with the package name read fresh on each
            // run.
            viewModel().checkListImmediate(requireActivity().application.getSafePackageName())
        }

        // First load when the view is created: the video list with the context, then the full
        // history.
        viewModel().fetchAllVideoList(requireContext())
        viewModel().fetchAll()
    }

    companion object {
        const val defaultCode = 0
    }
}
