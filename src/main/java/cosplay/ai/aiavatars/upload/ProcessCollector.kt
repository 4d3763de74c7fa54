/*
 * Turns each upload-process state from the view model into UI work on the upload fragment:
 * progress text, error and limit dialogs, logged events, and the start of result polling.
 * UploadFragment.observeConsumedWhenStarted builds one ProcessCollector per STARTED period, and
 * the flow feeds every emission through emit into handleProcess. The handler shares
 * fragment.connectionDialog as a single slot for the current connection-style dialog. Before it
 * shows an upload or auth error, and when the upload finishes, it dismisses whatever dialog the
 * slot holds and clears it. Because emit suspends, states are handled one at a time and in order.
 */
package cosplay.ai.aiavatars.upload

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.resources.StringResources
import app.resources6.DrawableIds
import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData
import dialogs.DailyLimitExceededDialog
import dialogs.DailyLimitExceededDialogData
import app.forceupdate.dialog.VpnDialog
import app.forceupdate.dialog.ForceUpdateAlertDialogData
import cosplay.ai.core.extensions.getSafePackageName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The scope comes from the repeatOnLifecycle block, so it is cancelled whenever the fragment drops
 * below STARTED.
 */
class ProcessCollector(private val fragment: UploadFragment, private val scope: CoroutineScope) : FlowCollector<UploadProcess> {

    /**
     * Flow collection waits for this call to return before it delivers the next state, so a long
     * step such as the delay in the finish branch holds back later emissions.
     */
    override suspend fun emit(value: UploadProcess) {
        handleProcess(value)
    }

