package cosplay.ai.facecrop.model

/**
 * A sealed pair of singleton states, so a when over them needs two branches.
 */
sealed class DraggingState {
    object Idle : DraggingState()
    object DraggingBitmap : DraggingState()
}
