/*
 * Shows a two-choice dialog that stores the boolean preference "IS_ENVIRONMENT_DEV" through the
 * host SettingsFragment. RELEASE writes false and DEVELOP writes true. Either choice then closes
 * the dialog, shows a toast and adds the choice to the fragment's version label. The fragment's
 * connectionDialog field is the only dialog state, and it is cleared on every exit path.
 */
package cosplay.ai.settings.ui

import android.widget.Toast
import app.resources.StringResources
import cosplay.ai.core.extensions.getAppVersion
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData

/**
 * Implementing () -> Unit lets the fragment run this action like a plain function. It holds the
 * fragment only, so the fragment must still be attached when the action runs.
 */
internal class PerformRubActionEnvironment(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {

        // Closes and drops any dialog already held in the shared field before a new one replaces
        // it, so an earlier dialog is not left showing with no reference.
        fragment.connectionDialog?.dismiss()
        fragment.connectionDialog = null

        // requireContext() throws if the fragment is detached, so this must run while the fragment
        // is attached.
        fragment.connectionDialog = ConnectionDialog(fragment.requireContext())
        // Neither callback reloads anything after apply(). The stored flag changes at once, but
        // only the toast and the label tell the user to restart the app.
        fragment.connectionDialog?.show(
            data = CustomAlertDialogData(
                title = "YOU ARE UNLOCKING A MYSTERY",
                subTitle = "If you see this dialog, you must know what you are doing." +
                    "\n Do you want to RELEASE it or you want to devolop more and come later? \n " +
                    " !!! if you select release you will not get notifications",
                positiveButton = "RELEASE",
                negativeButton = "DEVELOP",
            ),
            positiveCallback = {
                fragment.coreSharedPref.prefs.edit().putBoolean("IS_ENVIRONMENT_DEV", false).apply()
                fragment.connectionDialog?.dismiss()
                fragment.connectionDialog = null
                Toast.makeText(
                    fragment.requireContext(),
                    "Please make sure you kill the app!!!!",
                    Toast.LENGTH_SHORT,
                ).show()
                fragment.viewBinding?.version?.text = fragment.getString(
                    StringResources.version,
                    fragment.requireActivity().getAppVersion(),
                ) + " \n KILL THE APP RELEASE SELECTED"
            },
            negativeCallback = {
                fragment.coreSharedPref.prefs.edit().putBoolean("IS_ENVIRONMENT_DEV", true).apply()
                fragment.connectionDialog?.dismiss()
                fragment.connectionDialog = null
                Toast.makeText(
                    fragment.requireContext(),
                    "Please make sure you kill the app!!!!",
                    Toast.LENGTH_SHORT,
                ).show()
                fragment.viewBinding?.version?.text = fragment.getString(
                    StringResources.version,
                    fragment.requireActivity().getAppVersion(),
                ) + " \n KILL THE APP DEV SELECTED"
            },
        )
    }
}
