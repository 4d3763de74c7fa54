/*
 * Outcome of one share attempt: status, target item, and error text.
 */
package app.share

import cosplay.ai.share.share.ShareItem
import cosplay.ai.share.share.ShareStatus

data class ShareResult(
    val shareStatus: ShareStatus,
    val shareItem: ShareItem,
    val errorMessage: String
)
