/*
 * Outcome of a share attempt: no app to handle it, shared, or failed.
 */
package cosplay.ai.share.share

enum class ShareStatus {
    NO_APP_FOUND, SHARED, ERROR
}
