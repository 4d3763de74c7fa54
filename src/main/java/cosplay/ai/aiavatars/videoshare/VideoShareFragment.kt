/*
 * Shows a generated video in a player, lets the user play, pause and mute it, and offers save,
 * share and copy-prompt actions, with the view model doing all of that work. The fragment forwards
 * clicks to the view model and redraws from its LiveData streams: the playback state drives the
 * spinner, play icon and card, the video size drives the card's dimensions, and the save and share
 * states drive their buttons. A Saved or ReadyToShare state is handled once and then reset to Idle
 * by the fragment. Player volume is turned down on pause and back up on resume and view creation.
 */
package cosplay.ai.aiavatars.videoshare

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.elvalia.dialogslib.rate.RateDialogHelper
import com.elvalia.filebox.core.FileBoxResult
import cosplay.ai.core.base.ui.BaseFragment
import cosplay.ai.share.share.ShareItem
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAiAvatarsVideoShareBinding
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.share.ShareLauncher
import app.sharing.SaveState
import app.sharing.ShareState
import cosplay.ai.art.generator.R
import cosplay.ai.art.generator.R as StringsR
import review.InAppReview

@AndroidEntryPoint
class VideoShareFragment : Hilt_VideoShareFragment<FragmentAiAvatarsVideoShareBinding, VideoShareFragmentViewModel>() {
    override val viewModel: VideoShareFragmentViewModel by viewModels()

    override fun inflateBinding(): FragmentAiAvatarsVideoShareBinding = FragmentAiAvatarsVideoShareBinding.inflate(layoutInflater)

    companion object {
        // Zero here is used both as the silent player volume and as the fallback image resource
        // id.
        private const val DEFAULT_VALUE = 0

    }

