/*
 * Turns the form-dismissed event into a boolean callback: true when a form error is reported,
 * false when none is.
 */
package cosplay.ai.core.ads

import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

class ConsentFormDismissListener(
    val callback: (success: Boolean) -> Unit
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError != null) {
            callback(true)
        } else {
            callback(false)
        }
    }
}
