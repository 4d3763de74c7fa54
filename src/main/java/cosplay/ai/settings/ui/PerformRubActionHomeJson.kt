/*
 * Shows a two-choice dialog that stores the boolean preference "IS_JSON_TEST" through the host
 * SettingsFragment. DEFAULT JSON writes false and TEST JSON writes true. Both callbacks then
 * dismiss the dialog, null the fragment's connectionDialog, toast a restart request and append the
 * choice to the version label. It reuses the fragment's single connectionDialog slot, which other
 * actions in this package also write.
 */
package cosplay.ai.settings.ui

import android.widget.Toast
import app.resources.StringResources
import cosplay.ai.core.extensions.getAppVersion
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData

/**
 * Used as a plain function by the fragment, and it reaches all of its state through that fragment.
 */
internal class PerformRubActionHomeJson(private val fragment: SettingsFragment) : () -> Unit {
    override fun invoke() {

        // The old dialog is dismissed before the field is overwritten, so at most one dialog from
        // this slot is on screen.
        fragment.connectionDialog?.dismiss()
        fragment.connectionDialog = null

        fragment.connectionDialog = ConnectionDialog(fragment.requireContext())
        // The button that writes false is labelled DEFAULT JSON, and the one that writes true is
        // labelled TEST JSON. Swapping the callbacks would invert the stored meaning.
        fragment.connectionDialog?.show(
            data = CustomAlertDialogData(
                title = "YOU ARE UNLOCKING A MYSTERY",
                subTitle = "If you see this dialog, you must know what you are doing?",
                positiveButton = "DEFAULT JSON",
                negativeButton = "TEST JSON",
            ),
            positiveCallback = {
                fragment.coreSharedPref.prefs.edit().putBoolean("IS_JSON_TEST", false).apply()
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
                ) + " \n KILL THE APP DEFAULT JSON SELECTED"
            },
            negativeCallback = {
                fragment.coreSharedPref.prefs.edit().putBoolean("IS_JSON_TEST", true).apply()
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
                ) + " \n KILL THE APP TEST JSON SELECTED"
            },
        )
    }
}
