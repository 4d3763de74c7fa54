/*
 * Supplies a ViewModelProvider.Factory through a no-argument function, so it can be passed
 * wherever a () -> ViewModelProvider.Factory is expected; the lazy owner is not touched until
 * invoke runs.
 */
package cosplay.ai.aiavatars.upload

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryLambda(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    // Uses the owner's default factory when it has one, else the fragment's.
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value initialises the lazy owner on the first call.
        val owner = ownerDelegate.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        return factory ?: thisViewModels.defaultViewModelProviderFactory
    }
}
