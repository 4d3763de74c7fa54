/*
 * On click, hides the soft keyboard for the feedback layout and then pops the dialog off the
 * navigation back stack.
 */
package cosplay.ai.settings.ui.feedback

import android.view.View
import androidx.navigation.fragment.findNavController
import cosplay.ai.uimodule.extensions.hideKeyboard
import databinding.FeedbackBinding

internal class DismissClickListener(
    private val binding: FeedbackBinding,
    private val dialog: FeedbackDialog
) : View.OnClickListener {

    override fun onClick(v: View) {

        dialog.hideKeyboard(binding.root)

        dialog.findNavController().popBackStack()
    }
}
