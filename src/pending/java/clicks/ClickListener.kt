/*
 * One click listener serves three fragment types, choosing its behavior from an integer code given
 * at construction. Code 0 treats the fragment as PlayDetectFragment, sends an analytics event and
 * opens the store; code 1 hands off to HiddenPaywallFragment's purchase handler; any other code
 * treats it as HomeFragment and navigates to history. The code must match the fragment's real
 * type, or the cast throws ClassCastException.
 */
package clicks

import android.view.View
import androidx.fragment.app.Fragment
import com.elvalia.dialogslib.playdetect.PlayDetectFragment
import com.elvalia.paywalllib.paywalls.hidden.HiddenPaywallFragment
import cosplay.ai.home.HomeFragment
import cosplay.ai.home.HomeFragmentDirections
import cosplay.ai.uimodule.extensions.debounceClick
import net.elvalia.analyticslib.eventbox.EventBox
import store.openStore

class ClickListener(private val fragment: Fragment, private val clickType: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // clickType tells which kind of fragment this listener was created for
        when (clickType) {
            0 -> {
                (fragment as PlayDetectFragment).apply {
                    val params = emptyArray<Pair<String, Any>>()
                    EventBox.sendEvent("playDetectClick", *params)
                    activity?.openStore("playDetect")
                }
            }
            1 -> {
                HiddenPaywallFragment.onPurchaseClick(fragment as HiddenPaywallFragment, view)
            }
            else -> {
                (fragment as HomeFragment).apply {
                    // Keeps the home scroll position, falling back to 0 when the binding is gone.
                    viewModel.initialZero = binding?.scrollViewHome?.scrollY ?: 0
                    binding?.eraseAd?.debounceClick(1000)
                    navigationListener?.navigate(
                        HomeFragmentDirections.actionHomeToHistory(),
                        null
                    )
                }
            }
        }
    }
}
