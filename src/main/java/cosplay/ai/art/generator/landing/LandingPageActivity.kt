/*
 * An entry activity that shows the splash layout and lets DeeplinkHelper process the current
 * intent. It then forwards that intent's data to SplashActivity when neither the main nor the
 * splash screen is alive, or straight to MainActivity otherwise. In both cases it finishes itself.
 */
package cosplay.ai.art.generator.landing

import android.content.Intent
import com.airbnb.lottie.LottieCompositionFactory
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.landing.callback.CustomActivityLifecycleCallbacks
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.art.generator.splash.SplashActivity
import cosplay.ai.core.deeplink.DeeplinkHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LandingPageActivity : Hilt_LandingPageActivity() {
    @Inject
    lateinit var customActivityLifecycleCallbacks: CustomActivityLifecycleCallbacks

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Any exception from this teardown call is swallowed, so onDestroy always completes.
            LottieCompositionFactory.clearCache(this)
        } catch (e: Exception) {
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes the next onStart hand the new deeplink to the helper
        // and forward its data, not the intent that first launched the activity.
        setIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, not once in onCreate, so the layout is set again each time the
        // activity returns.
        setContentView(R.layout.fragment_splash)
        DeeplinkHelper.getDeeplink(
            object : DeeplinkHelper.OnActionListener {
                override fun onFinished() {
                    // Both screens destroyed means the app has no live UI, so the launch goes
                    // through the splash flow.
                    if (customActivityLifecycleCallbacks.mainActivityState == CustomActivityLifecycleCallbacks.ActivityState.DESTROYED && customActivityLifecycleCallbacks.splashActivityState == CustomActivityLifecycleCallbacks.ActivityState.DESTROYED) {
                        startActivity(Intent(this@LandingPageActivity, SplashActivity::class.java).apply {
                            // SINGLE_TOP reuses an instance already on top of its task instead of
                            // stacking a duplicate.
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                            data = intent.data
                        })
                        // Returning after finish keeps the MainActivity launch below from also
                        // running.
                        finish()
                        return
                    }
                    startActivity(Intent(this@LandingPageActivity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        data = intent.data
                    })
                    finish()
                }
            },
            intent
        )
    }
}
