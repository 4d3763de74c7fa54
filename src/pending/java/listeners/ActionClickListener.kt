/*
 * One click listener for two dialog fragments, chosen by type: 0 dismisses a
 * RewardedResultDialogFragment, while any other value treats the owner as a
 * SceneOptionsBottomSheet, reports the checked options as a copy of its option state and dismisses
 * it. An owner that does not match type throws ClassCastException on click.
 */
package listeners

import android.view.View
import androidx.fragment.app.DialogFragment
import com.elvalia.dialogslib.rewarded.RewardedResultDialogFragment
import cosplay.ai.sharevideo.bottomsheet.SceneOptionsBottomSheet

class ActionClickListener(
    private val owner: DialogFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (type) {

            0 -> {

                with(owner as RewardedResultDialogFragment) {

                    dismissAllowingStateLoss()

                }
            }

            else -> {

                with(owner as SceneOptionsBottomSheet) {

                    val options = optionState
                    val callback = optionsCallback

                    // If the state or the callback is null nothing is reported, but the sheet
                    // still closes.
                    if (options != null && callback != null) {

                        val aiReturn = binding.aiReturnOption.isChecked
                        // The first checked option in this order wins; with none checked the value
                        // falls back to "fit-center".
                        val fitType = if (binding.fitCenterOption.isChecked) "fit-center"
                        else if (binding.fitEndOption.isChecked) "fit-end"
                        else if (binding.fitStartOption.isChecked) "fit-start"
                        else if (binding.fillCenterOption.isChecked) "fill-center"
                        else if (binding.fillEndOption.isChecked) "fill-end"
                        else if (binding.fillStartOption.isChecked) "fill-start"
                        else "fit-center"

                        callback.onOptionsChanged(options.copy(fitType = fitType, aiReturn = aiReturn))
                    }

                    dismiss()
                }

            }

        }

    }

}
