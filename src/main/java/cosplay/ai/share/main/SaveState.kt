/*
 * UI-facing save outcomes; only Success carries data: the saved path and passed-through flags.
 */
package cosplay.ai.share.main

sealed class SaveState {
    data class Success(
        val editedImagePath: String,
        val share: Boolean,
        val waterMarked: Boolean
    ) : SaveState()
    object Error : SaveState()
    object Loading : SaveState()
    object Idle : SaveState()
}
