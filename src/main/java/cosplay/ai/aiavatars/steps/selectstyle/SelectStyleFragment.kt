/*
 * Shows the style-picking step: it loads a style catalogue from remote config or a bundled asset,
 * filters it by the gender and skin type in the navigation argument, and lists the styles with a
 * muted looping video each. The selection count held in the view model picks the product tier from
 * the paywall view model's product list, both for the price on the continue button and for the
 * purchase on tap. Paywall flows collected for the view's lifetime refresh the buttons and hide
 * the loading layer. Every style's player is created in onViewCreated, paused in onPause and
 * released on back press and in onDestroyView.
 */
package cosplay.ai.aiavatars.steps.selectstyle

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson

import cosplay.ai.aiavatars.common.data.model.galberio.requestanimatediff.AnimateDiffSelectionLocalHolder
import cosplay.ai.aiavatars.steps.selectgender.adapter.GenderTypeHeaderData
import cosplay.ai.aiavatars.steps.selectstyle.adapter.SelectStyleData
import cosplay.ai.aiavatars.steps.selectstyle.adapter.SelectStylePromotionPaywallData
import cosplay.ai.core.extensions.readAsset
import cosplay.ai.paywall.data.PaywallData
import cosplay.ai.paywall.ui.PaywallConsumableViewModel
import cosplay.ai.uimodule.adapter.base.BaseAdapterData
import cosplay.ai.uimodule.extensions.animateProgress
import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.invisible
import cosplay.ai.uimodule.extensions.setMaxProgress
import cosplay.ai.uimodule.extensions.visible
import cosplay.ai.uimodule.toolbar.StandardToolbarData

import app.resources.StringResources
import app.resources6.ColorIds
import app.resources6.DrawableIds
import adapters.SelectStyleAdapter
import app.userprefs.UserPreferences
import databinding.FragmentSelectStyleBinding
import repository.CosplayResultRepository
import app.remoteconfig.RemoteConfigViewModel

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import javax.inject.Inject

@AndroidEntryPoint
class SelectStyleFragment : Hilt_SelectStyleFragment<FragmentSelectStyleBinding, SelectStyleViewModel>() {

    @Inject
    lateinit var remoteConfigViewModel: RemoteConfigViewModel

    @Inject
    lateinit var helper: CosplayResultRepository

    /**
     * Only its IS_JSON_TEST flag is read, to choose which remote config key supplies the
     * catalogue.
     */
    @Inject
    lateinit var coreSharedPref: UserPreferences

    override fun inflateBinding(): FragmentSelectStyleBinding = FragmentSelectStyleBinding.inflate(layoutInflater)

    override val viewModel: SelectStyleViewModel by viewModels()

    /**
     * Scoped to this fragment; productDetailsList is read by index, with index 0 for one style, 1
     * for two or three and 2 for more.
     */
    val paywallViewModel: PaywallConsumableViewModel by viewModels()

    /**
     * Created in onViewCreated; its currentList is also how onPause and releasePlayers reach the
     * style players.
     */
    var adapter: SelectStyleAdapter? = null

