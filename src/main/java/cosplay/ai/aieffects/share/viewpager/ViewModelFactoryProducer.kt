/*
 * Picks the view model factory to use: the owner's default factory when the owner provides one,
 * otherwise the fragment's own default factory.
 */
package cosplay.ai.aieffects.share.viewpager

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// class: cosplay.ai.aieffects.share.viewpager.ViewModelFactoryProducer
class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner = ownerDelegate.value
        // An owner that doesn't implement HasDefaultViewModelProviderFactory yields null here,
        // which falls through to the fragment's factory.
        val factory: ViewModelProvider.Factory? = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null
        return if (factory != null) factory else fragment.defaultViewModelProviderFactory
    }
}
