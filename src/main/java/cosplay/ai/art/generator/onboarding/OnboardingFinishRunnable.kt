/*
 * Opens MainActivity with new-task and single-top flags, passing along the current activity's
 * intent data, then finishes the hosting activity so onboarding is left behind.
 */
package cosplay.ai.art.generator.onboarding

import android.content.Intent
import androidx.fragment.app.Fragment
import cosplay.ai.art.generator.main.MainActivity

class OnboardingFinishRunnable(private val fragment: Fragment) : Runnable {
    override fun run() {
        val intent = Intent(fragment.requireActivity(), MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.data = fragment.requireActivity().intent.data
        fragment.startActivity(intent)
        fragment.requireActivity().finish()
    }
}
