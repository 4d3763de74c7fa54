package cosplay.ai.aieffects.edit.model

/**
 * Set while a paywall opened from save or share is showing, so the save or share goes on after it.
 */
enum class AiEffectSaveState {
    SaveShare
}
