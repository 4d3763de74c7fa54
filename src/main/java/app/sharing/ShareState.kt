/*
 * Models a share flow as idle, in progress, cancelled, or ready with a file path.
 */
package app.sharing

sealed class ShareState {
    data class ReadyToShare(val filePath: String) : ShareState()
    object Processing : ShareState()
    object Cancelled : ShareState()
    object Idle : ShareState()
}
