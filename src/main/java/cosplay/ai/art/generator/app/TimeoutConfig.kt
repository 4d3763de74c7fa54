/*
 * Holds a ten-second fetch timeout. (TimeoutConfig.java in src/pending is its decompiled form,
 * where the Duration became a raw long that withTimeout would read as milliseconds.)
 */
package cosplay.ai.art.generator.app

import kotlin.time.Duration.Companion.seconds

object TimeoutConfig {
    val fetchTimeout = 10.seconds
}
