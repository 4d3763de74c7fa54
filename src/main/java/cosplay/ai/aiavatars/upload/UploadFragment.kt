/*
 * Runs one creation job on screen, from upload to waiting for its result. Upload arguments come
 * from the navigation bundle or the saved-state bundle, and all job state is kept in the
 * fragment's view model. On first creation the screen picks a timer length by route. It then
 * either fetches an existing job by correlation id, or posts a new upload after checks for a
 * network and a VPN. onCreationStarted replaces the processing dialog with a countdown ring that
 * turns into an indeterminate spinner once the time has run out. It also sets resumeReady, and
 * each later onResume then refreshes the minutes left and asks the view model to check for
 * results.
 */
package cosplay.ai.aiavatars.upload

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding

import cosplay.ai.aiavatars.common.data.model.common.UploadBaseArg
import cosplay.ai.aiavatars.common.data.model.galberio.request.GalbeRioSelection
import cosplay.ai.aiavatars.common.data.model.galberio.response.UploadUrlDataResponse
import cosplay.ai.aiavatars.model.UploadUiModel
import cosplay.ai.core.event.UserEventData
import cosplay.ai.core.extensions.getSafePackageName
import cosplay.ai.core.extensions.isNetworkAvailable
import cosplay.ai.core.extensions.isNotNullOrEmpty
import cosplay.ai.uimodule.extensions.gone
import androidx.core.view.isVisible
import cosplay.ai.uimodule.extensions.visible

import dialogs.ConnectionDialog
import dialogs.CustomAlertDialogData
import databinding.FragmentUploadBinding
import app.resources6.DrawableIds
import upload.mapper.toAnimateDiffUploadModel
import app.resources.StringResources
import app.resources3.ActivityHomeViewModel
import app.forceupdate.dialog.VpnDialog
import app.dialog.waiting.LoadingDialog
import app.forceupdate.dialog.ForceUpdateAlertDialogData

import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.min

/**
 * binding is always read with ?. here, so any UI step is skipped while it is null.
 */
class UploadFragment : Hilt_UploadFragment<FragmentUploadBinding, UploadViewModel>() {
    override fun inflateBinding(): FragmentUploadBinding = FragmentUploadBinding.inflate(layoutInflater)
    override val viewModel: UploadViewModel by viewModels()
    val sharedViewModel: ActivityHomeViewModel by activityViewModels()
    /**
     * Only one offline dialog is kept: every path that shows a new one dismisses and clears the
     * previous one first.
     */
    var connectionDialog: ConnectionDialog? = null
    var vpnDialog: VpnDialog? = null
    /**
     * When true, the next onResume clears it, dismisses the offline dialog and retries the upload
     * two seconds later; it survives process death under the key settingsBackLock.
     */
    var settingsLocked = false
    /**
     * Set only by onCreationStarted; until then onResume skips the polling and back presses do
     * nothing.
     */
    var resumeReady = false
    /**
     * At most one countdown runs: it is cancelled before a new one is made and again in onDestroy.
     */
    private var timer: CountDownTimer? = null

