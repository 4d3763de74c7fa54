package app.sharing

/**
 * Models a save to the gallery as idle, in progress, or saved at a file path.
 */
sealed class SaveState {
    object Idle : SaveState()
    object Processing : SaveState()
    data class Saved(val filePath: String) : SaveState()
}
