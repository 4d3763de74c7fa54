/*
 * Copies the tag text shown on the result detail screen to the system clipboard and shows a
 * temporary confirmation in the snackbar view. The confirmation hides itself 1500 ms later.
 */
package cosplay.ai.aiavatars.result.resultdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import databinding.FragmentResultDetailBinding
import app.resources.StringResources
import cosplay.ai.core.event.UserEventData
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show

class TagCopyClickListener(
    val fragment: ResultDetailFragmentAll,
    val binding: FragmentResultDetailBinding
) : View.OnClickListener {
    override fun onClick(view: View) {

        UserEventData.logEvent(null, "tagCopied")

        // If the service is not a ClipboardManager, the click ends here. The event has already
        // been logged, but nothing is copied and no message is shown.
        val clipboard: ClipboardManager =
            fragment.requireContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The same tag text serves as both the clip label and its content.
        val clip = ClipData.newPlainText(binding.tagText.text, binding.tagText.text)
        clipboard.setPrimaryClip(clip)

        val copiedText = fragment.getString(StringResources.copied_to_clipboard)
        binding.snackbarAction.setText(copiedText)
        binding.snackbarAction.show()
        // The hide is posted on the root view, so it runs 1500 ms later on that view's thread even
        // if the tag is clicked again.
        binding.root.postDelayed({ binding.snackbarAction.hide() }, 1500)
    }
}
