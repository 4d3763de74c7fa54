package cosplay.ai.superres.imagedownload

/**
 * Whether an image was downloaded (and saved).
 */
sealed class ImageDownloaderWrapper {
    object Success : ImageDownloaderWrapper()
    object Error : ImageDownloaderWrapper()
}
