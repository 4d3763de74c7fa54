/*
 * Retry on the splash screen: with action 4 the
 * SplashActivity in target is recreated, which runs the splash flow again.
 */
package cosplay.ai.art.generator.splash

class SplashRetryRunnable(
    @JvmField val target: Any,
    @JvmField val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            4 -> (target as SplashActivity).recreate()
        }
    }
}
