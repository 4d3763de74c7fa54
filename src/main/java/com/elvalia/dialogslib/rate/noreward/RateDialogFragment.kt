/*
 * Shows a five-star rating dialog whose picked star is held in rateItem on a data binding. Star
 * views write their 0-based index through submitRating, and the button reads it back through
 * RateActionClickListener. The host hears back through onRateCallback and onDismissCallback, and
 * both are dropped when the view is destroyed.
 */
package com.elvalia.dialogslib.rate.noreward

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elvalia.dialogslib.R
import rate.binding.DialogslibRateBinding
import com.elvalia.dialogslib.rate.RateEventTracker
import bindingdelegate.ViewBindingDelegate
import ui.helpers.invokeIfNull

/**
 * Star picks and the submit action are driven by rateItem on the binding; the host is told of a
 * top rating only through onRateCallback.
 */
class RateDialogFragment : DialogFragment() {

    val binding by ViewBindingDelegate<DialogslibRateBinding>(R.layout.dialogslib_rate)

    /**
     * Invoked only by the submit button when index 4, the fifth star, is picked.
     */
    var onRateCallback: (() -> Unit)? = null
    /**
     * Run from onDismiss before the base dismissal handling.
     */
    var onDismissCallback: (() -> Unit)? = null

    fun submitRating(clickIndex: Int) {
        // Pending bindings run now, so the stars redraw before the click returns rather than on
        // the next frame.
        binding.setRateItem(RateStarViewState(clickIndex))
        binding.executePendingBindings()
    }

    fun showThankYouToast() {
        context?.applicationContext?.let {
            Toast.makeText(
                it, R.string.twitter_thank_you, Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Defaults to not cancelable when there are no arguments or the key is absent.
        this.isCancelable = arguments?.getBoolean(BUNDLE_KEY_IS_CANCELLABLE) ?: false
        // The style is set before super.onCreate so it applies when the dialog is built.
        this.setStyle(STYLE_NORMAL, R.style.WideDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        savedInstanceState.invokeIfNull {
            RateEventTracker.logEvent("rate_dialog_view")
        }

        binding.button.setOnClickListener(RateActionClickListener(this, 0))
        // Star views map to 0-based indices, so star1 gives 0 and star5 gives 4 through the
        // listener passed here.
        binding.star1View.setOnClickListener(RatingClickListener(this, 0))
        binding.star2View.setOnClickListener(SecondStarClickListener(this, 1))
        binding.star3View.setOnClickListener(ThirdStarClickListener(this, 2))
        binding.star4View.setOnClickListener(FragmentActionClickListener(this, 0))
        binding.star5View.setOnClickListener(FragmentOptionClickListener(this, 0))

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the host's lambdas here keeps the fragment from holding them past its view.
        onRateCallback = null
        onDismissCallback = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with no star picked (-1), so submitting from this state logs star1 and shows the
        // toast.
        getBindingState(-1)
    }

    private fun getBindingState(clickIndex: Int) {
        binding.setRateItem(RateStarViewState(clickIndex))
        binding.executePendingBindings()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Showing fails silently when the fragment manager can no longer commit
        }
    }

    companion object {

        /**
         * Arguments key read in onCreate for isCancelable.
         */
        private const val BUNDLE_KEY_IS_CANCELLABLE = "BUNDLE_KEY_IS_CANCELLABLE"
    }
}