    /**
     * Each matched branch returns right away, so one state triggers exactly one reaction, and
     * states that are not listed fall through to the else branch and do nothing.
     */
    private suspend fun handleProcess(process: UploadProcess) {
        when {
            // Empty and Failed states carry no UI work here and are ignored.
            process is UploadProcess.Empty || process is UploadProcess.Failed -> return
            process is UploadProcess.ProcessConfSuccess -> return
            process is UploadProcess.ProcessConfError -> {
                try {
                    // The dialog is launched in the view lifecycle scope so this collector is not
                    // suspended while it shows. The try/catch swallows the exception
                    // viewLifecycleOwner throws when the fragment has no view.
                    fragment.viewLifecycleOwner.lifecycleScope.launch { PostGalbeRioErrorCoroutine(fragment).show() }
                } catch (_: Exception) {
                }
                return
            }

            process is UploadProcess.ProcessFailureError -> {
                // This dialog is not stored in fragment.connectionDialog, so later states cannot
                // dismiss it through that slot.
                val errorDialog = ConnectionDialog(fragment.requireContext())
                errorDialog.show(
                    CustomAlertDialogData(
                        title = fragment.getString(StringResources.creation_failed),
                        subTitle = fragment.getString(StringResources.something_failed),
                        positiveButton = fragment.getString(StringResources.try_again),
                        negativeButton = null
                    ),
                    PostFailureErrorAction(fragment, errorDialog),
                    null
                )
                return
            }

            process is UploadProcess.DailyLimitExceeded -> {
                val viewModel = fragment.viewModel
                val errorLogger = viewModel.errorLogger

                // The event is logged with no parameter bundle; only the event name is recorded.
                errorLogger.logEvent(null, "limitExceed")

                val dailyLimitDialog = DailyLimitExceededDialog(fragment.requireContext())
                dailyLimitDialog.show(
                    DailyLimitExceededDialogData(
                        title = fragment.getString(StringResources.daily_limit),
                        subTitle = fragment.getString(StringResources.daily_limit_exp),
                        positiveButton = fragment.getString(StringResources.daily_limit_btn)
                    ),
                    UploadFragmentShowDailyExceededAction(dailyLimitDialog, fragment)
                )
                return
            }

            process is UploadProcess.RestrictedCountry -> {
                val viewModel = fragment.viewModel
                val errorLogger = viewModel.errorLogger

                errorLogger.logEvent(null, "aiAvatarRestrictedCountry")

                val vpnDialog = VpnDialog(fragment.requireContext(), false)
                vpnDialog.showDialog(
                    ForceUpdateAlertDialogData(
                        title = fragment.getString(StringResources.region_restrict),
                        subTitle = fragment.getString(StringResources.region_restrict_exp),
                        positiveButton = fragment.getString(StringResources.daily_limit_btn),
                        imageID = DrawableIds.ballon
                    ),
                    RegionRestrictedAction(vpnDialog, fragment)
                )
                return
            }

            process is UploadProcess.ProcessUpload -> {
                // If the binding is already null, for example after the view was destroyed, the
                // progress update is skipped.
                val counterTextView = fragment.binding?.processText ?: return
                // Shows progress as the uploaded count against fragment.getImageCount(), for example 3
                // and 10 formatted through the "of" string.
                counterTextView.text = fragment.getString(
                    StringResources.of,
                    process.count.toString(),
                    fragment.getImageCount().toString()
                )
                return
            }

            process is UploadProcess.ProcessUploadError -> {
                // The previous dialog is dismissed and the slot cleared first, so repeated upload
                // errors never stack dialogs.
                fragment.connectionDialog?.dismiss()
                fragment.connectionDialog = null

                val dialog = ConnectionDialog(fragment.requireContext())
                dialog.show(
                    CustomAlertDialogData(
                        title = fragment.getString(StringResources.upload_failed),
                        subTitle = fragment.getString(StringResources.something_went_wrong),
                        positiveButton = fragment.getString(StringResources.try_again),
                        negativeButton = null
                    ),
                    UploadFailedErrorAction(dialog),
                    null
                )
                // The dialog is stored so that a later finish or auth-error state can dismiss it.
                fragment.connectionDialog = dialog
                return
            }

            process is UploadProcess.ProcessUploadFinish -> {
                fragment.connectionDialog?.dismiss()
                fragment.connectionDialog = null
                fragment.viewModel.isFinishedFlow.value = true
                fragment.showProcessingDialog()

                // animateDiffProducts is used first, copied into a list. If it is null, the single
                // collection_id is used instead. For example, products [a, b] log itemId "a b",
                // and when both are null no itemId is put into the bundle.
                val itemIds = fragment.viewModel.jobIdFlow.value?.animateDiffProducts?.let { ArrayList(it) }
                    ?: fragment.viewModel.jobIdFlow.value?.collection_id?.let { mutableListOf(it) }
                fragment.viewModel.errorLogger.logEvent(
                    Bundle().apply {
                        if (itemIds != null) putString("itemId", itemIds.joinToString(" "))
                    },
                    "creationStart"
                )

                // wait before requesting the results
                delay(5000L)
                fragment.onCreationStarted()
                // The correlation id is read from the navigation arguments. requireArguments
                // throws if the fragment has no arguments.
                fragment.viewModel.checkResults(
                    fragment.requireActivity().application.getSafePackageName(),
                    UploadFragmentArgs.fromBundle(fragment.requireArguments()).correlationId
                )
                return
            }

            // A Success state leaves the when without any UI change.
            process is UploadProcess.Success -> {}

            process is UploadProcess.AuthError -> {
                fragment.connectionDialog?.dismiss()
                fragment.connectionDialog = null

                // The auth error gets a two-button dialog. The positive button runs the settings
                // action and the negative button runs the retry action, and the dialog then
                // replaces whatever was in connectionDialog.
                val dialog = ConnectionDialog(fragment.requireContext())

                dialog.show(
                    CustomAlertDialogData(
                        title = fragment.getString(StringResources.date_time_header),
                        subTitle = fragment.getString(StringResources.date_time_exp),
                        positiveButton = fragment.getString(StringResources.go_to_settings),
                        negativeButton = fragment.getString(StringResources.cancel_cration),
                        icon = DrawableIds.ic_date
                    ),
                    UploadFragmentShowDateTimeErrorSettingsAction(dialog, fragment),
                    UploadFragmentShowDateTimeErrorRetryAction(dialog, fragment)
                )
                fragment.connectionDialog = dialog
                return
            }

            else -> return
        }
    }
}
