/*
 * Supplies the view-model factory for a lazily resolved owner. It uses the owner's default factory
 * when the owner provides one, and otherwise the given fragment's default factory.
 */
package cosplay.ai.aiavatars.steps.welcomevideo

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProducer(
        private val fragment: Fragment,
        private val ownerLazy: Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            // The first call resolves the owner. Later calls reuse that same instance through
            // Lazy.
            val owner = ownerLazy.value
            return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
