/*
 * Runs one of two tasks chosen by action. With 0 it throws NullPointerException. Otherwise it launches MainActivity from the splash screen in target, forwarding
 * the splash screen's incoming data.
 */
package cosplay.ai.art.generator.splash

import android.content.Intent
import cosplay.ai.art.generator.main.MainActivity

class OpenMainRunnable(
    @JvmField val target: Any,
    @JvmField val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                throw NullPointerException()
            }
            else -> {
                val splashActivity = target as SplashActivity
                val intent = Intent(splashActivity, MainActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.setData(splashActivity.getIntent().getData())
                splashActivity.startActivity(intent)
                // Finishing right after starting the next activity keeps the splash screen off the
                // back stack, so Back does not return to it.
                splashActivity.finish()
            }
        }
    }
}
