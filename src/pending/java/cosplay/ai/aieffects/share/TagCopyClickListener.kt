/*
 * Copies the subtitle text to the clipboard, shows a copied snackbar and posts k_2(fragment, 3) on
 * the root view 1.5 seconds later.
 */
package cosplay.ai.aieffects.share

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.appsflyer.internal.k_2
import cosplay.ai.core.event.UserEventData
import cosplay.ai.uimodule.extensions.show
import app.resources.StringResources

class TagCopyClickListener(val fragment: MelriVanShareFragmentNew) : View.OnClickListener {

    override fun onClick(view: View?) {
        UserEventData.logEvent(null, "tagCopied")
        // If the service isn't a ClipboardManager, nothing is copied or shown, but the event has
        // already been logged.
        val clipboardManager = fragment.requireContext().getSystemService("clipboard") as? ClipboardManager
        if (clipboardManager != null) {
            // The label and the copied text are the same subtitle text.
            val label = fragment.binding?.subtitleText?.text
            val tag = fragment.binding?.subtitleText?.text
            clipboardManager.setPrimaryClip(ClipData.newPlainText(label, tag))
            fragment.binding?.snackbar?.setText(fragment.getString(StringResources.copied_to_clipboard))
            fragment.binding?.snackbar?.show()
            fragment.binding?.root?.postDelayed(k_2(fragment, 3), 1500L)
        }
    }
}