    /**
     * Maps the selection count to a product index, e.g. 1 style gives index 0, 2 or 3 give index
     * 1, and 5 gives index 2; an empty selection also falls to index 2. Returns null when the list
     * is null or too short for that index.
     */
    fun getPriceText(): String? {
        return if (viewModel.styles.value.size == 1) {
            paywallViewModel.productDetailsList?.firstOrNull()?.productFormattedPrice
        } else if (viewModel.styles.value.size == 2 || viewModel.styles.value.size == 3) {
            paywallViewModel.productDetailsList?.getOrNull(1)?.productFormattedPrice
        } else if (viewModel.styles.value.size > 3) {
            paywallViewModel.productDetailsList?.getOrNull(2)?.productFormattedPrice
        } else {
            paywallViewModel.productDetailsList?.getOrNull(2)?.productFormattedPrice
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as owner, so the callback is removed when the fragment is
        // destroyed; it releases the players before leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    releasePlayers()
                    findNavController().popBackStack()
                }
            }
        )
    }

    override fun onPause() {
        // Each player is paused on its own, and a failure is swallowed so the remaining players
        // still pause.
        adapter?.currentList?.forEach { item ->
            if (item is SelectStyleData) {
                try {
                    item.player?.pause()
                } catch (_: Exception) {
                }
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row after returning to the screen, when players were paused in onPause.
        adapter?.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // The players belong to this view's items; a new set is built with the next view.
        releasePlayers()
        super.onDestroyView()
    }

    fun updateButtons() {
        // Two or more styles show the tier price plus a struck-through "instead of" total, while
        // one style or none keeps the single button.
        if (viewModel.styles.value.isNotEmpty() && viewModel.styles.value.size != 1) {
            // invisible rather than gone, so the first button keeps its place in the layout while
            // the second one shows.
            binding?.continueBtn?.invisible()
            binding?.continueBtn2?.visible()
            binding?.continueBtnExp?.visible()
            binding?.continueBtn2?.text =
                getString(StringResources.create_for, getPriceText())
            // Struck-through total of the single-style price for every selected style
            binding?.continueBtnExp?.let { expText ->
                val size = viewModel.styles.value.size
                // The total uses the first product, e.g. 1,990,000 micros times 3 styles divided
                // by 1,000,000 gives 5.97, shown as the currency followed by "5.97" with two
                // decimals; nothing is set while no product is loaded.
                paywallViewModel.productDetailsList?.firstOrNull()?.let { product ->
                    expText.text = HtmlCompat.fromHtml(
                        getString(
                            StringResources.instead_of_price,
                            "<strike>" + product.priceCurrency + "%.2f".format(
                                product.priceAmountMicros.toDouble() * size / 1000000
                            ) + "</strike>"
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
            binding?.continueBtnHolder?.setBackgroundResource(DrawableIds.bg_blue_gradient_26_ripple)
            binding?.continueBtn?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), ColorIds.colorOnPrimary30
                )
            )
        } else {
            binding?.continueBtn2?.gone()
            binding?.continueBtn?.visible()
            binding?.continueBtnExp?.gone()
            binding?.continueBtn?.setTextColor(
                ContextCompat.getColor(requireContext(), ColorIds.textColorButton)
            )
            // Exactly one style shows the index 0 price on the active background; none shows a
            // disabled background and the select-style prompt.
            if (viewModel.styles.value.size == 1) {
                binding?.continueBtnHolder?.setBackgroundResource(DrawableIds.bg_blue_gradient_26_ripple)
                binding?.continueBtn?.text =
                    getString(StringResources.create_for, getPriceText())
                binding?.continueBtn?.setTextColor(
                    ContextCompat.getColor(requireContext(), ColorIds.textColorButton)
                )
            } else {
                binding?.continueBtnHolder?.setBackgroundResource(DrawableIds.bg_blue_disabled_26)
                binding?.continueBtn?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), ColorIds.colorOnPrimary30
                    )
                )
                binding?.continueBtn?.text = getString(StringResources.select_style)
            }
        }
    }

    override fun hideLoading() {
        binding?.loadingLayout?.gone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged with a null first argument on every view creation, so it fires again when the
        // fragment returns from the back stack.
        viewModel.analytics.eventProvider.logEvent(null, "selectStyleOpen")

        adapter = SelectStyleAdapter(
            onItemSelected = { onItemSelected(it) }
        )

        // Each new view starts with an empty selection, so the buttons begin in the no-style
        // state.
        viewModel.styles.value = arrayListOf()

        // Must be set before the paywall open event below, which reads the paywall view model's
        // feature name.
        paywallViewModel.paywallData = PaywallData(
            path = "animateDiff",
            ref = "animateDiff",
        )

        // Launched in the fragment's scope, not the view's, so it is not cancelled when the view
        // is destroyed.
        lifecycleScope.launch {
            viewModel.paywallEvent.proOpen(requireContext(), false, "animateDiff", paywallViewModel.featureName, null)
        }

        binding?.customToolbar?.setToolbar(
            StandardToolbarData(
                if (SelectStyleFragmentArgs.fromBundle(requireArguments()).uploadArg.route == "animateDiff") {
                    // Every "2" and then every "1" in the step text becomes "4", so a text "1/2"
                    // would read "4/4".
                    getString(StringResources.step_1_2).replace("2", "4").replace("1", "4")
                } else {
                    getString(StringResources.step_1_2)
                },
                ColorIds.textColorPrimary,
                true,
                -1,
                ColorIds.textColorPrimary,
                toolbarLeftIconClick = toolbarListener,
            )
        )


        // Remote config first, the bundled asset when it is empty or fails
        val styleHolder: AnimateDiffSelectionLocalHolder? = try {
            // The test key is used only while the stored flag is true; the flag defaults to false.
            val json = if (coreSharedPref.prefs.getBoolean("IS_JSON_TEST", false)) {
                RemoteConfigViewModel.getRemoteString("animate_diff_selections_test")
            } else {
                RemoteConfigViewModel.getRemoteString("animate_diff_selections")
            }.ifEmpty {
                requireContext().readAsset("animate_diff_selections.json")
            }
            Gson().fromJson(
                json, AnimateDiffSelectionLocalHolder::class.java
            )
        } catch (_: Exception) {
            // A parse failure of the remote text is retried with the bundled asset; if that also
            // fails the holder is null and no styles are listed.
            try {
                Gson().fromJson(
                    requireContext().readAsset("animate_diff_selections.json"),
                    AnimateDiffSelectionLocalHolder::class.java
                )
            } catch (_: Exception) {
                null
            }
        }

        // Only the exact value "male" picks the male list; any other gender, null included, uses
        // the female list.
        val styles = if (SelectStyleFragmentArgs.fromBundle(requireArguments()).uploadArg.genderType == "male") {
            styleHolder?.let { holder ->
                holder.m_styles?.filter {
                    // A style is kept only when its skins contain the argument's skin type, so an
                    // unmatched skin type yields an empty grid.
                    it.skins.contains(SelectStyleFragmentArgs.fromBundle(requireArguments()).uploadArg.skinType)
                }?.map { item ->
                    SelectStyleData(item.id, item.title, item.sample_url, holder.baseUrl + item.sample, holder.baseUrl + item.sample_video).also {
                        try {
                            // Each style owns a separate muted player; if building fails the
                            // player stays null and that item has no video.
                            val exoPlayer = ExoPlayer.Builder(requireContext()).build()
                            exoPlayer.repeatMode = 1
                            exoPlayer.volume = 0f
                            it.player = exoPlayer
                        } catch (_: Exception) {}
                    }
                }
            }
        } else {
            // Same building as the male branch, over the female list.
            styleHolder?.let { holder ->
                holder.f_styles?.filter {
                    it.skins.contains(SelectStyleFragmentArgs.fromBundle(requireArguments()).uploadArg.skinType)
                }?.map { item ->
                    SelectStyleData(item.id, item.title, item.sample_url, holder.baseUrl + item.sample, holder.baseUrl + item.sample_video).also {
                        try {
                            val exoPlayer = ExoPlayer.Builder(requireContext()).build()
                            exoPlayer.repeatMode = 1
                            exoPlayer.volume = 0f
                            it.player = exoPlayer
                        } catch (_: Exception) {}
                    }
                }
            }
        }


        styles?.forEach { styleData ->
            if (viewModel.styles.value.contains(styleData.id)) {
                styleData.isSelected = true
            }
        }

        // A null catalogue becomes an empty list, leaving only the header row.
        val items = ArrayList(styles.orEmpty())
        val itemCount = items.size

        val adapterList = mutableListOf<BaseAdapterData>().apply {
            // The header is always the first row; the promotion card is added second, and only
            // when more than one style is offered.
            add(GenderTypeHeaderData(id = "0", header = getString(StringResources.select_style)))
            if (itemCount > 1) {
                add(SelectStylePromotionPaywallData(id = "1", image = DrawableIds.ic_packed))
            }
        }

        // Exactly one style fills a single column; zero or several styles use two columns.
        val layoutManager = if (items.size == 1) {
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        } else {
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }

        binding?.rwStep2Tag1?.apply {
            adapter = this@SelectStyleFragment.adapter
            this.layoutManager = layoutManager
            // No detached views are kept in the cache, so rows scrolled back in go through binding
            // again.
            setItemViewCacheSize(0)
        }

        // Styles follow the header and optional promotion card, so adapter positions are offset
        // from style positions.
        adapterList.addAll(items)

        adapter?.submitList(adapterList)



        binding?.forthDash?.setMaxProgress()
        binding?.forthDash?.animateProgress()

        binding?.continueBtnHolder?.setOnClickListener {
            // An empty selection does nothing (the button asks to select a style).
            if (viewModel.styles.value.isNotEmpty()) {
                // The tier's product (as priced on the button) is bought; the purchase leads on to the upload
                val size = viewModel.styles.value.size
                // Uses the same tier mapping as getPriceText, so the product bought matches the
                // price shown; nothing happens if that product is not loaded.
                paywallViewModel.productDetailsList?.getOrNull(if (size == 1) 0 else if (size <= 3) 1 else 2)
                    ?.let { paywallViewModel.purchase(requireActivity(), it) }
            }
        }

        if (viewModel.styles.value.isNotEmpty()) {
            binding?.continueBtn?.isEnabled = true
            binding?.continueBtn?.setTextColor(
                ContextCompat.getColor(
                    requireContext(), ColorIds.textColorButton
                )
            )
        }

        // The collectors run in the view's lifecycle scope and are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // A product status event both clears the loading layer and reprices the buttons.
            paywallViewModel.productsStatusFlow.collect {
                hideLoading()
                updateButtons()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Reprices the buttons whenever the product list changes.
            paywallViewModel.productsFlow.collect {
                updateButtons()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Connection events only hide the loading layer, whatever their value.
            paywallViewModel.connectionStatusFlow.collect {
                hideLoading()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Refreshes the buttons after any purchase state change.
            paywallViewModel.purchaseStateFlow.collect {
                updateButtons()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Any status from this step's view model clears the loading layer.
            viewModel.statusStateFlow.collect {
                hideLoading()
            }
        }

        // Products, purchase, restore, connection and product status, and the stored result that opens the upload
        opennext()
        viewLifecycleOwner.lifecycleScope.launch { observeBaseEvents() }
        viewLifecycleOwner.lifecycleScope.launch { collectBaseEventsWhileStarted() }
        viewLifecycleOwner.lifecycleScope.launch { collectRestoreStateWhileStarted() }
        viewLifecycleOwner.lifecycleScope.launch { observeNetworkStatusWhenStarted() }
        viewLifecycleOwner.lifecycleScope.launch { observePaywallStatusWhenStarted() }
    }

    /**
     * Can run twice, on back press and again in onDestroyView; setting each player to null makes
     * the second pass skip it. An exception on one item is swallowed so the rest are still
     * released.
     */
    fun releasePlayers() {
        adapter?.currentList?.forEach { item ->
            if (item is SelectStyleData) {
                try {
                    item.player?.pause()
                    item.player?.release()
                    item.player = null
                } catch (_: Exception) {}
            }
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
