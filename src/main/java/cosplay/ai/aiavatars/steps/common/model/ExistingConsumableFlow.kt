/*
 * Describes an existing consumable by product id and invoice token; both Parcelable subclasses
 * carry the same fields, so code tells them apart only by type, such as in a when.
 */
package cosplay.ai.aiavatars.steps.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ExistingConsumableFlow(
    open val productId: String,
    open val invoiceToken: String,
) : Parcelable {
    @Parcelize
    data class ExistingToken(
        override val productId: String,
        override val invoiceToken: String
    ) : ExistingConsumableFlow(
        productId,
        invoiceToken,
    )

    @Parcelize
    data class ExistingEntity(
        override val productId: String,
        override val invoiceToken: String
    ) : ExistingConsumableFlow(
        productId,
        invoiceToken,
    )
}
