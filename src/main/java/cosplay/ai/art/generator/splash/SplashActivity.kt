/*
 * Hosts the splash navigation graph and first decides whether to show it at all. A recreated
 * activity posts OpenMainRunnable and stops. If the main screen is not destroyed, the launch intent's data is
 * forwarded to MainActivity and the splash finishes. Otherwise onCreate loads ads once, sets up
 * edge-to-edge layout, the NavHostFragment in containerSplash and back handling, and logs a
 * first-open event once. Fragments route through navigate, which delegates to navigateSafely.
 */
package cosplay.ai.art.generator.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.LottieCompositionFactory
import com.elvalia.adlib.AdManager
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.app.AppConfig
import cosplay.ai.art.generator.databinding.ActivitySplashBinding
import cosplay.ai.art.generator.landing.callback.CustomActivityLifecycleCallbacks
import cosplay.ai.art.generator.main.MainActivity
import cosplay.ai.core.base.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ui.helpers.invokeIfNull
import javax.inject.Inject

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), BaseActivity.NavigationListener {

    /**
     * Assigned only on the fresh-launch path of onCreate; both early-return paths leave it unset.
     */
    private lateinit var navController: NavController

    override fun getNavController(): NavController = navController

    @Inject
    lateinit var customActivityLifecycleCallbacks: CustomActivityLifecycleCallbacks

    @Inject
    lateinit var appConfig: AppConfig

    private val viewModel: SplashActivityViewModel by viewModels()

    override fun onDismiss() {
        // no op
    }

    override fun onRetry() {
        runOnUiThread(SplashRetryRunnable(this, 4))

    }

    override fun navigate(navDirections: NavDirections, extras: ActivityNavigator.Extras?) {
        navigateSafely(navDirections, extras)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance does none of the setup below and defers to OpenMainRunnable on the UI thread.
        if (savedInstanceState != null) {
            runOnUiThread(OpenMainRunnable(this, 1))
            return
        }

        // The main screen is still alive: hand over to it instead of showing the splash
        if (customActivityLifecycleCallbacks.mainActivityState != CustomActivityLifecycleCallbacks.ActivityState.DESTROYED) {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)

            // With SINGLE_TOP, a MainActivity already at the top of its task receives this intent
            // and its data instead of a new instance being created.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = getIntent().data

            startActivity(intent)
            finish()
            return
        }

        // savedInstanceState is always null here because of the early return above. initAddLib is
        // cleared after loading, so the native ad is requested once while appConfig keeps it
        // false; a missing AdManager instance throws.
        savedInstanceState.invokeIfNull {
            if (appConfig.initAddLib) {
                val adManager = AdManager.instance
                    ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
                adManager.loadNativeAd()
                appConfig.initAddLib = false
            }
        }

        WindowCompat.setDecorFitsSystemWindows(window, false)
        val binding = ActivitySplashBinding.inflate(layoutInflater)


        val rootView = binding.root
        setContentView(rootView)

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.containerSplash) as NavHostFragment
        navController = navHostFragment.navController

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Inside the graph, back pops to the previous destination; on splashFragment
                // itself it closes the activity.
                if (navController.currentDestination?.id != R.id.splashFragment) {
                    navController.navigateUp()
                } else {
                    finish()
                }
            }
        })

        // The flag defaults to true, so only the first launch logs myFirstOpen before the flag is
        // persisted as false.
        if (coreSharedPref.prefs.getBoolean("IS_MY_FISRT_SESSION", true)) {
            coreSharedPref.prefs.edit().putBoolean("IS_MY_FISRT_SESSION", false).apply()
            eventProvider.logEvent(null, "myFirstOpen")
        }
    }

    override fun onDestroy() {
        // Any exception from clearing Lottie's cache is swallowed so that super.onDestroy always
        // runs.
        try {
            LottieCompositionFactory.clearCache(this)
        } catch (e: Exception) {
            // ignore
        }
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        if (navController.navigateUp()) {
            return true
        }
        return super.onSupportNavigateUp()
    }

    companion object {
        const val NONE = 0
    }
}
