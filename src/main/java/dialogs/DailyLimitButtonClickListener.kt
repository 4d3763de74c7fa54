/*
 * Disables DailyLimitExceededDialog's button so later taps do nothing, then runs whatever
 * positiveCallback the owner holds at tap time.
 */
package dialogs

import android.view.View
import app.ui.panel.TextImageBinding

class DailyLimitButtonClickListener(
    private val binding: TextImageBinding,
    private val owner: DailyLimitExceededDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        binding.valueText.isEnabled = false
        owner.positiveCallback?.invoke()
    }

}
