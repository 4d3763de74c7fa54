/*
 * Shows a single-product consumable paywall and reports the user's outcome back to whoever opened
 * it through the Fragment Result API. onCreate builds the CosplayPaywallViewModel from a parcelled
 * CosplayPaywallRequestData argument, and onCreateView inflates the layout and assembles the
 * binding by hand. onViewCreated then fills the text and cover image from the request's UI data,
 * wires the listeners and collects the view model's flows. Loading state, error visibility and
 * price all arrive as flows, while a purchase result or a back press ends in sendResult under the
 * request's requestKey.
 */
package cosplay.ai.paywall.ui.paywallvariant.manager.presenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.CircularProgressIndicator
import cosplay.ai.core.base.network.Status
import cosplay.ai.core.extensions.openPlayStoreAccount
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.model.CosplayPaywallRequestData
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.viewmodel.CosplayPaywallViewModel
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.preventDoubleClick
import cosplay.ai.uimodule.extensions.show
import cosplay.ai.uimodule.paywallerror.PaywallErrorView
import paywall.ConsumablePaywallBinding
import ui.helpers.getParcelableCompat
import app.ids.DrawableIds
import app.resources6.LayoutIds
import app.ids.ViewIds
import kotlinx.coroutines.launch

class ConsumablePaywallFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * they are gone; this is why every later access goes through binding?.
     */
    var binding: ConsumablePaywallBinding? = null
    /**
     * Set in onCreate, and both the back callback and all of onViewCreated read it, so nothing may
     * touch it before onCreate has run.
     */
    lateinit var viewModel: CosplayPaywallViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when it is destroyed. It takes over
        // system back, logs the back event with the origin, paywall and filter ids, and then
        // reports Closed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.paywallEvent.logProBack(
                        viewModel.paywallRequestData.paywallOrigin.originId,
                        viewModel.paywallRequestData.paywallID.paywallID,
                        viewModel.paywallRequestData.filterID,
                    )
                    // Back always reports Closed, whatever state a purchase is in; this call does
                    // not dismiss the fragment itself.
                    sendResult(defaultPaywallResultAction = CosplayPaywallResultAction.Closed)
                }
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the arguments are null or this key is absent, the !! below throws
        // NullPointerException during onCreate, so callers must always supply the request under
        // exactly this key.
        val paywallRequestData = arguments?.getParcelableCompat(
            "ARGUMENT_KEY_CONSUMABLE_PAYWALL_FRAGMENT_REQUEST",
            CosplayPaywallRequestData::class.java,
        )

        val factory = ViewModelProvider.Factory.from(
            CosplayPaywallViewModel.getInitializer(paywallRequestData!!)
        )

        // Scoped to this fragment, so the same view model survives configuration changes and the
        // initializer runs only when no instance exists yet.
        viewModel = ViewModelProvider(this, factory).get(CosplayPaywallViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the root's own layout_ attributes are not turned into layout
        // params at this point.
        val view = layoutInflater.inflate(LayoutIds.fragment_paywall_consumable, null, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val bottomText = findRequiredView<LinearLayout>(ViewIds.bottomText)
        val cancelImage = findRequiredView<AppCompatImageView>(ViewIds.cancelImage)
        val circleProgressBarInf = findRequiredView<CircularProgressIndicator>(ViewIds.circleProgressBarInf)
        val continueBtn = findRequiredView<TextView>(ViewIds.continueBtn)
        val continueBtnHolder = findRequiredView<ConstraintLayout>(ViewIds.continueBtnHolder)
        val firstOffer = findRequiredView<ConstraintLayout>(ViewIds.firstOffer)
        val firstOfferDetail = findRequiredView<TextView>(ViewIds.firstOfferDetail)
        val firstOfferExp = findRequiredView<TextView>(ViewIds.firstOfferExp)
        // Views that are found but not kept are still looked up, so a layout that lacks them fails
        // here with a named exception rather than somewhere later.
        findRequiredView<TextView>(ViewIds.firstPriceText)
        val firstRadio = findRequiredView<AppCompatRadioButton>(ViewIds.firstRadio)
        val googleError = findRequiredView<PaywallErrorView>(ViewIds.googleError)
        findRequiredView<Guideline>(ViewIds.guidelineEnd)
        findRequiredView<Guideline>(ViewIds.guidelineHalf)
        findRequiredView<Guideline>(ViewIds.guidelineStart)
        val networkError = findRequiredView<TextView>(ViewIds.networkError)
        val paywallImage = findRequiredView<ImageView>(ViewIds.paywallImage)
        val premiumExp = findRequiredView<TextView>(ViewIds.premiumExp)
        findRequiredView<TextView>(ViewIds.premiumExpSecond)
        val privacyPolicy = findRequiredView<TextView>(ViewIds.privacyPolicy)
        val proCreate = findRequiredView<TextView>(ViewIds.proCreate)
        val termsOfUse = findRequiredView<TextView>(ViewIds.termsofuse)

        // The layout root must be a ConstraintLayout; any other root type makes this cast throw
        // ClassCastException.
        val root = view as ConstraintLayout
        // Arguments must follow the binding constructor's parameter order, and the views that were
        // found but not kept are left out.
        val bind = ConsumablePaywallBinding(
            root,
            bottomText,
            cancelImage,
            circleProgressBarInf,
            continueBtn,
            continueBtnHolder,
            firstOffer,
            firstOfferDetail,
            firstOfferExp,
            firstRadio,
            googleError,
            networkError,
            paywallImage,
            premiumExp,
            privacyPolicy,
            proCreate,
            termsOfUse,
        )
        binding = bind
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to avoid keeping
        // destroyed views alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in the view's lifecycle scope, so the open event is cancelled if the view is
        // destroyed before it completes.
        viewLifecycleOwner.lifecycleScope.launch {
            sendOpenEvent()
        }

        viewModel.initialize()

        viewModel.logProView()

        val paywallUiData = viewModel.paywallRequestData.paywallUiData

        // Texts are set only for the CustomConsumable variant; every other variant keeps whatever
        // the layout defines.
        if (paywallUiData is PaywallUiData.CustomConsumable) {
            binding?.proCreate?.setText(paywallUiData.headerId)
            binding?.premiumExp?.setText(paywallUiData.subtitleId)
            // When productExpArg is present it fills the format string, so an arg of 5 is placed
            // into the resource's single placeholder slot; when it is null, the resource is read
            // with no arguments.
            binding?.firstOfferExp?.text = paywallUiData.productExpArg?.let {
                getString(paywallUiData.productExp, it)
            } ?: run {
                getString(paywallUiData.productExp)
            }
        }

        // Each branch loads into paywallImage only while the binding still exists. A URL image
        // shows its placeholder until the download finishes, and Default falls back to a bundled
        // drawable.
        when (val paywallCoverImageInfo = viewModel.paywallRequestData.paywallUiData.paywallCoverImage) {
            is PaywallCoverImage.Resource -> {
                binding?.paywallImage?.let {
                    Glide.with(requireContext())
                        .load(paywallCoverImageInfo.resourceId)
                        .into(it)
                }
            }
            is PaywallCoverImage.URL -> {
                binding?.paywallImage?.let {
                    Glide.with(requireContext())
                        .load(paywallCoverImageInfo.imageURL)
                        .placeholder(paywallCoverImageInfo.placeholder)
                        .into(it)
                }
            }
            PaywallCoverImage.Default -> {
                binding?.paywallImage?.let {
                    Glide.with(requireContext())
                        .load(DrawableIds.paywall_avatar)
                        .into(it)
                }
            }
        }

        // The only offer radio in the binding is checked again on every view creation.
        binding?.firstRadio?.isChecked = true

        // Installed on the root view and given the whole binding, so inset changes can adjust the
        // child views.
        binding?.let { consumablePaywallBinding ->
            ViewCompat.setOnApplyWindowInsetsListener(
                view,
                ConsumablePaywallInsetsListener(consumablePaywallBinding)
            )
        }

        // Both legal-link listeners receive the binding and this fragment, and they are disabled
        // together with the other controls while loading.
        binding?.let { consumablePaywallBinding ->
            consumablePaywallBinding.termsOfUse.setOnClickListener(
                TermsOfUseClickListener(
                    consumablePaywallBinding,
                    this@ConsumablePaywallFragment,
                )
            )
            consumablePaywallBinding.privacyPolicy.setOnClickListener(
                PrivacyPolicyClickListener(
                    consumablePaywallBinding,
                    this@ConsumablePaywallFragment,
                )
            )
        }

        // Every collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and starts again with a new view. While loading, all interactive controls are disabled
        // and the spinner is shown.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each purchase state is handled as it comes: loading disables the controls, a
            // finished purchase logs and is forwarded as the fragment result.
            viewModel.purchaseStateFlow.collect { event ->
                handlePaywallUiEvent(event)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Visibility follows the flow directly, so the error view stays hidden until the view
            // model emits true.
            viewModel.connectionStatusFlow.collect { status ->
                binding?.googleError?.isVisible = status == Status.ERROR
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.productsStatusFlow.collect { status ->
                binding?.networkError?.isVisible = status == Status.ERROR
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The price of the loaded pack replaces the offer detail text on every result.
            observeBaseEventsWhileStarted()
        }

        // Clicks go to the holder rather than to continueBtn, which is why both are toggled
        // together when loading.
        binding?.continueBtnHolder?.setOnClickListener {
            // With no products (billing or query failed) the tap retries; with the pack loaded it
            // buys it.
            if (viewModel.connectionStatusFlow.value == Status.ERROR || viewModel.productsStatusFlow.value == Status.ERROR) {
                viewModel.refresh()
            } else {
                viewModel.productDetailsList?.firstOrNull { it != null }?.let {
                    viewModel.logProContinue()
                    viewModel.purchaseProduct(requireActivity(), it)
                }
            }
            binding?.continueBtnHolder?.preventDoubleClick(500L)
        }

        binding?.cancelImage?.setOnClickListener {
            // The close event is logged with the paywall's ids before the Closed result.
            viewModel.paywallEvent.logProBack(
                viewModel.paywallRequestData.paywallOrigin.originId,
                viewModel.paywallRequestData.paywallID.paywallID,
                viewModel.paywallRequestData.filterID
            )
            binding?.cancelImage?.preventDoubleClick(500L)
            sendResult(CosplayPaywallResultAction.Closed)
        }

        // Retry on the store error hands off to openPlayStoreAccount with the current context
        // instead of repeating the purchase here.
        binding?.googleError?.setOnRetryClickListener {
            requireContext().openPlayStoreAccount()
        }
    }

    /**
     * Disables the holder and the button together, along with cancel, terms and privacy, and shows
     * the spinner. It returns null and does nothing once the binding is gone.
     */
    fun disableControls() = binding?.run {
        continueBtnHolder.isEnabled = false
        continueBtnHolder.isClickable = false
        continueBtn.isEnabled = false
        cancelImage.isEnabled = false
        circleProgressBarInf.show()
        termsOfUse.isEnabled = false
        privacyPolicy.isEnabled = false
    }

    /**
     * Mirrors disableControls exactly, so any control added to one must also be added to the
     * other, or it stays disabled after loading ends.
     */
    fun enableControls() = binding?.run {
        continueBtnHolder.isEnabled = true
        continueBtnHolder.isClickable = true
        continueBtn.isEnabled = true
        cancelImage.isEnabled = true
        circleProgressBarInf.hide()
        termsOfUse.isEnabled = true
        privacyPolicy.isEnabled = true
    }

    /**
     * Delivers the action under the request's requestKey, so only the listener registered for that
     * key receives it, and it must read the value from this fixed bundle key. Both back press and
     * purchase results come through here.
     */
    fun sendResult(defaultPaywallResultAction: CosplayPaywallResultAction) {
        setFragmentResult(
            viewModel.paywallRequestData.requestKey,
            bundleOf(
                "RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG" to defaultPaywallResultAction
            )
        )
    }
}
