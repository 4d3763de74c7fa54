/*
 * Single-token record persisted once a purchase is verified.
 */
package com.elvalia.payboxlib.api.inapp.datasource.local

import kotlinx.serialization.Serializable

@Serializable
data class InAppProductVerifyLookUpData(val purchaseToken: String?)
