/*
 * Hosts a gallery, an image editor, a share screen and two kinds of paywall as child fragments in
 * one container, and routes between them through fragment results. A picked image is resolved to a
 * file, downscaled, turned upright by its EXIF orientation and saved as a JPEG, and the saved path
 * either opens the editor or replaces the editor's media. Editor and share results lead to the
 * share screen, to a paywall, back one step or out of the container. Paywall answers pop the
 * paywall and may unlock a filter or resume a save or share. The view model carries what the
 * paywall was opened for (proRequired, uiState) across these steps, and closing always posts a
 * result to the caller before leaving.
 */
package cosplay.ai.aieffects.edit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import ui.helpers.getParcelableCompat
import com.elvalia.android_core.ixretix.common.FileExtension
import com.elvalia.android_core.ixretix.internal.InternalBitmapSaveRequest
import com.elvalia.android_core.ixretix.internal.InternalIxreTix
import com.elvalia.gallerylib.ui.GalleryFragment
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.common.data.GallerySelectionType
import com.elvalia.paywalllib.PaywallProductInfo
import com.elvalia.paywalllib.paywalls.reminder.ReminderPaywallFragment
import com.elvalia.paywalllib.paywalls.reminder.ReminderPaywallFragmentRequest
import com.elvalia.paywalllib.paywalls.reminder.ReminderPaywallResultAction
import cosplay.ai.aieffects.common.data.EffectsShareDataModel
import cosplay.ai.aieffects.edit.feature.edit.MelriVanEditFragment
import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentResult
import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentRequest
import cosplay.ai.aieffects.edit.model.AiEffectContainerFragmentRequest
import cosplay.ai.aieffects.edit.model.AiEffectSaveState
import cosplay.ai.aieffects.edit.model.AiEffectsContainerFragmentResult
import cosplay.ai.aieffects.share.MelriVanShareFragmentNew
import cosplay.ai.aieffects.share.MelriVanShareFragmentResult
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PurchaseType
import cosplay.ai.paywall.ui.paywallmanager.model.result.CosplayPaywallResultAction
import cosplay.ai.paywall.ui.paywallvariant.manager.model.CosplayPaywallRequestData
import cosplay.ai.paywall.ui.paywallvariant.manager.presenter.DefaultPaywallFragment
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAiEffectsContainerBinding
import exif.ExifReader
import file.FilePathResolver
import javax.inject.Inject
import app.ids.StringIds
import app.userprefs.UserPreferences
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Child screens are swapped in the containerAiEffects view through childFragmentManager, so their
 * back stack, not the navigation graph, decides what a back press does until that stack is empty.
 */
