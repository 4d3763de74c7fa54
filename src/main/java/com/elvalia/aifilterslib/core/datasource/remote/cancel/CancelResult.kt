/*
 * Outcome of a cancel call: success, or a failure carrying a message and status code.
 */
package com.elvalia.aifilterslib.core.datasource.remote.cancel

import com.elvalia.aifilterslib.core.datasource.graphql.subscription.SubscribeEventError

sealed class CancelResult {
    data object Success : CancelResult()
    data class Failed(val error: SubscribeEventError.Error) : CancelResult()
}
