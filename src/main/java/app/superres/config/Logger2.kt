package app.superres.config

import cosplay.ai.superres.SuperResolutionConfig

/**
 * Only carries a SuperResolutionConfig. It has no behaviour of its own.
 */
class Logger2(
    val superResolutionConfig: SuperResolutionConfig
)
