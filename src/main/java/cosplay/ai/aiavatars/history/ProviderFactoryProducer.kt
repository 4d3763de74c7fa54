/*
 * Picks a ViewModel factory on demand. It uses the lazily resolved owner's default factory when
 * the owner offers one, and otherwise the given fragment's own default factory.
 */
package cosplay.ai.aiavatars.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ProviderFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value as? HasDefaultViewModelProviderFactory
        if (owner != null) {
            // The nullable type guards against a null factory from the owner, which also sends
            // that case to the fragment fallback.
            val factory: ViewModelProvider.Factory? = owner.defaultViewModelProviderFactory
            if (factory != null) {
                return factory
            }
        }
        // Owner gives no factory: use the fragment's own default factory
        return fragment.defaultViewModelProviderFactory
    }
}
