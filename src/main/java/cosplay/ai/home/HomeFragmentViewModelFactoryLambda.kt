/*
 * Supplies the ViewModel factory lazily by resolving the owner from the lazy delegate, using that
 * owner's default factory when it provides one and otherwise falling back to the fragment's
 * default factory.
 */
package cosplay.ai.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class HomeFragmentViewModelFactoryLambda(private val thisViewModels: Fragment, private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) :
    kotlin.jvm.internal.Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    operator override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: thisViewModels.defaultViewModelProviderFactory
    }

}
