/*
 * Builds an MelriVanShareViewModelNew from the extras a_2, passing w0_2.a(extras) as its
 * savedStateHandle.
 */
package cosplay.ai.aieffects.share

import android.app.Application
import androidx.lifecycle.h1_2
import androidx.lifecycle.w0_2
import app.viewmodel.a_2

internal object MelriVanShareViewModelNewInitializer : Function1<a_2, MelriVanShareViewModelNew> {
    override fun invoke(extras: a_2): MelriVanShareViewModelNew {
        // The !! throws when h1_2.a gives nothing.
        val application = extras.a(h1_2.a)!! as Application
        return MelriVanShareViewModelNew(
         application,
         w0_2.a(extras)
        )
     }
}
