/*
 * Runs the pro-state collector only while the fragment is at least started, and starts collecting
 * again each time it returns to that state.
 */
package cosplay.ai.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal class HomeProStateObserver(private val fragment: HomeFragment) {

    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HomeProStateCollector(fragment).invoke()
        }
    }

}
