/*
 * Runs an AI effect editing screen. It reads a parcelable request from its arguments, builds the
 * view model from that request, and draws the view model's uiState, event and bottomState LiveData
 * into an image preview, an effect list, a loading overlay and dialogs. Every outcome leaves as a
 * MelriVanEditFragmentResult sent with setFragmentResult under the request's requestKey, so the
 * parent decides what happens next. Dialog button presses come back through one child fragment
 * result listener and are told apart by dialog key. viewModel is lateinit and set in onCreate, so
 * nothing that touches it may run before onCreate.
 */
package cosplay.ai.aieffects.edit.feature.edit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.viewModelFactory
import com.elvalia.android_core.LibraryGlobals

import coil.load

import com.elvalia.payboxlib.PayBoxInstance

import cosplay.ai.aieffects.edit.R
import cosplay.ai.aieffects.edit.feature.edit.dialog.MelriVanDefaultDialog
import cosplay.ai.aieffects.edit.feature.edit.dialog.model.MelriVanDefaultDialogRequest
import cosplay.ai.aieffects.edit.feature.edit.dialog.model.MelriVanDefaultDialogResult
import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentRequest
import cosplay.ai.aieffects.edit.feature.edit.model.MelriVanEditFragmentResult
import cosplay.ai.paywall.ui.paywallmanager.PaywallManagerFragmentRequest
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallCoverImage
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallID
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallOrigin
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallPathType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallType
import cosplay.ai.paywall.ui.paywallmanager.model.request.PaywallUiData

import databinding.FragmentAiEffectsEditBinding

import cosplay.ai.uimodule.extensions.gone
import cosplay.ai.uimodule.extensions.show

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventRequest

