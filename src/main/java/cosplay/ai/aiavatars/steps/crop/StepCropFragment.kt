/*
 * Lets the user crop a selected picture around detected faces, then sends the result back to the
 * caller as a fragment result keyed by the navigation argument resultKey. onViewCreated copies the
 * arguments' fragmentData into StepCropViewModel and asks FaceCropViewModel to load the picture at
 * its realPath. It then observes three LiveData streams: the loaded bitmap and the detected face
 * rectangles feed the crop view, and the saved-path result closes the screen. The two crop options
 * in stepViewModel.cropOptions are mutually exclusive and set the crop view's aspect ratio. Each
 * navigateUp here first publishes stepViewModel.resultData under resultKey, while onAttach and
 * onDestroy switch the window to edge-to-edge and back.
 */
package cosplay.ai.aiavatars.steps.crop

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import bitmaploader.BitmapLoadResult
import cosplay.ai.aiavatars.steps.crop.model.StepCropFragmentResultData
import cosplay.ai.common.data.SelectedPicture
import cosplay.ai.facecrop.FaceCropViewModel
import cosplay.ai.facecrop.model.AspectRatio
import cosplay.ai.facecrop.model.FaceCropRequest
import cosplay.ai.facecrop.model.FaceCropResultData
import cosplay.ai.facecrop.model.FaceModifyResult
import cosplay.ui.binding.FaceCropBinding
import app.resources3.ActivityHomeViewModel
import app.resources5.DrawableIds
import app.resources5.StringResources
import app.resources6.ColorIds as TextColorIds
import app.resources6.ColorIds
import java.util.UUID
import kotlin.collections.emptyList

/**
 * The binding and view model types are passed to the Hilt-generated base class, and viewModel is
 * fragment-scoped, so StepCropViewModel state survives configuration changes only while this
 * destination exists.
 */
class StepCropFragment : Hilt_StepCropFragment<FaceCropBinding, StepCropViewModel>() {

    override val viewModel: StepCropViewModel by viewModels()
    /**
     * An alias getter for the same instance as viewModel; all crop-option state, analytics and
     * resultData are reached through it.
     */
    val stepViewModel get() = viewModel
    /**
     * Fragment-scoped, so the loaded bitmap, the face detection and the save results belong to
     * this screen alone.
     */
    val faceCropViewModel by viewModels<FaceCropViewModel>()
    private val activityHomeViewModel by activityViewModels<ActivityHomeViewModel>()

