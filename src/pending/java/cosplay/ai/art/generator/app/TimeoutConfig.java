/*
 * Holds a ten-second fetch timeout, a Kotlin Duration whose value is carried as a long.
 */
package cosplay.ai.art.generator.app;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class TimeoutConfig {
    public static final long fetchTimeout = DurationKt.toDuration(10, DurationUnit.SECONDS);
}