@AndroidEntryPoint
class AiEffectsContainerFragment :
    Hilt_AiEffectsContainerFragment<FragmentAiEffectsContainerBinding, AiEffectsContainerFragmentViewModel>() {

    /**
     * Assigned in onCreate rather than injected, so it must not be read before onCreate has run.
     */
    override lateinit var viewModel: AiEffectsContainerFragmentViewModel
    /**
     * Kept so onHiddenChanged can switch it off; a new one is created in each onViewCreated.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    @Inject
    lateinit var coreSharedPref: UserPreferences

    override fun inflateBinding(): FragmentAiEffectsContainerBinding =
        FragmentAiEffectsContainerBinding.inflate(layoutInflater)

    /**
     * Reads the caller's request from the arguments on every call. A missing argument bundle or
     * value throws through the non-null assertion, so onCreate and closeWithResult both depend on
     * the caller having set it.
     */
    private fun getFragmentRequest(): AiEffectContainerFragmentRequest =
        arguments?.getParcelableCompat("melriVanEditArg", AiEffectContainerFragmentRequest::class.java)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider hands back the existing instance after a configuration change. The
        // initializer and its request therefore seed the view model only on first creation, and
        // later the stored instance, with its proRequired and uiState, is reused.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.Factory.from(
                AiEffectsContainerFragmentViewModel.getInitializer(
                    fragmentRequest = getFragmentRequest(),
                )
            )
        ).get(AiEffectsContainerFragmentViewModel::class.java)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // While this container is hidden behind another screen, the callback is disabled so that
        // back presses reach another active callback instead of popping these child screens.
        backPressedCallback?.isEnabled = !hidden
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Enabled from the start. Each back press walks the child back stack through navigateBack
        // and, once that stack is empty, closes the container.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        }

        // Bound to the view lifecycle, so the dispatcher drops the callback when the view is
        // destroyed, and a new one is added with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback!!
        )

        // Runs only on a fresh start. After a restore, the child fragment manager brings back its
        // own fragments, and adding the gallery again would put in a second one.
        if (savedInstanceState == null) {
            // The first gallery is put in with replace; the gallery result handler treats a lone
            // gallery over an empty back stack as this starting screen.
            ContainerScreens.replace(
                R.id.containerAiEffects,
                childFragmentManager,
                GalleryFragment.newInstance(
                    selectionType = GallerySelectionType.Single(),
                    excludedFolders = emptyList(),
                    faceDetectionConfig = null,
                    pageCount = 50,
                    requestKey = "REQUEST_KEY_AI_EFFECT_GALLERY"
                )
            )
        }

        // Handles results from the editor. The listener is tied to the view lifecycle, so it is
        // registered again each time the view is created.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_AI_EFFECT_EDIT",
            viewLifecycleOwner,
        ) { _, bundle ->
            val melriVanEditFragmentResult =
                bundle.getParcelable<MelriVanEditFragmentResult>("AI_EFFECT_EDIT_FRAGMENT_RESULT_BUNDLE_KEY")!!

            // The editor sends its result under the listener key with its own bundle key, and a
            // missing parcelable throws.
            when (melriVanEditFragmentResult) {
                is MelriVanEditFragmentResult.ApplyClicked -> {
                    // The share screen is told to answer under the share request key, which the
                    // listener below handles. The other values pass straight through from the
                    // editor result.
                    val request = EffectsShareDataModel(
                        "REQUEST_KEY_AI_EFFECT_SHARE",
                        melriVanEditFragmentResult.itemId,
                        melriVanEditFragmentResult.savedFilePath,
                        melriVanEditFragmentResult.originalImage,
                        melriVanEditFragmentResult.isPro,
                        melriVanEditFragmentResult.width,
                        melriVanEditFragmentResult.height,
                        melriVanEditFragmentResult.path,
                    )

                    // Shown over the editor, so a back press from the share screen pops to the
                    // editor through navigateBack.
                    ContainerScreens.showOver(
                        R.id.containerAiEffects,
                        childFragmentManager,
                        MelriVanShareFragmentNew.newInstance(
                            request = request,
                        )
                    )
                }

                // Pops one child screen, or closes the container when nothing is stacked.
                MelriVanEditFragmentResult.BackClicked -> {
                    navigateBack()
                }

                is MelriVanEditFragmentResult.ProRequired -> {
                    // A filter id marks which item to unlock after a purchase. Without one, the
                    // pending action is NOOP and unlockPendingItem does nothing.
                    val filterId =
                        melriVanEditFragmentResult.paywallManagerFragmentRequest.filterID

                    if (filterId != null) {
                        viewModel.proRequired = (
                            AiEffectsContainerFragmentResult.ProRequired.ProRequiredToUnlockItem(filterId)
                        )
                    } else {
                        viewModel.proRequired = (
                            AiEffectsContainerFragmentResult.ProRequired.NOOP()
                        )
                    }

                    // The pending action is stored before the paywall opens because the paywall
                    // listener reads it later through unlockPendingItem.
                    showPaywall(melriVanEditFragmentResult.paywallManagerFragmentRequest)
                }

                // The gallery opens over the editor. Its result therefore takes the second branch
                // of the gallery handler, which pops it and hands the new image to the existing
                // editor.
                MelriVanEditFragmentResult.ReplaceMediaClicked -> {
                    ContainerScreens.showOver(
                        R.id.containerAiEffects,
                        childFragmentManager,
                        GalleryFragment.newInstance(
                            selectionType = GallerySelectionType.Single(),
                            excludedFolders = emptyList(),
                            faceDetectionConfig = null,
                            pageCount = 50,
                            requestKey = "REQUEST_KEY_AI_EFFECT_GALLERY"
                        ),
                    )
                }

                // Uses replace like the starting gallery, so when the back stack is empty, the
                // next pick builds a fresh editor instead of looking for one to update.
                MelriVanEditFragmentResult.SelectNewImageOnError -> {
                    ContainerScreens.replace(
                        R.id.containerAiEffects,
                        childFragmentManager,
                        GalleryFragment.newInstance(
                            selectionType = GallerySelectionType.Single(),
                            excludedFolders = emptyList(),
                            faceDetectionConfig = null,
                            pageCount = 50,
                            requestKey = "REQUEST_KEY_AI_EFFECT_GALLERY"
                        ),
                    )
                }

                is MelriVanEditFragmentResult.ProBoostClicked -> {
                    // A boost names no filter, so unlockPendingItem ignores this value after a
                    // purchase.
                    viewModel.proRequired = (
                        AiEffectsContainerFragmentResult.ProRequired.ProRequiredToBoost()
                    )
                    showPaywall(melriVanEditFragmentResult.paywallManagerFragmentRequest)
                }

                else -> Unit
            }
        }

        // Handles results from the share screen, sent under the key given in
        // EffectsShareDataModel.
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_AI_EFFECT_SHARE",
            viewLifecycleOwner,
        ) { _, bundle ->
            val melriVanEditFragmentResult =
                bundle.getParcelable<MelriVanShareFragmentResult>("AI_EFFECT_SHARE_FRAGMENT_RESULT_BUNDLE_KEY")!!

            when (melriVanEditFragmentResult) {
                MelriVanShareFragmentResult.BackClicked -> {
                    navigateBack()
                }

                MelriVanShareFragmentResult.HomeClicked -> {
                    // Posts HomeClicked to the caller and then navigates to home instead of
                    // popping.
                    closeWithResult(
                        AiEffectsContainerFragmentResult.HomeClicked,
                        true,
                    )
                }

                is MelriVanShareFragmentResult.OpenPaywall -> {
                    // Recorded like the editor's boost, so a later purchase unlocks nothing.
                    viewModel.proRequired = (
                        AiEffectsContainerFragmentResult.ProRequired.ProRequiredToBoost()
                    )

                    showPaywall(paywallManagerFragmentRequest = melriVanEditFragmentResult.paywallManagerFragmentRequest)
                }

                is MelriVanShareFragmentResult.OpenPaywallSaveShare -> {
                    // Marks that the paywall interrupted a save or share, so handlePaywallResult
                    // resumes it when a weekly/yearly paywall answers Closed or Purchased.
                    // proRequired is left as it was.
                    viewModel.uiState.value = AiEffectSaveState.SaveShare
                    showPaywall(paywallManagerFragmentRequest = melriVanEditFragmentResult.paywallManagerFragmentRequest)
                }

                else -> Unit
            }
        }

        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_AI_EFFECT_GALLERY",
            viewLifecycleOwner,
        ) { key, bundle ->
            val result = bundle.getParcelable<GalleryFragmentResult>(GalleryFragment.FRAGMENT_RESULT_BUNDLE_KEY)!!

            // The flag is true only for the starting gallery, where the gallery is the top
            // fragment and nothing is on the child back stack. A gallery opened over the editor
            // sets it false.
            val fragments = childFragmentManager.fragments
            // The first gallery screen is the only fragment and was not added to the back stack
            val flag =
                fragments.lastOrNull() is GalleryFragment && childFragmentManager.backStackEntryCount == 0

            if (flag) {
                when (result) {
                    // Cancelling the starting gallery leaves the whole container, since there is
                    // no editor to return to.
                    GalleryFragmentResult.Cancelled -> {
                        closeWithResult(
                            result = AiEffectsContainerFragmentResult.Close,
                            shouldNavigateHome = false
                        )
                    }

                    is GalleryFragmentResult.Selected.SingleSelection -> {
                        // Runs on the fragment's lifecycleScope. Decoding, rotating and saving
                        // happen on Dispatchers.Default, and the editor is put in afterwards on
                        // the main thread.
                        lifecycleScope.launch {
                            val path = withContext(Dispatchers.Default) {
                                createImageFilePath(
                                    uri = result.selectedUri,
                                )
                            }

                            // Replaces the gallery, so the editor becomes the base screen. It
                            // answers under the edit request key and starts on the filter id from
                            // the container's request.
                            ContainerScreens.replace(
                                R.id.containerAiEffects,
                                childFragmentManager,
                                MelriVanEditFragment.newInstance(
                                    request = MelriVanEditFragmentRequest(
                                        "REQUEST_KEY_AI_EFFECT_EDIT",
                                        path,
                                        viewModel.fragmentRequest.selectedFilterId,
                                    )
                                )
                            )
                        }
                    }

                    else -> Unit
                }
            } else {
                when (result) {
                    GalleryFragmentResult.Cancelled -> {
                        // Pops the gallery that was shown over the editor.
                        navigateBack()
                    }

                    is GalleryFragmentResult.Selected.SingleSelection -> {
                        // The pop happens before the coroutine, so the editor is the top fragment
                        // again by the time replaceMedia runs.
                        navigateBack()

                        lifecycleScope.launch {
                            val path = withContext(Dispatchers.Default) {
                                createImageFilePath(
                                    uri = result.selectedUri,
                                )
                            }

                            // Finds the editor by type among the child fragments; if none is
                            // there, the new path is dropped.
                            val melriVanEditFragment =
                                childFragmentManager.fragments.filterIsInstance<MelriVanEditFragment>()
                                    .firstOrNull()

                            melriVanEditFragment?.replaceMedia(path)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Turns a picked content Uri into a saved, upright JPEG and returns its path, or an empty
     * string when saving gives no path. The steps run in order: resolve the Uri to a file path,
     * read the EXIF orientation, pick a power-of-two sample size, decode in sRGB, apply the
     * orientation matrix, then save.
     */
    private suspend fun createImageFilePath(
        uri: Uri,
    ): String {
        // The continuation is resumed at once, so the resolver runs synchronously on the calling
        // dispatcher. A null path becomes an empty string, and decoding that yields no bitmap.
        val file = suspendCoroutine { continuation ->
            continuation.resume(
                FilePathResolver.getFilePath(
                    requireActivity(),
                    uri,
                ) ?: ""
            )
        }

        // Zero matches no case of the orientation switch, so an unreadable EXIF block leaves the
        // image as decoded.
        var rotation = 0

        try {
            val exifReader = ExifReader(file)
            rotation = exifReader.getOrientation(0)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // With inJustDecodeBounds set, only the size is read and no pixels are allocated. A file
        // that cannot be decoded reports -1 for both sides, which leaves scale at 1.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file, options)
        var width = options.outWidth
        var height = options.outHeight
        var scale = 1

        fun getLargestDimension(): Int {
            return Math.max(width, height)
        }

        // Halves until half the longest side is at most 2000. For example, 9000 x 6000 takes the
        // long side to 4500 and then 2250, stopping with scale 4. A 4000-pixel side stays at scale
        // 1, since 4000 / 2 is not above 2000.
        while (getLargestDimension() / 2 > 2000) {
            width /= 2
            height /= 2
            scale *= 2
        }

        // inSampleSize takes the power of two found above. On API 26 and up, the pixels are
        // requested in sRGB.
        val bitmap = BitmapFactory.decodeFile(file, BitmapFactory.Options().apply {
            inSampleSize = scale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
            }
        })

        val matrix = Matrix()

        // EXIF orientation values; any other value leaves the bitmap as decoded
        val isMatrix: Boolean = when (rotation) {
            // Value 2 is mirrored horizontally, so the x axis is flipped.
            2 -> {
                matrix.setScale(-1f, 1f)
                true
            }

            // Value 3 is upside down, so the image is turned by 180 degrees.
            3 -> {
                matrix.setRotate(180f)
                true
            }

            // Value 4 is a 180-degree turn followed by the x flip, which amounts to a vertical
            // mirror.
            4 -> {
                matrix.setRotate(180f)
                matrix.postScale(-1f, 1f)
                true
            }

            // Value 5 is a quarter turn clockwise then a horizontal mirror, which is a transpose.
            5 -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
                true
            }

            // Value 6 is a quarter turn clockwise.
            6 -> {
                matrix.setRotate(90f)
                true
            }

            // Value 7 is a quarter turn counter-clockwise then a horizontal mirror.
            7 -> {
                matrix.setRotate(-90f)
                matrix.postScale(-1f, 1f)
                true
            }

            8 -> {
                // Value 8 is a quarter turn counter-clockwise.
                matrix.setRotate(-90f)
                true
            }

            else -> {
                false
            }
        }

        // A null bitmap stays null. With a transform, createBitmap builds a new filtered bitmap,
        // and the source is recycled only when a different instance comes back, so the returned
        // bitmap is never recycled. Running out of memory, or any other exception, gives null.
        val orientedBitmap = bitmap?.run {
            try {
                if (isMatrix) {
                    try {
                        Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true).also { b2 ->
                            if (b2 != this) this.recycle()
                        }
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                        null
                    }
                } else this
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // The upright bitmap, possibly null, is saved as a JPEG under the directory named by the
        // string resource; the returned path feeds the editor.
        val filePath = InternalIxreTix(
            context = requireContext()
        ).saveBitmap(
            InternalBitmapSaveRequest(
                orientedBitmap,
                FileExtension.JPEG,
                R.string.directory
            )
        )

        // A null path becomes an empty string, which the editor receives as is.
        return filePath ?: ""
    }

    /**
     * Pops one child screen when there is one. With an empty back stack, the container closes with
     * Close and pops itself from the navigation graph.
     */
    private fun navigateBack() {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            closeWithResult(
                result = AiEffectsContainerFragmentResult.Close,
                shouldNavigateHome = false
            )
        }
    }

    /**
     * Opens the paywall type named in the request over the current child screen and registers a
     * listener for its answer. Any other type opens nothing, which leaves proRequired and uiState
     * as the caller set them.
     */
    private fun showPaywall(paywallManagerFragmentRequest: PaywallManagerFragmentRequest) {
        when (paywallManagerFragmentRequest.paywallType) {
            // Fields are copied from the request into CosplayPaywallRequestData. The request key
            // here must match the one the listener below registers.
            PaywallType.PAYWALL_WEEKLY_YEARLY -> {
                val origin = paywallManagerFragmentRequest.paywallID
                val paywallOrigin = paywallManagerFragmentRequest.paywallOrigin
                val paywallPathType = paywallManagerFragmentRequest.paywallPathType
                val filterOrigin = paywallManagerFragmentRequest.filterID
                val paywallTestPrice = paywallManagerFragmentRequest.paywallTestCountryPrice
                val paywallUiData = paywallManagerFragmentRequest.paywallUiData
                val userIdentifier = coreSharedPref.getUserIdentifier()
                val purchaseType = PurchaseType.SUBSCRIPTION
                val requestKey = "INTERNAL_REQUEST_KEY_DEFAULT_PAYWALL"

                // The request goes under the same argument key that the reminder paywall uses.
                ContainerScreens.showOver(
                    R.id.containerAiEffects,
                    childFragmentManager,
                    DefaultPaywallFragment().apply { arguments = bundleOf("ARGUMENT_KEY_REMINDER_PAYWALL_FRAGMENT_REQUEST" to CosplayPaywallRequestData(
                            requestKey,
                            origin,
                            paywallOrigin,
                            paywallPathType,
                            paywallUiData,
                            filterOrigin,
                            paywallTestPrice,
                            userIdentifier,
                            purchaseType
                        )
                    ) }
                )

                // Tied to this fragment's lifecycle, not the view's. Setting a listener for a key
                // already in use replaces the earlier one, so the closure from the latest call,
                // with its own request, handles the next answer.
                childFragmentManager.setFragmentResultListener(
                    requestKey,
                    this,
                ) { _, bundle ->
                    val cosplayPaywallResultAction =
                        bundle.getParcelable<CosplayPaywallResultAction>("RESULT_KEY_PAYWALL_FRAGMENT_RESULT_ARG")!!

                    // When the activity handles navigation, only the loading state is cleared;
                    // nothing is popped or resumed.
                    if (paywallManagerFragmentRequest.shouldActivityNavigate) {
                        hideLoading()
                    } else {
                        // Closed pops the paywall, then lets handlePaywallResult resume any
                        // interrupted save or share. Purchased does the same and then unlocks the
                        // pending filter. Other answers are ignored.
                        if (cosplayPaywallResultAction == CosplayPaywallResultAction.Closed) {
                            navigateBack()
                            handlePaywallResult(cosplayPaywallResultAction)
                        } else if (cosplayPaywallResultAction == CosplayPaywallResultAction.Purchased) {
                            navigateBack()
                            handlePaywallResult(cosplayPaywallResultAction)
                            unlockPendingItem()
                        }
                    }
                }
            }

            // The reminder paywall is told which product text to show: the trial or the non-trial
            // weekly string, chosen by isWeeklyTrial.
            PaywallType.PAYWALL_REVIEWER -> {
                val paywallUiData = paywallManagerFragmentRequest.paywallUiData

                if (paywallUiData.isWeeklyTrial) {
                    showReminderPaywall(
                        paywallManagerFragmentRequest = paywallManagerFragmentRequest,
                        reminderPaywallProductInfo = PaywallProductInfo.ReminderPaywallProductInfo(
                            getString(
                                StringIds.WEEKLY_SUB
                            )
                        )
                    )
                } else {
                    showReminderPaywall(
                        paywallManagerFragmentRequest = paywallManagerFragmentRequest,
                        reminderPaywallProductInfo = PaywallProductInfo.ReminderPaywallProductInfo(
                            getString(
                                StringIds.WEEKLY_SUB_NOT_TRIAL
                            )
                        )
                    )
                }
            }

            else -> Unit
        }
    }

    /**
     * Shows the reminder paywall over the current child and waits for its answer under a fixed
     * internal key. Unlike the weekly/yearly path, no answer reaches handlePaywallResult, so an
     * interrupted save or share is not resumed here and uiState stays set.
     */
    private fun showReminderPaywall(
        paywallManagerFragmentRequest: PaywallManagerFragmentRequest,
        reminderPaywallProductInfo: PaywallProductInfo.ReminderPaywallProductInfo
    ) {
        ContainerScreens.showOver(
            R.id.containerAiEffects,
            childFragmentManager,
            ReminderPaywallFragment().apply { arguments = bundleOf("ARGUMENT_KEY_REMINDER_PAYWALL_FRAGMENT_REQUEST" to
                ReminderPaywallFragmentRequest(
                    paywallManagerFragmentRequest.filterID,
                    paywallManagerFragmentRequest.paywallOrigin.originId,
                    paywallProductInfo = reminderPaywallProductInfo
                )
            ) }
        )

        childFragmentManager.setFragmentResultListener(
            "INTERNAL_REQUEST_KEY_REMINDER_PAYWALL",
            this,
        ) { requestKey, bundle ->
            val reminderPaywallResultAction =
                bundle.getParcelable<ReminderPaywallResultAction>("RESULT_KEY_REMINDER_PAYWALL_FRAGMENT_RESULT")!!

            // Follows the same rule as the weekly/yearly paywall: with activity navigation, only
            // the loading state is cleared.
            if (paywallManagerFragmentRequest.shouldActivityNavigate) {
                hideLoading()
            } else {
                // Closed only pops. Restored is handled like Purchased: the paywall is popped and
                // the pending filter unlocked.
                if (reminderPaywallResultAction == ReminderPaywallResultAction.Closed) {
                    navigateBack()
                } else if (reminderPaywallResultAction == ReminderPaywallResultAction.Purchased) {
                    navigateBack()
                    unlockPendingItem()
                } else if (reminderPaywallResultAction == ReminderPaywallResultAction.Restored) {
                    navigateBack()
                    unlockPendingItem()
                }
            }
        }
    }

    /**
     * Resumes a save or share interrupted by the paywall, but only when uiState is SaveShare and
     * the share screen is still among the child fragments. It runs after navigateBack has popped
     * the paywall, and it resets uiState to null in every case so a later answer does not repeat
     * the action.
     */
    private fun handlePaywallResult(
        cosplayPaywallResultAction: CosplayPaywallResultAction
    ) {
        if (viewModel.uiState.value == AiEffectSaveState.SaveShare) {
            val fragments = childFragmentManager.fragments

            val melriVanShareFragmentNew =
                fragments.filterIsInstance<MelriVanShareFragmentNew>().firstOrNull()

            if (melriVanShareFragmentNew != null) {
                val defaultPaywallResultAction = cosplayPaywallResultAction

                // A missing isVideo in the share screen's saved state counts as an image.
                val isVideo =
                    melriVanShareFragmentNew.viewModel.savedStateHandle.get<Boolean>("isVideo") ?: false

                if (isVideo) {
                    // After a purchase, the watermark follows the stored choice when one has been
                    // made; with no stored choice, it is passed true. A Closed answer leaves the
                    // watermark as it was.
                    if (defaultPaywallResultAction is CosplayPaywallResultAction.Purchased) {
                        if (melriVanShareFragmentNew.viewModel.proRepository.prefs.getBoolean(
                                "FILIGRAM_SHOW_DECIDED",
                                false
                            )
                        ) {
                            melriVanShareFragmentNew.viewModel.setWatermark(
                                melriVanShareFragmentNew.viewModel.proRepository.prefs.getBoolean(
                                    "FILIGRAM_SHOW",
                                    false
                                )
                            )
                        } else {
                            melriVanShareFragmentNew.viewModel.setWatermark(true)
                        }
                    }

                    melriVanShareFragmentNew.binding?.let {
                        // The video export starts 500 ms later, posted on the share screen's root,
                        // after the paywall has been popped: the video page shares it or saves it
                        // as the save flag says. It is skipped when the binding is null.
                        it.root.postDelayed({
                            melriVanShareFragmentNew.viewModel.toggleRequest.value =
                                !melriVanShareFragmentNew.viewModel.isSaveProcess()
                        }, 500)
                    }

                } else {
                    // Applies the same watermark rule as for video.
                    if (defaultPaywallResultAction is CosplayPaywallResultAction.Purchased) {

                        if (melriVanShareFragmentNew.viewModel.proRepository.prefs.getBoolean(
                                "FILIGRAM_SHOW_DECIDED",
                                false
                            )
                        ) {
                            melriVanShareFragmentNew.viewModel.setWatermark(
                                melriVanShareFragmentNew.viewModel.proRepository.prefs.getBoolean(
                                    "FILIGRAM_SHOW",
                                    false
                                )
                            )
                        } else {
                            melriVanShareFragmentNew.viewModel.setWatermark(true)
                        }
                    }

                    // Both Closed and Purchased continue here. A save-process value of false
                    // shares, and any other value saves.
                    if (melriVanShareFragmentNew.viewModel.isSaveProcess() == false) {
                        melriVanShareFragmentNew.onShare()
                    } else {
                        melriVanShareFragmentNew.onSave()
                    }
                }
            }
        }
        // Cleared even when no share screen was found.
        viewModel.uiState.value = null
    }

    /**
     * Acts only on ProRequiredToUnlockItem: the editor, if present, is told to select that item's
     * filter. proRequired is not cleared here.
     */
    private fun unlockPendingItem() {
        when (val result = viewModel.proRequired) {
            is AiEffectsContainerFragmentResult.ProRequired.ProRequiredToUnlockItem -> {
                val secondFragment =
                    childFragmentManager.fragments.filterIsInstance<MelriVanEditFragment>()
                        .firstOrNull()

                if (secondFragment != null) {
                    val proRequiredFilterId = result.itemId

                    secondFragment.selectFilter(proRequiredFilterId)
                }
            }

            else -> Unit
        }
    }

    /**
     * Posts the result to the caller through the parent fragment manager, then leaves either for
     * home through the activity callbacks or by popping this fragment off the navigation graph.
     */
    private fun closeWithResult(
        result: AiEffectsContainerFragmentResult,
        shouldNavigateHome: Boolean,
    ) {
        // The result is stored under the caller's request key as both the result key and the
        // bundle key.
        setFragmentResult(
            requestKey = getFragmentRequest().requestKey,
            result = Bundle().apply {
                putParcelable(getFragmentRequest().requestKey, result)
            }
        )

        if (shouldNavigateHome) {
            // Navigation goes through activityCallbacks. When that is null, nothing navigates,
            // though the result has already been posted.
            val action = ActionOnlyNavDirections(R.id.action_melrivan_edit_to_home_nav)
            activityCallbacks?.navigate(action, null)
        } else {
            // Close from navigateBack and the starting gallery's cancel both end here.
            findNavController().popBackStack()
        }
    }
}