    override fun onPause() {
        // Turns the volume down before the base pause runs, so the video is not heard while the
        // screen is not in the foreground.
        viewModel.videoSharePlayerController.exoPlayer.volume = DEFAULT_VALUE.toFloat()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sets full volume on every resume, regardless of any mute state held in the view model.
        viewModel.videoSharePlayerController.exoPlayer.volume = 1f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged each time the view is created, so returning to this screen logs it again.
        viewModel.events.eventProvider.logEvent(null, "shareOpen")

        // A missing url argument is passed on as an empty string rather than null.
        viewModel.setVideoUrl(VideoShareFragmentArgs.fromBundle(requireArguments()).url ?: "")

        binding?.let { binding ->
            binding.exoPlayerView.player = viewModel.videoSharePlayerController.exoPlayer
            // The play icon and the player surface both toggle playback through the same view
            // model call.
            binding.imageViewPlayPause.setOnClickListener {
                viewModel.togglePlayback()
            }

            binding.exoPlayerView.setOnClickListener {
                viewModel.togglePlayback()
            }

            // Paints the copy label with a horizontal gradient
            val paint = binding.copyTextImage.paint
            // The gradient runs from the text's origin to its measured width and to its text size
            // in height, so it is diagonal; the null positions space the three colors evenly, and
            // CLAMP repeats the edge colors past the ends.
            val textWidth = paint.measureText(binding.copyTextImage.text.toString())
            paint.shader = LinearGradient(
                0f,
                0f,
                textWidth,
                binding.copyTextImage.textSize,
                intArrayOf(
                    Color.parseColor("#EF6213"),
                    Color.parseColor("#E446AC"),
                    Color.parseColor("#B644DE")
                ),
                null,
                Shader.TileMode.CLAMP
            )

            binding.toolbarRightIconIV.setOnClickListener {
                viewModel.updateMute()
            }


            binding.toolbarLeftIconIV.setOnClickListener {
                // Goes through the dispatcher, so any registered back callbacks are honored.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            binding.layoutSave.setOnClickListener {
                viewModel.onSaveClicked()
            }

            binding.layoutShare.setOnClickListener {
                viewModel.onShareClicked()
            }

            binding.copyButton.setOnClickListener {
                viewModel.copyPrompt(binding.root.context)
            }
        }

        viewModel.playerViewState.observe(viewLifecycleOwner) { uiState ->
            binding?.let { binding ->
                binding.loadingProgressBar.visibility =
                    if (uiState.videoDownloadState is FileBoxResult.Pending || uiState.playerPlaybackState is VideoShareState.ReadyState) View.VISIBLE else View.GONE
                // FailedState maps to the pause icon and ProcessingState to the play icon; any
                // other state passes 0.
                binding.imageViewPlayPause.setImageResource(
                    when (uiState.playerPlaybackState) {
                        is VideoShareState.FailedState -> R.drawable.ic_video_pause

                        is VideoShareState.ProcessingState -> R.drawable.ic_video_play

                        else -> DEFAULT_VALUE
                    }
                )
                // The icon is only visible in ProcessingState, whatever image was set above.
                binding.imageViewPlayPause.visibility =
                    if (uiState.playerPlaybackState is VideoShareState.ProcessingState) View.VISIBLE else View.GONE

                binding.layoutTapAnywhere.visibility =
                    if (uiState.showTapAnywhereView) View.VISIBLE else View.GONE

                // INVISIBLE rather than GONE keeps the card's space in the layout in the other
                // states.
                binding.cardViewPlayer.visibility =
                    if (uiState.playerPlaybackState is VideoShareState.FailedState || uiState.playerPlaybackState is VideoShareState.ProcessingState) View.VISIBLE else View.INVISIBLE

            }
        }

        viewModel.videoSizeLiveData.observe(viewLifecycleOwner) { videoSize ->
            binding?.let { binding ->
                val useCompat = ViewCompat.isLaidOut(binding.layoutPlayerContainer) && !binding.layoutPlayerContainer.isLayoutRequested
                if (useCompat) {
                    val cardWidth = binding.layoutPlayerContainer.measuredWidth.toFloat()
                    val cardHeight = binding.layoutPlayerContainer.measuredHeight.toFloat()
                    val videoWidth = videoSize.videoWidth.toFloat()
                    val videoHeight = videoSize.videoHeight.toFloat()

                    val heightRatio = videoHeight / cardHeight
                    val widthRatio = videoWidth / cardWidth

                    // The larger ratio makes the video fit inside the container while keeping its
                    // aspect ratio. For example, a 1000x2000 container and a 1080x1920 video give
                    // ratios 0.96 and 1.08, so the card becomes 1000x1777. A zero video size gives
                    // NaN, which Kotlin converts to 0.
                    val ratio = max(heightRatio, widthRatio)

                    val videoCardWidth = videoWidth / ratio
                    val videoCardHeight = videoHeight / ratio

                    val layoutParams = binding.cardViewPlayer.layoutParams

                    layoutParams.width = videoCardWidth.toInt()
                    layoutParams.height = videoCardHeight.toInt()

                    binding.cardViewPlayer.layoutParams = layoutParams
                } else {
                    // When the container is not measured yet, the same fit is computed on its next
                    // layout pass.
                    binding.layoutPlayerContainer.addOnLayoutChangeListener(object :
                        View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            p1: Int,
                            p2: Int,
                            p3: Int,
                            p4: Int,
                            p5: Int,
                            p6: Int,
                            p7: Int,
                            p8: Int
                        ) {
                            // Removing itself first makes the listener run once; each size
                            // emission that arrives before layout adds its own listener.
                            view.removeOnLayoutChangeListener(this)

                            val cardWidth = view.measuredWidth.toFloat()
                            val cardHeight = view.measuredHeight.toFloat()
                            val videoWidth = videoSize.videoWidth.toFloat()
                            val videoHeight = videoSize.videoHeight.toFloat()

                            val heightRatio = videoHeight / cardHeight
                            val widthRatio = videoWidth / cardWidth

                            val ratio = max(heightRatio, widthRatio)

                            val videoCardWidth = videoWidth / ratio
                            val videoCardHeight = videoHeight / ratio

                            val layoutParams = binding.cardViewPlayer.layoutParams

                            layoutParams.width = videoCardWidth.toInt()
                            layoutParams.height = videoCardHeight.toInt()

                            binding.cardViewPlayer.layoutParams = layoutParams
                        }
                    })
                }
            }
        }

        viewModel.saveState.observe(viewLifecycleOwner) { saveState ->
            when (saveState) {
                // While saving, the button is disabled and its icon is swapped for a progress bar.
                SaveState.Processing -> {
                    binding?.layoutSave?.isEnabled = false
                    binding?.saveToPhotosImage?.hide()
                    binding?.progressBarSave?.show()
                }

                is SaveState.Saved -> {
                    // Resetting to Idle right away keeps the toast and rate prompt from being
                    // replayed, since LiveData redelivers its latest value to a new observer.
                    viewModel.mutableSaveState.value = SaveState.Idle
                    binding?.layoutSave?.isEnabled = true
                    binding?.saveToPhotosImage?.show()
                    binding?.progressBarSave?.hide()
                    context?.apply {
                        Toast.makeText(this, R.string.saved_to_photos, Toast.LENGTH_SHORT).show()
                    }
                    // Offers the rate dialog shortly after a successful save
                    binding?.root?.let {
                        // Any exception from the rate-dialog flow is swallowed, so it cannot
                        // disturb the completed save.
                        try {
                            val applicationContext = requireActivity().applicationContext
                            if (RateDialogHelper.shouldShowRateDialog(applicationContext)) {
                                lifecycleScope.launch {
                                    // The dialog comes 500 ms after the save; the coroutine is
                                    // tied to the fragment's lifecycle and is cancelled if the
                                    // fragment is destroyed first.
                                    delay(500L)
                                    RateDialogHelper.showRateDialog(
                                        requireActivity().applicationContext,
                                        childFragmentManager
                                    ) {
                                        // The dialog callback opens the in-app review only while
                                        // the fragment is still attached to an activity, and it
                                        // ignores failures.
                                        try {
                                            activity?.let { activity ->
                                                InAppReview.launch(activity, null)
                                            }
                                        } catch (_: Exception) {

                                        }
                                    }
                                }
                            }
                        } catch (_: Exception) {

                        }

                    }
                }

                SaveState.Idle -> {
                    binding?.layoutSave?.isEnabled = true
                    binding?.saveToPhotosImage?.show()
                    binding?.progressBarSave?.hide()
                }
            }
        }

        viewModel.shareState.observe(viewLifecycleOwner) { shareState ->
            when (shareState) {
                ShareState.Processing -> {
                    binding?.layoutShare?.isEnabled = false
                    binding?.shareImage?.hide()
                    binding?.progressBarShare?.show()
                }

                is ShareState.ReadyToShare -> {
                    // As with saving, the state goes back to Idle before the share sheet opens, so
                    // a new observer does not share the same file again.
                    viewModel.mutableShareState.value = ShareState.Idle
                    binding?.layoutShare?.isEnabled = true
                    binding?.shareImage?.show()
                    binding?.progressBarShare?.hide()
                    // Shares the prepared file as an mp4 video, together with the localized share
                    // text.
                    ShareLauncher.share(
                        requireActivity(),
                        shareState.filePath,
                        ShareItem.GENERAL,
                        getString(StringsR.string.share_video_text),
                        "video/mp4"
                    )
                }

                // Idle and Cancelled both restore the share button to its usable state.
                ShareState.Idle, ShareState.Cancelled -> {
                    binding?.layoutShare?.isEnabled = true
                    binding?.shareImage?.show()
                    binding?.progressBarShare?.hide()
                }
            }
        }

        // Full volume is also set when the view is created, not only on resume.
        viewModel.videoSharePlayerController.exoPlayer.volume = 1f
    }

}
