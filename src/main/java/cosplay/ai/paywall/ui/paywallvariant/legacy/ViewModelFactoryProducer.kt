/*
 * Picks the view-model factory from the lazily resolved owner when it offers a default one, and
 * otherwise from the given fragment.
 */
package cosplay.ai.paywall.ui.paywallvariant.legacy

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Delegate producing ViewModelProviderFactories
 */
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The when yields null for owners without a default factory, and the elvis then
        // substitutes the fragment's default factory.
        val provider = when (owner) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelProviderFactory
            else -> null
        } ?: fragment.defaultViewModelProviderFactory
        return provider
    }
}