import com.elvalia.paywalllib.paywalls.tricky.RestoreOrReplaceClickListener
import com.elvalia.paywalllib.paywalls.tricky.PrivacyClickListener
import com.elvalia.paywalllib.paywalls.tricky.TermsOrCancelClickListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class MelriVanEditFragment : Fragment() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MelriVanEditFragmentViewModel

    /**
     * Created in onViewCreated; while it is still null, the safe calls in onHiddenChanged and the
     * dialog handlers do nothing.
     */
    var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Belongs to the fragment instance, not to its view, so it outlives view recreation and is
     * attached again to each new RecyclerView in onViewCreated.
     */
    private val adapter = MelriVanItemAdapter()

    companion object {
        // Used by the scroll step: a selected index of 0, or -1 when nothing is selected, causes
        // no scroll because the list already starts at the top.
        const val DEFAULT_INDEX = 0

        // The request goes under the same key that onCreate and sendResult read back with a
        // non-null assertion, so an instance made without newInstance crashes in onCreate.
        fun newInstance(request: MelriVanEditFragmentRequest) = MelriVanEditFragment().apply {
            arguments = bundleOf("AI_EFFECT_EDIT_FRAGMENT_BUNDLE_REQUEST_KEY" to request)
        }

        @JvmStatic
        fun onApplyClicked(fragment: MelriVanEditFragment) {
            // Logs the apply click before anything else, so the event is sent even when no result
            // file exists and no ApplyClicked result follows.
            EventBox.send(
                EventRequest(
                    "ai_effect_apply_clicked",
                    LinkedHashMap(),
                    LinkedHashMap()
                )
            )

            // The coroutine runs in the fragment's lifecycleScope and is cancelled when the
            // fragment is destroyed. If getAppliedResultFilePath returns null, no result is sent.
            fragment.lifecycleScope.launch {
                fragment.viewModel.getAppliedResultFilePath()?.let { path ->
                    val applyPath =
                        path

                    val filterId = fragment.viewModel.currentFilterId

                    // The filterName slot of the result is filled with selectedImagePath from
                    // mutableUiState.
                    val filterName = fragment.viewModel.mutableUiState.value?.selectedImagePath

                    // firstOrNull waits for the first emission of the subscriptions flow. An empty
                    // flow or a null subscription gives false because of the == true comparison.
                    val isEffectBought = PayBoxInstance.getSubscriptionsFlow().firstOrNull()?.isValidSubscription() == true

                    // shapeCategory and shapeName carry the width and height of the selected
                    // ratio. Both are null when uiState has no value or no ratio.
                    val shapeCategory = fragment.viewModel.uiState.value?.selectedImageRatio?.width

                    val shapeName = fragment.viewModel.uiState.value?.selectedImageRatio?.height

                    val event = MelriVanEditFragmentResult.ApplyClicked(
                        filterId,
                        applyPath,
                        filterName,
                        isEffectBought,
                        shapeCategory,
                        shapeName,
                        "melriVan"
                    )
                    fragment.sendResult(event)
                }
            }
        }
    }

    fun replaceMedia(selectedImagePath: String) {
        viewModel.replaceMedia(selectedImagePath)
    }

    // After a purchase the container applies the pro effect that was asked for
    fun selectFilter(filterId: String) {
        viewModel.selectFilter(filterId)
    }

    /**
     * Reads the request from the arguments again on every call and throws if it is missing.
     * requestKey chooses which parent listener receives the result, which sits under a fixed
     * bundle key.
     */
    fun sendResult(result: MelriVanEditFragmentResult) {
        val request: MelriVanEditFragmentRequest =
            arguments?.getParcelable<MelriVanEditFragmentRequest>("AI_EFFECT_EDIT_FRAGMENT_BUNDLE_REQUEST_KEY")!!
        setFragmentResult(
            request.requestKey,
            bundleOf("AI_EFFECT_EDIT_FRAGMENT_RESULT_BUNDLE_KEY" to result)
        )
    }

    // region LIFE CYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = this.arguments

        val request: MelriVanEditFragmentRequest =
            arguments?.getParcelable<MelriVanEditFragmentRequest>(
                "AI_EFFECT_EDIT_FRAGMENT_BUNDLE_REQUEST_KEY"
            )!!

        // A factory with a single initializer. ViewModelProvider hands back an existing model from
        // this fragment's store when there is one, for example after a configuration change, and
        // only runs the initializer when none exists.
        val factory = viewModelFactory {
            addInitializer(
                MelriVanEditFragmentViewModel::class
            ) {
                // The initializer object is built from the request and then invoked with the
                // CreationExtras receiver to produce the view model.
                MelriVanEditViewModelInitializer(request)(this)
            }
        }

        viewModel =
            ViewModelProvider(this, factory)[MelriVanEditFragmentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching. The binding object is dropped here, and
        // onViewCreated gets a new one with bind(view).
        val view =
            FragmentAiEffectsEditBinding.inflate(layoutInflater, null, false).root
        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden through a hide transaction, the callback stops catching back presses, so they go
        // to other handlers. Showing the fragment sets it back to enabled, even if it was disabled
        // before a BackClicked result.
        backPressedCallback?.isEnabled = !hidden
    }

    // endregion

    // region VIEW CREATED
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts enabled. With no effects loaded, back leaves at once. Otherwise it opens the exit
        // dialog, and that dialog's Primary button sends BackClicked.
        backPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                        if (viewModel.isEffectListEmpty()) {
                            // Disabled before the result goes out, so further back presses skip
                            // this callback and fall through to the next dispatcher callback
                            // instead of sending BackClicked again.
                            backPressedCallback?.isEnabled = false

                            sendResult(MelriVanEditFragmentResult.BackClicked)
                        } else {
                            MelriVanDefaultDialog().apply {
                                arguments = bundleOf(
                                    "MelriVanDefaultDialogHelper" to MelriVanDefaultDialogRequest(
                                        "MelriVanExitDialog",
                                        true,
                                        R.string.are_you_sure,
                                        R.string.are_you_sure_exp,
                                        R.string.are_you_sure_positive,
                                        R.string.are_you_sure_negative
                                    )
                                )
                            }
                                .show(
                                    this@MelriVanEditFragment.childFragmentManager,
                                    "MelriVanExitDialog"
                                )
                        }
                }
            }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed, and
        // each new view registers a new one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)

        val binding = FragmentAiEffectsEditBinding.bind(view)

        // All dialogs built here share this request key, and the dialog key inside the result
        // tells them apart. Each branch below must match one of the keys passed to
        // MelriVanDefaultDialogRequest.
        childFragmentManager.setFragmentResultListener("MelriVanDefaultDialogHelper",
            viewLifecycleOwner
        ) { _: String, bundle: Bundle ->
            // The dialog only posts its result; whichever button was pressed, it closes here.
            childFragmentManager.fragments.filterIsInstance<MelriVanDefaultDialog>().forEach { it.dismiss() }

            // The bundle value is cast to a non-null type, so a missing value or a value of
            // another type throws here.
            when (val result = bundle["MelriVanDefaultDialogHelper"] as MelriVanDefaultDialogResult) {
                is MelriVanDefaultDialogResult.Outside -> {
                    // Outside dismissal: the exit dialog does nothing, the failed and offline
                    // dialogs leave only when the effect list is empty, and the face dialog always
                    // leaves.
                    when (result.dialogKey) {
                        "MelriVanExitDialog" -> {
                        }

                        "MelriVanFailedDialog" -> {
                            if (viewModel.isEffectListEmpty()) {
                                backPressedCallback?.isEnabled = false

                                sendResult(MelriVanEditFragmentResult.BackClicked)
                            }
                        }

                        "MelriVanFailedDialogFace" -> {
                            backPressedCallback?.isEnabled = false

                            sendResult(MelriVanEditFragmentResult.BackClicked)
                        }

                        "MelriVanInternetConnectionDialog" -> {
                            if (viewModel.isEffectListEmpty()) {
                                backPressedCallback?.isEnabled = false

                                sendResult(MelriVanEditFragmentResult.BackClicked)
                            }
                        }
                    }
                }

                is MelriVanDefaultDialogResult.Primary -> {
                    // Primary button: the exit dialog confirms leaving, the failed and offline
                    // dialogs retry through the view model, and the face dialog asks the parent
                    // for a new image.
                    when (result.dialogKey) {
                        "MelriVanExitDialog" -> {
                            backPressedCallback?.isEnabled = false
                            sendResult(MelriVanEditFragmentResult.BackClicked)
                        }

                        "MelriVanFailedDialog" -> {
                            viewModel.retry()
                        }

                        "MelriVanFailedDialogFace" -> {
                            sendResult(MelriVanEditFragmentResult.SelectNewImageOnError)
                        }

                        "MelriVanInternetConnectionDialog" -> {
                            viewModel.retry()
                        }
                    }
                }

                is MelriVanDefaultDialogResult.Secondary -> {
                    // The Secondary button takes the same actions as an Outside dismissal for each
                    // of the four keys.
                    when (result.dialogKey) {
                        "MelriVanExitDialog" -> {
                        }

                        "MelriVanFailedDialog" -> {
                            if (viewModel.isEffectListEmpty()) {
                                backPressedCallback?.isEnabled = false

                                sendResult(MelriVanEditFragmentResult.BackClicked)
                            }
                        }

                        "MelriVanFailedDialogFace" -> {
                            backPressedCallback?.isEnabled = false

                            sendResult(MelriVanEditFragmentResult.BackClicked)
                        }

                        "MelriVanInternetConnectionDialog" -> {
                            if (viewModel.isEffectListEmpty()) {
                                backPressedCallback?.isEnabled = false

                                sendResult(MelriVanEditFragmentResult.BackClicked)
                            }
                        }
                    }
                }
            }
        }

        // Holding the image shows the original for comparison
        binding.imageView.setOnLongClickListener { view ->
            binding.imageViewOriginalDiff.isVisible = true
            // Hides the processed image so the diff view shows the source. Returning true consumes
            // the long click.
            view.isVisible = false
            true
        }

        binding.imageView
            .setOnTouchListener { _, event ->
                when (event.action) {
                    // Only ACTION_UP and ACTION_CANCEL restore the views. Returning false below leaves the event
                    // unconsumed, so the long-click detection still runs.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        binding.imageViewOriginalDiff.isVisible = false
                        binding.imageView.isVisible = true
                    }
                }

                false
            }

        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            adapter.items.clear()
            adapter.items.addAll(state.items)
            adapter.notifyDataSetChanged()

            val aspectRatio = state.selectedImageRatio
            binding.imageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                if (aspectRatio != null) {
                    // Builds the ConstraintLayout ratio string from the selected ratio; a width of
                    // 3 and a height of 4 give "3:4". When the ratio is null, the previous ratio
                    // stays in place.
                    this.dimensionRatio = "${aspectRatio.width}:${aspectRatio.height}"
                }
            }
            binding.imageViewOriginalDiff.updateLayoutParams<ConstraintLayout.LayoutParams> {
                if (aspectRatio != null) {
                    this.dimensionRatio = "${aspectRatio.width}:${aspectRatio.height}"
                }
            }

            // The preview shows the filtered result when there is one and the source otherwise.
            // The diff view always shows the source, so a long press compares the two.
            binding.imageView.load(state.appliedFilterImagePath ?: state.selectedImagePath)
            binding.imageViewOriginalDiff.load(state.selectedImagePath)

            if (state.appliedFilterImagePath == null) {
                // Until a filtered image path exists, apply can't be pressed and is dimmed to 30%
                // opacity. Once a path exists, it is fully opaque and active.
                binding.buttonApply.isClickable = false
                binding.buttonApply.isEnabled = false
                binding.buttonApply.alpha = 0.3F
            } else {
                binding.buttonApply.isClickable = true
                binding.buttonApply.isEnabled = true
                binding.buttonApply.alpha = 1F
            }

            // Scroll to the selected effect after a short delay
            lifecycleScope.launch {
                // Every state launches its own coroutine, and later states don't cancel it. After
                // 200 ms it finds the first selected item; with the selection at index 5 it
                // scrolls to 5, while index 0 or -1 causes no scroll.
                delay(200)
                val selectedIndex = state.items.indexOfFirst { it.isSelected }

                if (selectedIndex > DEFAULT_INDEX) {
                    binding.recyclerView.smoothScrollToPosition(selectedIndex)
                }
            }
        }

        // Copies the current shape and sets all four corners to the dimension resource. The diff
        // view gets the same radius below, so the two images line up exactly when swapped.
        binding.imageView.shapeAppearanceModel = binding.imageView.shapeAppearanceModel.toBuilder().also { appearance ->
            appearance.setAllCornerSizes(
                requireContext().resources.getDimension(R.dimen.ai_effect_image_corner_radius)
            )
        }.build()

        binding.imageViewOriginalDiff.shapeAppearanceModel = binding.imageViewOriginalDiff.shapeAppearanceModel.toBuilder().also { appearance ->
            appearance.setAllCornerSizes(
                requireContext().resources.getDimension(R.dimen.ai_effect_image_corner_radius)
            )
        }.build()

        // Error and Completed put Idle back into the event LiveData after they are handled. A view
        // recreated later then observes Idle and does not show the dialog or overlay again.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MelriVanEditEvent.Error -> {
                    binding.layoutLoading.root.gone()

                    // Setting the value from inside the observer sends Idle straight back to this
                    // observer, which hides the overlay again before the dialog below is shown.
                    viewModel.mutableEvent.value = MelriVanEditEvent.Idle()

                    when (event) {
                        is MelriVanEditEvent.Error.Failed -> {
                            MelriVanDefaultDialog().apply {
                                arguments = bundleOf(
                                    "MelriVanDefaultDialogHelper" to MelriVanDefaultDialogRequest(
                                        "MelriVanFailedDialog",
                                        true,
                                        R.string.creation_failed,
                                        R.string.something_failed,
                                        R.string.retry,
                                        R.string.cancel
                                    )
                                )
                            }
                                .show(
                                    this@MelriVanEditFragment.childFragmentManager,
                                    "MelriVanFailedDialog"
                                )
                        }

                        is MelriVanEditEvent.Error.NoInternet -> {
                            MelriVanDefaultDialog().apply {
                                arguments = bundleOf(
                                    "MelriVanDefaultDialogHelper" to MelriVanDefaultDialogRequest(
                                        "MelriVanInternetConnectionDialog",
                                        true,
                                        R.string.you_are_offline,
                                        R.string.are_not_connected,
                                        R.string.try_again,
                                        R.string.are_you_sure_negative
                                    )
                                )
                            }
                                .show(
                                    this@MelriVanEditFragment.childFragmentManager,
                                    "MelriVanInternetConnectionDialog"
                                )
                        }

                        is MelriVanEditEvent.Error.NoFace -> {
                            MelriVanDefaultDialog().apply {
                                arguments = bundleOf(
                                    "MelriVanDefaultDialogHelper" to MelriVanDefaultDialogRequest(
                                        "MelriVanFailedDialogFace",
                                        true,
                                        R.string.no_face_found,
                                        R.string.no_face_error,
                                        R.string.select_again,
                                        R.string.home
                                    )
                                )
                            }
                                .show(
                                    this@MelriVanEditFragment.childFragmentManager,
                                    "MelriVanFailedDialog"
                                )
                        }
                    }
                }

                is MelriVanEditEvent.Idle -> {
                    binding.layoutLoading.root.gone()
                }

                is MelriVanEditEvent.Progress -> {
                    binding.layoutLoading.root.show()

                    // The second argument animates the bar from its current value to the new
                    // progress.
                    binding.layoutLoading.progressBar.setProgress(event.progress, true)

                    // isInvisible keeps the buttons' layout space, so the overlay layout does not
                    // shift when cancel or home are hidden. Cancel shows only when showCancel is
                    // set, and home is hidden when hideHome is set.
                    binding.layoutLoading.buttonCancel.isInvisible = !event.showCancel
                    binding.layoutLoading.buttonHome.isInvisible = event.hideHome
                }

                is MelriVanEditEvent.Completed -> {
                    viewModel.mutableEvent.value = MelriVanEditEvent.Idle()

                    binding.layoutLoading.root.gone()
                }
            }
        }

        viewModel.bottomState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is MelriVanProState.Required -> {
                    // Reset to None before the paywall request goes out, so a view recreated later
                    // does not open the paywall a second time.
                    viewModel.mutableBottomState.value = MelriVanProState.None()

                    sendResult(
                        MelriVanEditFragmentResult.ProRequired(
                            PaywallManagerFragmentRequest(
                                "AI_EFFECT_PAYWALL_REQUEST_KEY",
                                if (LibraryGlobals.reviewerState().enabledState.value as Boolean) {
                                    PaywallID.REMINDER
                                } else {
                                    PaywallID.WEEKLY_YEARLY_WITH_TOGGLE
                                },
                                PaywallOrigin.EDIT_PRO,
                                PaywallPathType.PATH_AI_EFFECT,
                                if (LibraryGlobals.reviewerState().enabledState.value as Boolean) {
                                    PaywallType.PAYWALL_REVIEWER
                                } else {
                                    PaywallType.PAYWALL_WEEKLY_YEARLY
                                },
                                PaywallUiData.Default(
                                    PaywallCoverImage.Default,
                                    true
                                ),
                                null,
                                state.referenceId
                            )
                        )
                    )
                }

                else -> {}
            }
        }

        setOnClickListeners(binding)

        adapter
            .apply {
                // Tapping a row only asks the view model to select that row's filter id. The
                // highlighted row and the preview change when the next uiState arrives.
                onItemClickListener = {
                    viewModel.selectFilter(it.filter.id)
                }
            }


        binding.recyclerView.adapter = adapter
    }

    /**
     * Each button gets a listener object built from this fragment and an integer argument. The
     * listener classes, not this fragment, decide what each press does.
     */
    private fun setOnClickListeners(binding: FragmentAiEffectsEditBinding) =
        with(
            receiver = binding,
        ) {
            buttonBack.setOnClickListener(BackClickListener(this@MelriVanEditFragment))
            buttonReplace.setOnClickListener(RestoreOrReplaceClickListener(
                this@MelriVanEditFragment, 1
            ))
            layoutLoading.buttonHome.setOnClickListener(
                FragmentClickListener(this@MelriVanEditFragment, 0)
            )
            layoutLoading.buttonCancel.setOnClickListener(
                TermsOrCancelClickListener(
                    this@MelriVanEditFragment, 1
                )
            )
            buttonApply.setOnClickListener(
                PrivacyClickListener(this@MelriVanEditFragment, 1)
            )
        }
    // endregion
}