    /**
     * The result is ignored; coming back from the settings screen resumes the fragment, and
     * onResume does the follow-up work.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { _ ->

    }

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), PushPermissionResultCallback(this)
    )

    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->

    }

    /**
     * Sets the ring's range to the whole timer in milliseconds and fills it to the time already
     * elapsed. For example, 25 minutes gives a max of 1,500,000. It then either animates the rest
     * or goes straight to the spinner.
     */
    fun showInfiniteLoading() {
        binding?.apply {
            val totalTime = viewModel.timerMinutes.value * 60 * 1000
            circleProgressBar.max = totalTime

            val now = System.currentTimeMillis()
            val startTime = viewModel.uploadUiModel.value?.startTime ?: 0L
            // Without a startTime the start is 0, so the elapsed time is the whole epoch time. The
            // bar is then full, and the check below goes straight to the spinner.
            val elapsedMillis = abs(now - startTime)

            // elapsedMillis is a Long. Clamping to max keeps progress within the bar's range. The
            // clamp runs on the Long before the toInt cast, so a very large elapsed value gives max.
            circleProgressBar.progress = min(elapsedMillis, circleProgressBar.max.toLong()).toInt()

            processText.text = getString(
                StringResources.remainder_min,
                viewModel.timerMinutes.value.toString()
            )
            processText2.text = getString(StringResources.time_left)

            processExp.text = getString(StringResources.creating)
            // The closing hint depends on the route: animateDiff and zalreRio share one text,
            // fluxVideo has its own, and all other routes, including a null argument, use the
            // generic text.
            canClose.text =
                when {
                    viewModel.uploadArgument.value?.route == "animateDiff" -> {
                        getString(StringResources.when_finished_ai_video)
                    }

                    viewModel.uploadArgument.value?.route == "zalreRio" -> {
                        getString(StringResources.when_finished_ai_video)
                    }

                    viewModel.uploadArgument.value?.route == "fluxVideo" -> {
                        getString(StringResources.when_finished_flux_video)
                    }

                    else -> {
                        getString(StringResources.can_close_app_exp_no_count)
                    }
                }
            leftText.visible()
            hidePage.visible()
            notifiedHolder.visible()

            // Integer division drops the seconds. With a 25-minute timer and 25 min 30 s elapsed,
            // minutesElapsed is 25 and the check still passes. progress is already clamped to max,
            // so the timer runs for 0 ms and onFinish shows the spinner.
            val minutesElapsed = elapsedMillis / 60000L
            if (viewModel.timerMinutes.value.toLong() >= minutesElapsed) {
                var progress = circleProgressBar.progress
                val max = circleProgressBar.max
                timer?.cancel()
                timer = null
                // The timer runs for the milliseconds still missing and adds 100 per 100 ms tick,
                // so the ring keeps pace with the clock. For example, with max 1,500,000 and
                // progress 600,000, it runs for 900,000 ms.
                timer = object : CountDownTimer((max - progress).toLong(), 100) {
                    override fun onTick(millisUntilFinished: Long) {
                        progress += 100
                        circleProgressBar.setProgress(progress, true)
                    }

                    // When the countdown ends, the minute texts are hidden and the indeterminate
                    // ring takes their place.
                    override fun onFinish() {
                        processExp.text = getString(StringResources.creating)
                        processText.gone()
                        processText2.gone()
                        circleProgressBarInf.visible()
                    }
                }.start()
            } else {
                // The timer has already expired, so the spinner is shown without a countdown.
                processExp.text = getString(StringResources.creating)
                processText.gone()
                processText2.gone()
                circleProgressBarInf.visible()
            }
        }
    }

    var processingDialog: LoadingDialog? = null

    /** The "we are creating" dialog, shown from the end of the upload until the creation starts. */
    fun showProcessingDialog() {
        // Kept in a field so that onCreationStarted can dismiss it.
        processingDialog = LoadingDialog(requireActivity()).also { it.dialog.show() }
    }

    /** The creation runs on the server: the dialog gives way to the countdown, which may be left. */
    fun onCreationStarted() {
        // The dialog is dismissed before the countdown is drawn. resumeReady is set first, so
        // every later onResume polls and back navigation is enabled.
        processingDialog?.dialog?.dismiss()
        processingDialog = null
        resumeReady = true
        showInfiniteLoading()
    }

