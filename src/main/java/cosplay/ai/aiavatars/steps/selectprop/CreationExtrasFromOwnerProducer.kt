/*
 * Supplies CreationExtras for a ViewModel lookup. A non-null result from extrasProducer wins.
 * Otherwise the Lazy owner is resolved and gives its default extras, or CreationExtras.Empty if it
 * offers no defaults.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasFromOwnerProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: owner.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
            }
}
