package cosplay.ai.core.ads

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

class ConsentInfoUpdateFailureListener(
    val callback: (error: Boolean) -> Unit
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * A failed update ends the consent flow with an error and shows no form.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        callback(true)
    }
}