    override fun createBinding(): FaceCropBinding {
        return FaceCropBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Passing owner = this ties the callback to the fragment's lifecycle, so back presses are
        // intercepted only while this fragment is started, and the callback is dropped when it is
        // destroyed.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(
                owner = this,
                onBackPressedCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // A back press reports whatever resultData holds at that moment, so before
                        // any save the caller gets the view model's existing value. The same
                        // resultKey string serves as both the request key and the bundle key.
                        setFragmentResult(
                            requestKey = StepCropFragmentArgs.fromBundle(
                                bundle = requireArguments()
                            ).resultKey,
                            result = bundleOf(
                                StepCropFragmentArgs.fromBundle(
                                    bundle = requireArguments()
                                ).resultKey to stepViewModel
                                    .resultData
                            )
                        )
                        // The result is set before navigating up, so it is waiting when the
                        // caller's listener becomes active again.
                        findNavController().navigateUp()
                    }
                }
            )
        // Turning off decorFitsSystemWindows lets content draw behind the system bars, and the
        // insets listener in onViewCreated pads the root back inside them.
        requireActivity().window.also { window ->
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
            // Set navigation bar color
            try {
                window.navigationBarColor = Color.parseColor("#FF000000")
                // UI_MODE_NIGHT_MASK keeps only the night bits. Only in light mode (NIGHT_NO) on
                // API 30+, where Window.insetsController exists, is setLightNavigationBars called.
                // Night or undefined mode leaves the bars as they are.
                when (requireContext().resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            window.insetsController
                                ?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R }
                                ?.setLightNavigationBars()
                        }
                    }

                    else -> {
                    }
                }
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Reverses the window changes made in onAttach: it restores decorFitsSystemWindows, calls
     * clearLightNavigationBars in light mode on API 30+, and resets the bar color to colorPrimary,
     * all before super.onDestroy.
     */
    override fun onDestroy() {
        requireActivity().also { activity ->
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)

            try {
                when (requireContext().resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            activity.window.insetsController
                                ?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.R }
                                ?.clearLightNavigationBars()
                        }
                    }

                    else -> {
                    }
                }

                activity.window.navigationBarColor = ContextCompat.getColor(
                    requireContext(),
                    ColorIds.colorPrimary
                )
            } catch (exception: Exception) {
            }
        }
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root's top and bottom with the values from getSafeInsets on every insets pass.
        // The insets are returned as they came in rather than consumed.
        binding?.also { bindingFaceCrop ->
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                bindingFaceCrop.root.updatePadding(
                    top = insets.getSafeInsets().top,
                    bottom = insets.getSafeInsets().bottom,
                )
                insets
            }
        }

        // This must happen before setInitialData below, which reads
        // fragmentData.selectedPicture.realPath.
        stepViewModel.fragmentData = StepCropFragmentArgs.fromBundle(
            bundle = requireArguments()
        ).fragmentData
        binding?.captionText?.text = requireContext().resources.getString(StringResources.move_zoom_the_image)
        binding?.captionText?.setTextColor( ContextCompat.getColor(requireContext(), TextColorIds.textColorValid))
        binding?.captionText?.setBackgroundResource(ColorIds.transparent)
        binding?.titleText?.isEnabled = true
        binding?.titleText?.setTextColor(ContextCompat.getColor(requireContext(), TextColorIds.textColorButton))

        // Idle values are ignored. Both Error and Success call consumeSavedPath first, then log
        // apply and result analytics for the selected option, publish resultData and leave the
        // screen.
        faceCropViewModel.savedPathLiveData.observe(viewLifecycleOwner) { faceCropResultData ->
            if (faceCropResultData != FaceCropResultData.Idle) {
                if (faceCropResultData is FaceCropResultData.Error) {
                    faceCropViewModel.consumeSavedPath()
                    // The selected option is the first one if it is marked selected, otherwise the
                    // second; its eventName is used for both analytics calls.
                    val selectedCropOption = if (stepViewModel.cropOptions.first.isSelected) {
                        stepViewModel.cropOptions.first
                    } else {
                        stepViewModel.cropOptions.second
                    }
                    stepViewModel.cropAnalytics.onCropApply(
                        selectedCropOption.eventName
                    )
                    stepViewModel.cropAnalytics.onCropResult(selectedCropOption.eventName)
                    // Fail is stored in the view model, so the bundle built just below carries it.
                    stepViewModel.resultData = StepCropFragmentResultData.Fail
                    setFragmentResult(
                        requestKey = StepCropFragmentArgs.fromBundle(
                            bundle = requireArguments()
                        ).resultKey,
                        result = bundleOf(
                            StepCropFragmentArgs.fromBundle(
                                bundle = requireArguments()
                            ).resultKey to stepViewModel
                                .resultData
                        )
                    )
                    findNavController().navigateUp()
                } else if (faceCropResultData is FaceCropResultData.Success) {
                    faceCropViewModel.consumeSavedPath()
                    val selectedCropOption = if (stepViewModel.cropOptions.first.isSelected) {
                        stepViewModel.cropOptions.first
                    } else {
                        stepViewModel.cropOptions.second
                    }
                    stepViewModel.cropAnalytics.onCropApply(
                        selectedCropOption.eventName
                    )
                    stepViewModel.cropAnalytics.onCropResult(selectedCropOption.eventName)
                    // If savedPath is null, resultData is not replaced and the caller receives
                    // whatever was stored before. Otherwise both filePath and realPath are the
                    // saved path, imageWidth is 0, and imageId is the Int hash of a fresh random
                    // UUID.
                    faceCropResultData.savedPath?.let { savedPath ->
                        stepViewModel.resultData = StepCropFragmentResultData.Success(
                            selectedPicture = SelectedPicture(
                                filePath = savedPath,
                                imageWidth = 0,
                                imageId = UUID.randomUUID().hashCode(),
                                realPath = savedPath
                            )
                        )
                    }
                    setFragmentResult(
                        requestKey = StepCropFragmentArgs.fromBundle(
                            bundle = requireArguments()
                        ).resultKey,
                        result = bundleOf(
                            StepCropFragmentArgs.fromBundle(
                                bundle = requireArguments()
                            ).resultKey to stepViewModel
                                .resultData
                        )
                    )
                    findNavController().navigateUp()
                }
            }
        }

        // Only Success puts a bitmap into the crop view; every other load state leaves the view
        // unchanged.
        faceCropViewModel.bitmapLoadResultLiveData.observe(viewLifecycleOwner) { bitmapLoadResult ->
            when (bitmapLoadResult) {
                is BitmapLoadResult.Success -> {
                    binding?.faceCropView
                        ?.setBitmap(bitmapLoadResult.data.bitmap)
                }

                else -> {
                }
            }

        }

        // On Success the crop view gets the original face rectangles plus their union square as
        // the face rect. Any other result clears both, so faces from an earlier result are not
        // drawn.
        faceCropViewModel.faceModifyResultLiveData.observe(viewLifecycleOwner) { detectedFaceResult ->
            if (detectedFaceResult is FaceModifyResult.Success) {
                binding?.faceCropView
                    ?.setFaceList(detectedFaceResult.originalFaceRectList)
                binding?.faceCropView?.setFaceRect(
                    detectedFaceResult
                        .unionFaceSquare
                )
            } else {
                binding?.faceCropView?.setFaceList(emptyList())
                binding?.faceCropView?.setFaceRect(null)
            }
        }

        // A missing picture or realPath falls back to an empty path string. The bitmap, face and
        // save results for this request arrive through the observers registered above.
        faceCropViewModel.setInitialData(
            faceCropRequest = FaceCropRequest(
                filePath = stepViewModel
                    .fragmentData?.selectedPicture?.realPath ?: "",
                testIncreaseHeightFactor = 0.4f
            )
        )

        // Closing with the button bar publishes the current resultData unchanged, just as the back
        // callback does.
        binding?.buttonBar?.setOnClickListener {
            if (binding != null) {
                setFragmentResult(
                    requestKey = StepCropFragmentArgs.fromBundle(
                        bundle = requireArguments()
                    ).resultKey,
                    result = bundleOf(
                        StepCropFragmentArgs.fromBundle(
                            bundle = requireArguments()
                        ).resultKey to stepViewModel
                            .resultData
                    )
                )
                findNavController().navigateUp()
            }
        }

        // The when falls back to the first option if neither is marked selected. Saving happens
        // only when that option has a non-null aspectRatio, so a free-ratio option makes this tap
        // do nothing. The outcome of saveBitmap comes back through savedPathLiveData.
        binding?.iconImage?.setOnClickListener {
            val selectedCropOption = when {
                stepViewModel.cropOptions.first.isSelected -> stepViewModel.cropOptions.first
                stepViewModel.cropOptions.second.isSelected -> stepViewModel.cropOptions.second
                else -> stepViewModel.cropOptions.first
            }
            if (selectedCropOption.aspectRatio != null) {
                if (binding != null) {
                    (binding as FaceCropBinding).faceCropView.let {
                        faceCropViewModel.saveBitmap(it.cropRectangle, it.getCurrBitmapRect())
                    }
                }
            }
        }
        // Every time the view is created, selection is reset to the first option, overriding any
        // choice held in the view model. A null aspectRatio maps to ASPECT_FREE.
        stepViewModel.cropOptions.first.isSelected = true
        stepViewModel.cropOptions.second.isSelected = false
        stepViewModel.cropAnalytics.setSelectedRatio(stepViewModel.cropOptions.first.eventName)
        val aspectRatio = stepViewModel.cropOptions.first.aspectRatio

        if (aspectRatio != null && binding != null) {
            (binding as FaceCropBinding).faceCropView
                .setAspectRatio(aspectRatio = aspectRatio)
        } else if (binding != null) {
            (binding as FaceCropBinding).faceCropView.setAspectRatio(
                aspectRatio = AspectRatio
                    .ASPECT_FREE
            )
        }

        // rightLayout and its text and icon represent the first option, and leftLayout the second.
        // This block applies the same styling as applyCropOptionStyle(firstSelected = true).
        binding?.rightLayout?.setBackgroundResource(DrawableIds.bg_crop_list_30_selected)
        binding?.valueText?.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.cropSurfaceOnto))
        binding?.rightImage?.setColorFilter(
            ContextCompat.getColor(requireContext(),ColorIds.cropSurfaceOnto),
            PorterDuff.Mode.SRC_IN
        )

        binding?.leftLayout?.setBackgroundResource(DrawableIds.bg_crop_list_30_not_selected)
        binding?.labelText?.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.cropSurfaceOntoNo))
        binding?.leftImage?.setColorFilter(
            ContextCompat.getColor(requireContext(), ColorIds.cropSurfaceOntoNo),
            PorterDuff.Mode.SRC_IN)

        // Tapping the first option when it is already selected does nothing. Otherwise selection
        // and styling move to it, and the when that follows always resolves to the first option.
        binding?.rightLayout?.setOnClickListener {
            if (!stepViewModel.cropOptions.first.isSelected) {
                stepViewModel.cropOptions.first.isSelected = true
                stepViewModel.cropOptions.second.isSelected = false
                stepViewModel.cropAnalytics.setSelectedRatio(stepViewModel.cropOptions.first.eventName)
                applyCropOptionStyle(firstSelected = true)
                val selectedCropOption = when {
                    stepViewModel.cropOptions.first.isSelected -> stepViewModel.cropOptions.first
                    stepViewModel.cropOptions.second.isSelected -> stepViewModel.cropOptions.second
                    else -> stepViewModel.cropOptions.first
                }

                val aspectRatio = selectedCropOption.aspectRatio
                if (aspectRatio != null && binding != null) {
                    (binding as FaceCropBinding).faceCropView
                        .setAspectRatio(aspectRatio = aspectRatio)
                } else {
                    if (binding != null) {
                        (binding as FaceCropBinding).faceCropView.setAspectRatio(
                            aspectRatio = AspectRatio
                                .ASPECT_FREE
                        )
                    }
                }
            }
        }

        // The mirror of the rightLayout handler: it selects the second option, logs its ratio and
        // applies its aspect ratio, or ASPECT_FREE when that is null.
        binding?.leftLayout?.setOnClickListener {
            if (!stepViewModel.cropOptions.second.isSelected) {
                stepViewModel.cropOptions.first.isSelected = false
                stepViewModel.cropOptions.second.isSelected = true
                stepViewModel.cropAnalytics.setSelectedRatio(stepViewModel.cropOptions.second.eventName)
                applyCropOptionStyle(firstSelected = false)
                val selectedCropOption = when {
                    stepViewModel.cropOptions.first.isSelected -> stepViewModel.cropOptions.first
                    stepViewModel.cropOptions.second.isSelected -> stepViewModel.cropOptions.second
                    else -> stepViewModel.cropOptions.first
                }

                val aspectRatio = selectedCropOption.aspectRatio
                if (aspectRatio != null && binding != null) {
                    (binding as FaceCropBinding).faceCropView
                        .setAspectRatio(aspectRatio = aspectRatio)
                } else {
                    if (binding != null) {
                        (binding as FaceCropBinding).faceCropView.setAspectRatio(
                            aspectRatio = AspectRatio
                                .ASPECT_FREE
                        )
                    }
                }
            }
        }
    }

    /**
     * With firstSelected true, the right side gets the selected background and the cropSurfaceOnto
     * color, while the left side gets the not-selected background and cropSurfaceOntoNo. With
     * false the two sides swap. SRC_IN tints each icon's visible pixels with the chosen color
     * while keeping its shape.
     */
    private fun applyCropOptionStyle(firstSelected: Boolean) {
        val selectedColor = ContextCompat.getColor(requireContext(), ColorIds.cropSurfaceOnto)
        val notSelectedColor = ContextCompat.getColor(requireContext(), ColorIds.cropSurfaceOntoNo)
        binding?.rightLayout?.setBackgroundResource(if (firstSelected) DrawableIds.bg_crop_list_30_selected else DrawableIds.bg_crop_list_30_not_selected)
        binding?.valueText?.setTextColor(if (firstSelected) selectedColor else notSelectedColor)
        binding?.rightImage?.setColorFilter(if (firstSelected) selectedColor else notSelectedColor, PorterDuff.Mode.SRC_IN)
        binding?.leftLayout?.setBackgroundResource(if (firstSelected) DrawableIds.bg_crop_list_30_not_selected else DrawableIds.bg_crop_list_30_selected)
        binding?.labelText?.setTextColor(if (firstSelected) notSelectedColor else selectedColor)
        binding?.leftImage?.setColorFilter(if (firstSelected) notSelectedColor else selectedColor, PorterDuff.Mode.SRC_IN)
    }

}
