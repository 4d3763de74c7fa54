/*
 * Reason categories that Failed results and SyncFailed carry for a failed sync.
 */
package com.elvalia.payboxlib.controller.sync

enum class SyncFailReason {
    BILLING_CLIENT_ERROR,
    BACKEND_SERVICE_ERROR,
    ILLEGAL_STATE_ERROR
}
