/*
 * The dialog takes its data from its arguments, builds the view model with it in onCreate, and
 * binds the view in onCreateView. onViewCreated wires the two buttons and redraws from the view
 * model's state while the view is started. A result goes out at most once through sendResult, from
 * whichever path ends the sheet first: back button, purchase success, cancel or the sheet hidden.
 * onCreateView hands the fragment and binding to BottomSheetShowListener as the dialog's show
 * listener. onDestroyView removes the layout listener and the sheet callback again.
 */
package com.elvalia.paywalllib.paywalls.trickybottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.paywall.ErrorDialogBinding
import com.elvalia.payboxlib.PurchaseResult
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import cosplay.ai.art.generator.R
import kotlinx.coroutines.launch

/**
 * One-offer paywall in a bottom sheet: the trial product of [TrickyBottomSheetData] (or of the
 * library config), bought with one tap. It reports [TrickyBottomSheetResult] under the request key
 * and the "PaywallBottomSheetDialogResult" bundle key, and keeps the sheet fully expanded while
 * its content grows.
 */
class TrickyBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var viewModel: TrickyBottomSheetViewModel
    private var binding: ErrorDialogBinding? = null
    /**
     * Guards sendResult so the first result wins. Later paths, such as a cancel or a hide after a
     * purchase, report nothing.
     */
    private var resultSent = false

    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Reports Closed when the sheet reaches the hidden state, for example by a swipe down.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) sendResult(TrickyBottomSheetResult.Closed)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
    }

    /**
     * Runs on every layout pass of the tree it is added to, and forces the expanded state each
     * time.
     */
    val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Read from the arguments on every access. The !! throws when the fragment was made without
     * the argument that newInstance sets.
     */
    private val request: TrickyBottomSheetData
        get() = requireArguments().getParcelable(ARGUMENT_KEY_TRICKY_BOTTOM_SHEET_DATA)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory passes request into the view model's initializer. ViewModelProvider keeps
        // the same instance across configuration changes, so request is only used when the view
        // model is first created.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.Factory.from(androidx.lifecycle.viewmodel.ViewModelInitializer(TrickyBottomSheetViewModel::class.java, TrickyBottomSheetViewModel.initializer(request)))
        )[TrickyBottomSheetViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.paywalllib_tricky_bottom_sheet, container, false)
        // requireViewById throws if the inflated layout lacks any of these ids.
        val binding = ErrorDialogBinding(
            ViewCompat.requireViewById(root, R.id.rootLayout), ViewCompat.requireViewById(root, R.id.contentLayout),
            ViewCompat.requireViewById(root, R.id.titleText), ViewCompat.requireViewById(root, R.id.messageText),
            ViewCompat.requireViewById(root, R.id.iconImage), ViewCompat.requireViewById(root, R.id.leftFrame),
            ViewCompat.requireViewById(root, R.id.rightFrame), ViewCompat.requireViewById(root, R.id.dividerView)
        )
        this.binding = binding
        dialog?.setOnShowListener(BottomSheetShowListener(this, binding))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A local copy, so the lambdas below work on a non-null binding.
        val binding = binding ?: return
        binding.leftFrame.setOnClickListener {
            // Logs the back tap as proBack before reporting Closed.
            viewModel.sendEvent("proBack", null)
            sendResult(TrickyBottomSheetResult.Closed)
            dismiss()
        }
        // The purchase outcome comes back through uiState, not from this call.
        binding.rightFrame.setOnClickListener { viewModel.startPurchase(requireActivity()) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // latest state is redrawn.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    val product = state.productListState?.extractProducts()?.firstOrNull()
                    // The string gets freeTrialDays, then productFormattedPrice, as its two
                    // arguments. With no product loaded, the message is empty.
                    binding.messageText.text = product?.let {
                        getString(R.string.paywalllib_tricky_bottom_sheet_price, it.freeTrialDays, it.productFormattedPrice)
                    } ?: ""
                    // The buy button works only with a loaded product and billing available.
                    binding.rightFrame.isEnabled = product != null && !state.isBillingUnavailable
                    val purchase = (state.purchaseResultState as? PurchaseResultState.Completed)?.purchaseResult
                    // Only Success ends the sheet. Any other purchase result leaves it open for
                    // another try.
                    if (purchase is PurchaseResult.Success) {
                        sendResult(TrickyBottomSheetResult.Purchased)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or an outside tap reports Closed, unless a result was already sent.
        sendResult(TrickyBottomSheetResult.Closed)
    }

    override fun onDestroyView() {
        // Both were registered outside this method and hold this fragment. Clearing binding
        // releases the destroyed view.
        binding?.contentLayout?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        binding = null
        super.onDestroyView()
    }

    private fun sendResult(result: TrickyBottomSheetResult) {
        if (resultSent) return
        resultSent = true
        // Sent under the caller's requestKey. The result is Parcelable, so it fits in the bundle.
        setFragmentResult(request.requestKey, bundleOf("PaywallBottomSheetDialogResult" to result))
    }

    companion object {
        const val ARGUMENT_KEY_TRICKY_BOTTOM_SHEET_DATA = "ARGUMENT_KEY_TRICKY_BOTTOM_SHEET_DATA"

        /**
         * This is the only path shown that sets the argument read by request.
         */
        fun newInstance(data: TrickyBottomSheetData) = TrickyBottomSheetDialog().apply {
            arguments = bundleOf(ARGUMENT_KEY_TRICKY_BOTTOM_SHEET_DATA to data)
        }
    }
}
