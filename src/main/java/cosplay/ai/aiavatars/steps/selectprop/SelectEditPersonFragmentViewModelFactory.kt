/*
 * Produces the ViewModel factory lazily. If the resolved owner supplies a default factory, that
 * factory is used; otherwise the fragment's default factory is used.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Reading ownerDelegate.value inside the lambda delays resolving the owner until a factory is
 * first requested.
 */
internal fun viewModelFactoryProducer(fragment: Fragment, ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelProvider.Factory =
    {
        ownerDelegate.value.let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        }
    }
