package cosplay.ai.sticker

/**
 * Whether a sticker pack was handed to WhatsApp.
 */
sealed class ShareResult {
    object Success : ShareResult()
    object Error : ShareResult()
}
