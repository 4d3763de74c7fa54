/*
 * Runs one of two tasks chosen by b. With 0 it throws NullPointerException. Otherwise it launches MainActivity from the splash screen in c, forwarding
 * the splash screen's incoming data.
 */
package androidx.media3.exoplayer

import android.content.Intent
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.art.generator.splash.SplashActivity

class n2_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : Runnable {
    override fun run() {
        when (b) {
            0 -> {
                throw NullPointerException()
            }
            else -> {
                val splashActivity = c as SplashActivity
                val companion = SplashActivity.NONE
                val intent = Intent(splashActivity, MainActivity::class.java)
                intent.setFlags(805306368)
                intent.setData(splashActivity.getIntent().getData())
                splashActivity.startActivity(intent)
                // Finishing right after starting the next activity keeps the splash screen off the
                // back stack, so Back does not return to it.
                splashActivity.finish()
            }
        }
    }
}
