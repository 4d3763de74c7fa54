/*
 * Distinguishes the two verification callers, which analytics reports as different event types.
 */
package com.elvalia.payboxlib.api.inapp.repository

enum class InAppProductRepositoryVerifyCallerType {
    SYNC, PURCHASE
}
