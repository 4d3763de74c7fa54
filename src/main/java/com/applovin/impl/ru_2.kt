/*
 * Retry on the splash screen (project code under a library package name): with b = 4 the
 * SplashActivity in c is recreated, which runs the splash flow again.
 */
package com.applovin.impl

import cosplay.ai.art.generator.splash.SplashActivity

class ru_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : Runnable {
    override fun run() {
        when (b) {
            4 -> (c as SplashActivity).recreate()
        }
    }
}