    /**
     * On Android 13 and above, the texts follow the POST_NOTIFICATIONS grant. Without the grant,
     * the hide button shows a bell and an offer to notify. Older versions need no runtime grant
     * and always get the granted texts.
     */
    fun updateNotificationUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                binding?.apply {
                    notified.text = getString(StringResources.notified_when_ready)
                    hidePage.text = getString(StringResources.hide_screen)
                    // Clears any bell drawable left from an earlier call in which the permission
                    // was not yet granted.
                    hidePage.setCompoundDrawables(null, null, null, null)
                }
            } else {
                binding?.apply {
                    notified.text = getString(StringResources.notify_allow)
                    hidePage.text = getString(StringResources.notify_me_when_it_is_ready)
                    val drawable = ContextCompat.getDrawable(requireContext(), DrawableIds.ic_bell)
                    hidePage.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                }
            }
        } else {
            binding?.apply {
                notified.text = getString(StringResources.notified_when_ready)
                hidePage.text = getString(StringResources.hide_screen)
                hidePage.setCompoundDrawables(null, null, null, null)
            }
        }
    }

    /**
     * A non-null imageList wins, even if it is empty. Only otherwise are the inner lists of
     * imageListMulti summed: imageList null and imageListMulti [[a, b], [c]] give 3.
     */
    fun getImageCount(): Int {
        viewModel.uploadArgument.value?.imageList?.let { return it.size }
        var count = 0
        viewModel.uploadArgument.value?.imageListMulti?.forEach { count += it.size }
        return count
    }

    /**
     * Recomputes whole minutes left from startTime. For example, a 25-minute timer with 24 minutes
     * elapsed shows 1, and 25 or more switches to the spinner.
     */
    fun updateRemainingTime() {
        val now = System.currentTimeMillis()
        val startTime = viewModel.uploadUiModel.value?.startTime ?: 0L
        val elapsedMins = abs(now - startTime) / 60000

        val remaining = viewModel.timerMinutes.value.toLong() - elapsedMins

        if (viewModel.timerMinutes.value.toLong() <= elapsedMins) {
            // `== false` is also false when binding is null, so nothing changes without a view.
            // Once the spinner is visible, the texts are not hidden again.
            if (binding?.circleProgressBarInf?.isVisible == false) {
                binding?.processText?.gone()
                binding?.processText2?.gone()
                binding?.circleProgressBarInf?.visible()
            }
        } else if (remaining < 1) {
            if (binding?.circleProgressBarInf?.isVisible == false) {
                binding?.processText?.gone()
                binding?.processText2?.gone()
                binding?.circleProgressBarInf?.visible()
            }
        } else {
            binding?.processText?.text = getString(StringResources.remainder_min, remaining.toString())
        }
    }

    /**
     * Runs on every resume but acts only while the lock is set, clearing it first so the retry
     * happens once. The retry is posted on bellIcon, so nothing is scheduled when binding is null.
     * Any exception is swallowed.
     */
    fun resetSettingsLock() {
        try {
            if (!settingsLocked) {
                return
            }
            settingsLocked = false
            connectionDialog?.dismiss()
            connectionDialog = null
            binding?.bellIcon?.postDelayed({
                checkNetworkAndUpload()
            }, 2000L)
        } catch (_: Exception) {

        }
    }

    /**
     * Stops the countdown so its ticks no longer touch the progress ring.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    /**
     * The settings lock is handled on each resume. Result polling starts only after the creation
     * has started and receives the navigation correlationId, which may be null.
     */
    override fun onResume() {
        super.onResume()
        resetSettingsLock()
        if (resumeReady) {
            updateRemainingTime()

            viewModel.checkResults(
                requireActivity().application.getSafePackageName(),
                UploadFragmentArgs.fromBundle(requireArguments()).correlationId
            )

        }
    }

    /**
     * Online, it loads the stored entity through the view model. Offline, it shows a dialog whose
     * retry calls fetchEntity again with the same id, while cancel only closes it.
     */
    fun fetchEntity(correlationId: String?) {
        if (requireContext().isNetworkAvailable()) {
            viewModel.getEntity(correlationId)

            lifecycleScope.launch {
                // The stored entity sets isUploadingFlow once getEntity has loaded it; the
                // collector then marks the screen ready, restarts the timer and polls.
                collectAlreadyProgressed()
            }

        } else {
            connectionDialog?.dismiss()
            connectionDialog = null
            val dialog = ConnectionDialog(requireContext())
            dialog.show(
                CustomAlertDialogData(
                    title = getString(StringResources.you_are_offline),
                    subTitle = getString(StringResources.are_not_connected),
                    positiveButton = getString(StringResources.try_again),
                    negativeButton = getString(StringResources.cancel_cosplay)
                ),
                {
                    dialog.dismiss()
                    fetchEntity(correlationId)
                },
                {
                    dialog.dismiss()
                })
            connectionDialog = dialog
        }
    }

    /**
     * Two gates come before the upload: any network, then no VPN transport on the active network.
     * Each failed gate shows a dialog whose button calls this method again.
     */
    fun checkNetworkAndUpload() {
        if (requireContext().isNetworkAvailable()) {
            val connectivityManager =
                requireContext().getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Uploads are blocked while a VPN is active
            if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                val title = getString(StringResources.disconnect_vpn)
                val description = getString(StringResources.disconnect_vpn_exp)
                val buttonText = getString(StringResources.try_again)
                val icon = DrawableIds.vpn_error
                // The previous VPN dialog's window is dismissed so that retries do not stack
                // dialogs.
                vpnDialog?.dialogWindow?.dismiss()
                vpnDialog = null
                vpnDialog = VpnDialog(requireContext(), false)
                vpnDialog?.showDialog(
                    ForceUpdateAlertDialogData(title, description, buttonText, icon)
                ) {
                    checkNetworkAndUpload()
                }
            } else {
                // Sends the image count, the package name, the selections mapped to request
                // objects and the invoice token. The selection list is null when there are no
                // selections, and a missing token is sent as an empty string.
                viewModel.postGalbeRioConf(
                    getImageCount(),
                    requireActivity().application.getSafePackageName(),
                    viewModel.uploadArgument.value?.galbeRioSelections?.map {
                        GalbeRioSelection(
                            it?.prompt_id,
                            it?.output_image_count
                        )
                    }?.toCollection(ArrayList()),
                    viewModel.uploadArgument.value?.invoiceToken ?: ""
                )
            }
        } else {
            connectionDialog?.dismiss()
            connectionDialog = null
            val dialog = ConnectionDialog(requireContext())
            dialog.show(
                CustomAlertDialogData(
                    title = getString(StringResources.you_are_offline),
                    subTitle = getString(StringResources.are_not_connected),
                    positiveButton = getString(StringResources.try_again),
                    negativeButton = getString(StringResources.cancel_cosplay)
                ),
                {
                    dialog.dismiss()
                    checkNetworkAndUpload()
                },
                {
                    dialog.dismiss()
                })
            connectionDialog = dialog
        }
    }

    /**
     * The setup block runs only while uploadArgument is still null. A restored state or a kept
     * view model already holds it, so the timer and texts keep their earlier values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        if (viewModel.uploadArgument.value == null) {
            // Fallback order: the plain upload argument, then the animated-diff entity's argument
            // converted, then an empty UploadBaseArg.
            viewModel.uploadArgument.value = UploadFragmentArgs.fromBundle(args).uploadArg
                ?: UploadFragmentArgs.fromBundle(args)
                    .animatedDiffEntity?.uploadArgument?.toUploadArgAnimated() ?: UploadBaseArg()
            viewModel.uploadUiModel.value =
                UploadFragmentArgs.fromBundle(args).animatedDiffEntity
                    ?.toAnimateDiffUploadModel()

            // Shows "uploaded of total" before any upload progress arrives.
            binding?.processText?.text = getString(
                StringResources.of,
                viewModel.photoCount.value.toString(),
                getImageCount().toString()
            )
            // animateDiff takes 5 minutes per product: 3 products give 15, and a missing list
            // gives 5 × 7 = 35. aiAvatar always takes 25. Every other route uses the collection's
            // process_time, or 25 without one.
            viewModel.timerMinutes.value =
                if (viewModel.uploadArgument.value?.route == "animateDiff") {
                    (5 * (viewModel.uploadArgument.value?.animateDiffProducts?.size
                        ?: 7)).toInt()
                } else if (viewModel.uploadArgument.value?.route == "aiAvatar") {
                    25
                } else {
                    (viewModel.uploadArgument.value?.galbeRioCollection?.process_time ?: 25).toInt()
                }
            if (viewModel.uploadArgument.value?.modelId != null) {
                binding?.processExp?.text = getString(StringResources.creating)
            }
        }

        val errorLogger = viewModel.errorLogger
        val photoCount = getImageCount().toString()
        val gender = viewModel.uploadArgument.value?.genderType
        val skinColor = viewModel.uploadArgument.value?.skinType

        // Logged each time the view is created, with the count and the two fields as read right
        // now.
        errorLogger.uploadOpen(photoCount, gender, skinColor)

        // An entityId means the job already exists and is fetched rather than uploaded again.
        // Without one, an uploaded model with a correlationId is also fetched. Only otherwise does
        // a new upload start, unless the kept view model has sent it already (a rotation or a
        // view made again).
        UploadFragmentArgs.fromBundle(args).correlationId?.let {
            fetchEntity(it)
        } ?: run {
            if (viewModel.uploadUiModel.value?.correlation_id.isNotNullOrEmpty() && viewModel.uploadUiModel.value?.isUploaded == true) {
                fetchEntity(viewModel.uploadUiModel.value?.correlation_id)
            } else if (!viewModel.uploadSent) {
                checkNetworkAndUpload()

                viewModel.errorLogger.photoUploadStart()
            }
        }

        binding?.apply {
            // Runs after the first layout, when the size is known. The indicator takes the smaller
            // side, so a 300×240 view gets 240.
            circleProgressBar.doOnLayout {
                circleProgressBar.indicatorSize = min(circleProgressBar.width, circleProgressBar.height)
            }
        }

        // Upload states turn into dialogs and progress; the polled result into the
        // finished view and the way on to the results.
        lifecycleScope.launch { observeConsumedWhenStarted() }

        lifecycleScope.launch { observeResultPolling() }

        // The on-screen leave button follows the same rules as the system back button.
        binding?.leftText?.setOnClickListener {
            handleBackNavigation()
        }

        // On Android 13 and above without notification permission, this button asks for the
        // permission (or, once refused, opens the app's settings) instead of leaving.
        binding?.hidePage?.setOnClickListener(UploadNotificationClickListener(this))

        updateNotificationUi()

        // A collection title wins over the route. Routes with no match, aiAvatar among them, keep
        // the title from the layout.
        if (viewModel.uploadArgument.value?.galbeRioCollection != null) {
            binding?.toolbarTitleTV?.text = viewModel.uploadArgument.value?.galbeRioCollection?.title
        } else {
            if (viewModel.uploadArgument.value?.route == "animateDiff") {
                binding?.toolbarTitleTV?.text = getString(StringResources.ai_video)
            } else if (viewModel.uploadArgument.value?.route == "wellaRia") {
                binding?.toolbarTitleTV?.text = getString(StringResources.ai_mix)
            } else if (viewModel.uploadArgument.value?.route == "zalreRio") {
                binding?.toolbarTitleTV?.text = getString(StringResources.aiavatar_ai_video)
            } else if (viewModel.uploadArgument.value?.route == "fluxVideo") {
                binding?.toolbarTitleTV?.text = getString(StringResources.aiavatar_ai_video)
            }
        }
    }

    /**
     * Back does nothing until the creation has started. After that, a job with a modelId pops
     * back. Every other job navigates home, and a fresh upload without a correlationId also shows
     * the loading view.
     */
    fun handleBackNavigation() {
        if (resumeReady) {
            if (viewModel.uploadArgument.value?.modelId != null) {
                findNavController().popBackStack()
            } else {
                if (UploadFragmentArgs.fromBundle(requireArguments()).correlationId != null) {
                    callbacks?.navigate(ActionOnlyNavDirections(ResourceIds.action_upload_to_home_nav), null)
                } else {
                    callbacks?.navigate(ActionOnlyNavDirections(ResourceIds.action_upload_to_home_nav), null)
                    showLoading()
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to the fragment's lifecycle, so the callback intercepts back presses only while
        // the fragment is started and goes away with it.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackNavigation()
                }
            })
    }

    /**
     * Restores the keys written by onSaveInstanceState, with defaults of 0 counts, 25 minutes and
     * false flags. A restored uploadArgument makes onViewCreated skip its first-time setup. Any
     * exception ends the restore early, and values set before the failing key remain.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            try {
                viewModel.photoCount.value = getInt("upload_url_counter", 0)
                viewModel.totalCount.value = getInt("upload_url_count", 0)
                viewModel.timerMinutes.value = getInt("timer_max", 25)
                viewModel.isErrorFlow.value = getBoolean("upload_failed", false)
                settingsLocked = getBoolean("settingsBackLock", false)
                viewModel.isFinishedFlow.value = getBoolean("post_face_swap", false)

                // The typed getParcelable is used only above API 33; API 33 and lower use the
                // untyped generic form.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("upload_process_state", UploadProcess::class.java)?.let {
                        viewModel.uploadProcessState.value = it
                    }

                    getParcelable("upload_url_data_response", UploadUrlDataResponse::class.java)?.let {
                        viewModel.resultFlow.value = it
                    }

                    getParcelable("upload_args", UploadBaseArg::class.java)?.let {
                        viewModel.uploadArgument.value = it
                    }

                    getParcelable("entity", UploadUiModel::class.java)?.let {
                        viewModel.uploadUiModel.value = it
                    }

                } else {
                    getParcelable<UploadProcess>("upload_process_state")?.let {
                        viewModel.uploadProcessState.value = it
                    }

                    getParcelable<UploadUrlDataResponse>("upload_url_data_response")?.let {
                        viewModel.resultFlow.value = it
                    }

                    getParcelable<UploadBaseArg>("upload_args")?.let {
                        viewModel.uploadArgument.value = it
                    }

                    getParcelable<UploadUiModel>("entity")?.let {
                        viewModel.uploadUiModel.value = it
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Null parcelables are written as null, and the ?.let calls in onCreate then leave those
     * view-model values unchanged.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            putParcelable(
                "upload_process_state",
                viewModel.uploadProcessState.value
            )
            putParcelable(
                "upload_url_data_response",
                viewModel.resultFlow.value
            )
            putInt("upload_url_counter", viewModel.photoCount.value)
            putInt("upload_url_count", viewModel.totalCount.value)
            putParcelable("upload_args", viewModel.uploadArgument.value)
            putInt("timer_max", viewModel.timerMinutes.value)
            putParcelable("entity", viewModel.uploadUiModel.value)
            putBoolean("upload_failed", viewModel.isErrorFlow.value)
            putBoolean("post_face_swap", viewModel.isFinishedFlow.value)
            putBoolean("settingsBackLock", settingsLocked)
        }

        super.onSaveInstanceState(outState)
    }

    companion object {
        @JvmField
        val initialFlag = 0
    }
}
