/*
 * Base activity that, while started, stores each status from AppCheck.statusFlow in user
 * preferences and shows or dismisses a force-update dialog. While resumed, it asks the AppCheck
 * delegate's checker to run. Subclasses supply a NavController, and navigateSafely uses it only
 * when the current destination defines the requested action. updateDialog is the one piece of
 * state shared across emissions, and it keeps at most one dialog alive.
 */
package cosplay.ai.core.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.elvalia.appchecklib.AppCheck
import cosplay.ai.core.event.UserEventData
import app.forceupdate.dialog.ForceUpdateAlertDialogData
import app.forceupdate.dialog.VpnDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.userprefs.UserPreferences
import app.resources3.StringResources
import store.StoreOpener

abstract class BaseActivity : AppCompatActivity() {
    @Inject
    lateinit var eventProvider: UserEventData

    @Inject
    lateinit var coreSharedPref: UserPreferences

    /**
     * Returning null turns navigateSafely into a no-op.
     */
    abstract fun getNavController(): NavController?

    companion object {
        // Preference keys under which the latest country and identifier from the status flow are
        // stored in coreSharedPref.prefs.
        private const val KEY_MY_COUNTRY = "KEY_MY_COUNTRY"
        private const val KEY_USER_IDENTIFIER = "USER_IDENTIFIER"
    }

    /**
     * Non-null while a force-update dialog is shown, so repeated forceUpdate emissions don't stack
     * dialogs.
     */
    private var updateDialog: VpnDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and relaunched each
            // time it returns to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                AppCheck.statusFlow.collectLatest {
                    // A null country leaves the previously stored value in place.
                    it.country?.let { country ->
                        coreSharedPref.prefs.edit().putString(KEY_MY_COUNTRY, country).apply()
                    }
                    // Unlike country, the identifier is written on every emission without a null
                    // check.
                    it.identifier.let { userIdentifier ->
                        coreSharedPref.prefs.edit().putString(KEY_USER_IDENTIFIER, userIdentifier).apply()
                    }
                    // Only an explicit true shows the dialog; false or null takes the else branch
                    // and closes any open one.
                    if (it.forceUpdate == true) {
                        val title: String = getString(StringResources.its_time_for_an_update)
                        val message: String = getString(StringResources.looks_like_you_have_an_older)
                        val actionMessage: String = getString(StringResources.update_now)

                        // A dialog that is already shown is left as is, even if the strings would
                        // now differ.
                        if (updateDialog == null) {
                            updateDialog = VpnDialog(
                                this@BaseActivity, useAccentColor = true
                            ).also { dialog ->
                                dialog.showDialog(
                                    ForceUpdateAlertDialogData(
                                        title = title,
                                        subTitle = message,
                                        positiveButton = actionMessage,
                                        imageID = null
                                    )
                                ) {
                                    // The dialog stays referenced after the store opens, until a
                                    // later status without forceUpdate clears it.
                                    StoreOpener.openStore(this@BaseActivity, null)
                                }
                            }
                        }
                    } else {
                        updateDialog?.dialogWindow?.dismiss()
                        // Dropping the reference lets a later forceUpdate build a fresh dialog.
                        updateDialog = null
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Runs the check on every resume; a null delegate makes error throw
                // IllegalStateException, which is not caught here.
                AppCheck.delegate?.let { it.checker.check() }
                    ?: error("Did you forget to add AppCheck.initialize() in your Application onCreate().")
            }
        }
    }

    interface NavigationListener {
        fun navigate(directions: NavDirections, extras: ActivityNavigator.Extras? = null)
        fun onDismiss()
        fun onRetry()
    }

    /**
     * Returns without navigating when either the NavController or directions is null.
     */
    fun navigateSafely(directions: NavDirections? = null, extras: ActivityNavigator.Extras? = null) {
        val navController = this.getNavController()

        if (navController == null || directions == null)
            return

        val currentDestination = navController.currentDestination

        // Skipping actions unknown to the current destination avoids the exception navigate would
        // throw, for example on a second tap after the first has already left that destination.
        if (currentDestination == null || currentDestination.getAction(directions.actionId) == null)
            return

        if (extras != null) {
            // Destination and arguments come from the NavDirections; NavOptions are never passed.
            navController.navigate(directions.actionId, directions.arguments, null, extras)
        } else {
            navController.navigate(directions.actionId, directions.arguments, null, null)
        }
    }

    /**
     * Logs the installer source, then opens the store.
     */
    fun showDownloadFromPlayStore() {
        ShowDownloadFromPlayStoreAction(this)()
    }
}
