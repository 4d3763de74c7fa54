/*
 * Picks the CreationExtras a ViewModel is created with: first whatever extrasProducer returns,
 * then the owner's default extras, then CreationExtras.Empty. owner.value is read only when that
 * first source is absent or gives null.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer(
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
