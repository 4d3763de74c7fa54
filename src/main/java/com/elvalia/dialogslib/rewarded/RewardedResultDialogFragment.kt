/*
 * Shows a dialog that tells the user whether a reward unlock succeeded or failed, and it cannot be
 * cancelled by the user. The caller passes an int under KEY_IS_REWARD_EARNED in the arguments.
 * onViewCreated reads that int and sets the title, description and status icon to match. It starts
 * the icon's animation when the icon is an AnimatedVectorDrawable. Any other value closes the
 * dialog at once. The close button and that fallback both call dismissAllowingStateLoss, and show
 * swallows IllegalStateException.
 */
package com.elvalia.dialogslib.rewarded

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import bindingdelegate.ViewBindingDelegate
import app.resources4.DrawableResources as DrawableRes
import com.elvalia.dialogslib.R
import resources.StyleIds as StyleRes
import bindings.DialogRewardedResultBinding

class RewardedResultDialogFragment : DialogFragment() {

    private val binding by ViewBindingDelegate<DialogRewardedResultBinding>(R.layout.dialog_rewarded_result)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false

        setStyle(STYLE_NORMAL, StyleRes.WideDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1: reward earned, 2: unlocking failed
        when (arguments?.getInt("KEY_IS_REWARD_EARNED")) {
            // A null arguments bundle gives null and a missing key gives 0 from getInt, so both
            // reach the else branch and dismiss.
            1 -> {
                binding.tvTitle.text = requireContext().getString(R.string.segmentationuilib_congrats)
                binding.tvDescription.text = requireContext().getString(R.string.segmentationuilib_premium_items_unlocked)
                binding.ivStatus.setImageResource(DrawableRes.ic_animated_check)
                val drawable = binding.ivStatus.drawable
                // The animation starts only on an AnimatedVectorDrawable; any other drawable stays
                // static.
                if (drawable is AnimatedVectorDrawable) {
                    drawable.start()
                }
            }
            2 -> {
                binding.tvTitle.text = requireContext().getString(R.string.segmentationuilib_oops)
                binding.tvDescription.text = requireContext().getString(R.string.segmentationuilib_unlock_failed)
                binding.ivStatus.setImageResource(DrawableRes.ic_animated_cross)
                val drawable = binding.ivStatus.drawable
                if (drawable is AnimatedVectorDrawable) {
                    drawable.start()
                }
            }
            else -> dismissAllowingStateLoss()
        }

        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // An IllegalStateException thrown here is caught and dropped, so callers never see it.
        try {
            super.show(manager, tag)
        } catch (exception: IllegalStateException) {
        }
    }
}
