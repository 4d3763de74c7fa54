/*
 * Hosts the gallery screen inside a navigation destination. It reads its settings from the
 * fragment's arguments and adds the gallery once as a child fragment. It then relays the child's
 * result to the parent fragment manager and pops itself off the back stack. The arguments set the
 * selection type, camera request, page count and face detection settings, plus the two keys used
 * for the relayed result.
 */
package cosplay.ai.gallery

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvalia.gallerylib.ui.GalleryFragmentResult
import com.elvalia.gallerylib.ui.GalleryFragment
import com.uxcam.UXCam
import cosplay.ai.core.base.ui.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentGalleryWrapperBinding

@AndroidEntryPoint
class GalleryLibFragment : Hilt_GalleryLibFragment<FragmentGalleryWrapperBinding, BaseViewModel>() {

    companion object {
        const val defaultCode = 0
    }

    /**
     * The base class reaches this view model only through the viewModel override below, typed as
     * BaseViewModel.
     */
    private val viewModelDelegate: GalleryLibViewModel by viewModels()

    /**
     * Rebuilt from the arguments bundle on every read, so each access throws if the fragment has
     * no arguments or a required key is missing.
     */
    private val args: GalleryLibFragmentArgs
        get() = GalleryLibFragmentArgs.fromBundle(requireArguments())

    override fun createBinding(): FragmentGalleryWrapperBinding  {
        return FragmentGalleryWrapperBinding.inflate(layoutInflater)
    }

    override val viewModel: BaseViewModel get() = viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            UXCam.occludeSensitiveView(root)
            // After recreation the child fragment manager restores the earlier gallery under this
            // tag, and the check keeps a second copy from being added over it.
            if (childFragmentManager.findFragmentByTag("GALLERY_FRAGMENT_TAG") == null) childFragmentManager.beginTransaction()
                .add(
                    GalleryViewIds.fragment_container,
                    GalleryFragment.newInstance(
                        selectionType = args.selectionType,
                        requestCamera = args.requireCamera,
                        excludedFolders = emptyList(),
                        faceDetectionConfig = args.faceDetectionConfig,
                        pageCount = args.pageCount,
                        requestKey = null
                    ),
                    "GALLERY_FRAGMENT_TAG"
                )
                .commitAllowingStateLoss()

            // Registered with the view's lifecycle, so the listener is removed when the view is
            // destroyed and set again on the next onViewCreated.
            childFragmentManager.setFragmentResultListener(
                "FRAGMENT_RESULT_OBSERVE_KEY",
                viewLifecycleOwner
            ) { _, result ->
                // Hands the gallery's result on to the parent screen, under the key it reads, and
                // closes the gallery.
                parentFragmentManager.setFragmentResult(
                    args.resultObserveKey,
                    bundleOf(args.resultBundleKey to BundleCompat.getParcelable(result, GalleryFragment.FRAGMENT_RESULT_BUNDLE_KEY, GalleryFragmentResult::class.java))
                )
                findNavController().popBackStack()
            }
        }
    }
}
