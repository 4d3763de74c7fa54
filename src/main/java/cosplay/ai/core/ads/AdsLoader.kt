/*
 * The Kotlin suspend entry point for consent that MainActivity calls, plus ConsentResult. The
 * decompiled Java form of this file (AdsLoader.java) stays in src/pending: Kotlin cannot call a Java
 * method as a suspend function.
 */
package cosplay.ai.core.ads

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AdsLoader {
    // Runs the consent flow on the main thread; the result says whether it ended with an error.
    suspend fun load(activity: Activity): ConsentResult.Completed =
        withContext(Dispatchers.Main) { AdsConsentManager().showConsent(activity) }
}

sealed class ConsentResult {
    data class Completed(val error: Boolean) : ConsentResult()
}
