package cosplay.ai.aiavatars.history

/** Routes of the video creations, and the operation types their state is checked under. */
object Constants {
    const val AI_VIDEO_String = "zalreRio"
    const val HISTORY_TYPE_AI_VIDEO = "ai-mix-video"
    const val FLUX_LORA_VIDEO_String = "fluxVideo"
    const val HISTORY_TYPE_FLUX_LORA_VIDEO = "img2vid"
    const val FLUX_LORA_String = "flux"
    const val HISTORY_TYPE_FLUX_LORA = "flux-lora"
}
