/*
 * Runs its callback each time the observed lifecycle starts (for the process: each time the app
 * comes to the foreground).
 */
package observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleCallbackObserver(private val callback: () -> Unit) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        callback()
    }
}
