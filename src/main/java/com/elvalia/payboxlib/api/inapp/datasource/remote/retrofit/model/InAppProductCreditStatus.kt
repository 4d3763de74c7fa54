/*
 * Carries credit counts for in use, remaining and total; each may be null.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.retrofit.model

data class InAppProductCreditStatus(
    val in_use: Int?,
    val remaining: Int?,
    val total: Int?
)
