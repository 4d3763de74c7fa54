/*
 * Models a stored subscription in one of two serializable states, an unverified purchase or a
 * verified status result, both carrying token, product, user and refresh-count fields. Each state
 * decides validity its own way through the sealed hierarchy, and createEmpty gives an unverified
 * record with every field null.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

import kotlinx.serialization.Serializable

@Serializable
sealed class SubscriptionData {

    abstract val invoiceToken: String?
    abstract val productId: String?
    abstract val userId: String?
    abstract val refreshSessionCount: Long?
    val isInvoiceTokenBlank: Boolean
        get() = invoiceToken.isNullOrEmpty()

    // Unverified data counts once it holds an invoice token; verified data needs a positive status code.
    val isValidSubscription: Boolean
        get() = when (this) {
            is NotVerified -> isInvoiceTokenBlank.not()
            is Verified -> mainStatusCode != null && mainStatusCode > 0f
        }

    // Callers read it both as a property and as a function.
    @JvmName("isValidSubscriptionFunction")
    fun isValidSubscription() = isValidSubscription

    /**
     * Validity here rests only on mainStatusCode, so a null code or a code of 0f makes the record
     * invalid even when it holds an invoice token.
     */
    @Serializable
    data class Verified(
        override val invoiceToken: String? = null,
        override val productId: String? = null,
        override val userId: String? = null,
        override val refreshSessionCount: Long? = null,

        val transactionId: String? = null,
        val mainStatusCode: Float? = null,
        val statusType: StatusType? = null,
        val subStatusType: SubStatusType? = null,
        val startDate: Long? = null,
        val endDate: Long? = null,
    ) : SubscriptionData()

    /**
     * An empty token string counts the same as null when deciding validity.
     */
    @Serializable
    data class NotVerified(
        override val invoiceToken: String? = null,
        override val productId: String? = null,
        override val userId: String? = null,
        override val refreshSessionCount: Long? = null,

        val orderId: String? = null,
        val purchaseTime: Long? = null
    ) : SubscriptionData()

    companion object {
        /**
         * With every field null, the token is blank, so the result is never a valid subscription.
         */
        fun createEmpty(): NotVerified {
            return NotVerified()
        }
    }
}
