/*
 * Models a share flow as idle, cancelled, or ready with a file path.
 */
package app.sharing

sealed class ShareState {
    data class ReadyToShare(val filePath: String) : ShareState()
    object Cancelled : ShareState()
    object Idle : ShareState()
}
