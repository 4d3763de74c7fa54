/*
 * Hosts the navigation graph and acts as the NavigationListener that screens call to move between
 * destinations. onCreate inflates the layout and takes the NavController from the NavHostFragment
 * in R.id.container. It then attaches a ScreenTagListener, starts UXCam recording when the stored
 * flag allows it, prepares the shared zoom controller and starts ad loading. The verification
 * listener is added before recording starts and removed in onDestroy; after a successful
 * verification, the session URL is logged as an analytics event. Every UXCam call sits in a
 * try/catch that discards any Exception.
 */
package cosplay.ai.art.generator.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.onNavDestinationSelected
import cosplay.ai.art.generator.R
import cosplay.ai.core.ads.AdsLoader
import cosplay.ai.core.base.ui.BaseActivity
import com.uxcam.OnVerificationListener
import com.uxcam.UXCam
import com.uxcam.datamodel.UXConfig
import dagger.hilt.android.AndroidEntryPoint
import databinding.MainLayoutBinding
import kotlinx.coroutines.launch
import app.resources3.ActivityHomeViewModel
import u5.ZoomController
import zoomconfig.ZoomControllerHolder

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), BaseActivity.NavigationListener {

    private val viewModel: ActivityHomeViewModel by viewModels()
    /**
     * This is assigned in onCreate. Calling getNavController, onNewIntent or the navigation
     * overrides before that throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    companion object {
        private const val defaultValue = 0
    }

    /**
     * The listener is kept in a field so the very same object is passed to both
     * addVerificationListener and removeVerificationListener.
     */
    private val verificationListener = object : OnVerificationListener {
        override fun onVerificationSuccess() {
            try {
                val url = UXCam.urlForCurrentSession()
                // A null or blank session URL logs nothing.
                if (!url.isNullOrBlank()) {
                    eventProvider.logEvent(Bundle().apply { putString("url", url) }, "uxcamUrl")
                }
            } catch (_: Exception) {
            }
        }

        override fun onVerificationFailed(error: String?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = MainLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The cast requires the container to hold a NavHostFragment; any other fragment or a
        // missing one throws during onCreate.
        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.container) as NavHostFragment
        navController = navHostFragment.navController

        val screenTagListener = ScreenTagListener(this)
        // addOnDestinationChangedListener also reports the current destination at once if there is
        // one, so the start screen gets tagged too.
        navController.addOnDestinationChangedListener(screenTagListener)
        try {
            // Session recording starts only when the stored availability flag is 3
            if (coreSharedPref.prefs.getInt("KEY_UXCAM_AVAILABLE", -1) == 3) {
                val config = UXConfig.Builder("YOUR_UXCAM_APP_KEY")
                    .enableAutomaticScreenNameTagging(false)
                    .enableMultiSessionRecord(false)
                    .enableCrashHandling(false)
                    .enableImprovedScreenCapture(true)
                    .build()
                // The listener is registered before the session starts, so it is already in place
                // when verification reports back.
                UXCam.addVerificationListener(verificationListener)
                UXCam.startWithConfiguration(config)
            }
        } catch (_: Exception) {
        }

        // A controller is created only if the holder is empty, so a recreated activity reuses the
        // earlier one and only reapplies its theme.
        if (ZoomControllerHolder.instance == null) {
            ZoomControllerHolder.instance = ZoomController()
        }
        val zoomController = ZoomControllerHolder.instance!!
        zoomController.themeStyle = R.style.AppTheme

        lifecycleScope.launch {
            // The coroutine belongs to this activity's lifecycleScope and is cancelled when the
            // activity is destroyed.
            AdsLoader.load(this@MainActivity)
        }
    }

    override fun onDestroy() {
        try {
            // This runs even when recording never started, and any exception is ignored.
            UXCam.removeVerificationListener(verificationListener)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent delivered to the existing instance is routed to the matching navigation
        // destination; its link goes to Home, which reads it when it shows again.
        navController.handleDeepLink(intent)
        // After this call, getIntent returns the new intent instead of the launch one.
        setIntent(intent)
        // Because inclusive is false, Home stays and everything above it is popped. If Home is not
        // on the back stack, nothing is popped.
        navController.popBackStack(R.id.homeFragment, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A menu item whose id matches a destination navigates there; otherwise the default
        // handling decides.
        return item.onNavDestinationSelected(navController)
                || super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // navigateUp returns false at the graph's start destination, and then the base handling
        // runs.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onPause() {
        try {
            // Each pause relabels the session as other_screen until ScreenTagListener reports the
            // next destination change.
            UXCam.tagScreenName("other_screen")
        } catch (_: Exception) {
        }
        super.onPause()
    }

    override fun getNavController(): NavController {
        return navController
    }

    override fun navigate(navDirections: NavDirections, extras: ActivityNavigator.Extras?) {
        // Both this method and onDismiss route through navigateSafely instead of calling the
        // controller directly.
        navigateSafely(navDirections, extras)
    }

    override fun onRetry() {
    }

    override fun onDismiss() {
        // HomeFragmentDirections (Home's part) has no actionHomeToHistory() factory yet; this is the
        // action it names, with no arguments.
        val action =
            ActionOnlyNavDirections(R.id.action_home_to_history)
        navigateSafely(action)
    }
}
