/*
 * Shows one saved image on a share pager page and lets its watermark lead to the paywall. The
 * image data comes from the fragment arguments and is loaded with Glide into a center-cropped,
 * rounded view sized to the data's width:height ratio. The watermark view is shown or hidden from
 * the shared view model's flow. Tapping it reads the current subscription once and may raise the
 * shared paywallLoading flag. The binding is set in onCreateView, and every later step reaches
 * views through safe calls on it.
 */
package cosplay.ai.aieffects.share.viewpager

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.elvalia.payboxlib.PayBoxInstance
import cosplay.ai.aieffects.share.MelriVanShareViewModelNew
import cosplay.ai.aieffects.share.R
import cosplay.ai.uimodule.extensions.animateClick
import cosplay.ai.uimodule.extensions.dpToPx
import cosplay.ai.uimodule.extensions.hide
import cosplay.ai.uimodule.extensions.show
import dagger.hilt.android.AndroidEntryPoint
import databinding.ImageSaveBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.userprefs.UserPreferences

@AndroidEntryPoint
class MelriVanImageSaveFragment : Hilt_MelriVanImageSaveFragment() {

    @Inject
    lateinit var coreSharedPref: UserPreferences
    /**
     * The view model is scoped to the parent fragment, so every page of the pager shares one
     * MelriVanShareViewModelNew and its flows.
     */
    val viewModelDelegate: Lazy<MelriVanShareViewModelNew> =
        viewModels<MelriVanShareViewModelNew>(ownerProducer = { requireParentFragment() })
    /**
     * Nullable, so every access uses a safe call and does nothing while it is null.
     */
    var binding: ImageSaveBinding? = null
    var isHideHandlerInit = false

    private fun animateAndObserveSubscription() {
        binding?.filigram?.animateClick(500)
        viewLifecycleOwner.lifecycleScope.launch {
            // first() suspends until the flow emits, takes that one value and stops collecting, so
            // later subscription changes are not seen here; the view lifecycle scope cancels it if
            // the view goes first.
            val subscriptions = PayBoxInstance.subscriptionsFlow.first()
            // A null subscriptions value leaves paywallLoading untouched. Only a non-null,
            // invalid subscription sets it to true.
            if (subscriptions != null && !subscriptions.isValidSubscription()) {
                viewModelDelegate.value.paywallLoading.value = true
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and then bound; the binding's root is the view returned to the
        // fragment.
        val rootView: View = inflater.inflate(R.layout.fragment_melrivan_share_image, null, false)
        val imageBinding = ImageSaveBinding.bind(rootView)
        binding = imageBinding
        return imageBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the typed getParcelable overload only above API 33, so API 33 itself takes the
        // untyped call; a missing argument yields null and skips the image setup.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable("BUNDLE_IMAGE_SHARE", MelriVanSaveImageData::class.java)
        } else {
            requireArguments().getParcelable<MelriVanSaveImageData>("BUNDLE_IMAGE_SHARE")
        }?.let { data ->
            binding?.image?.let { imageView ->
                val imageUrl = data.imageUrl

                // Exceptions thrown while starting the load are swallowed, and the view stays
                // empty.
                try {
                    Glide.with(requireContext())
                        .asDrawable()
                        .load(imageUrl)
                        .transform(CenterCrop(), RoundedCorners(12.dpToPx()))
                        .into(imageView)
                } catch (e: Exception) {
                }

                // For example, width 1080 and height 1920 give "1080:1920", which ConstraintLayout
                // uses to derive one side from the other.
                val ratio = "${data.width}:${data.height}"
                val layoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = ratio
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns; collectLatest drops the handling of a value when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelDelegate.value.watermarkFlow.collectLatest { state ->
                    if (state) {
                        binding?.filigram?.show()
                    } else {
                        binding?.filigram?.hide()
                    }
                }
            }
        }
        binding?.filigram?.setOnClickListener {
            animateAndObserveSubscription()
        }
        // When the flag is false or absent, the long-click hint is hidden; otherwise it keeps its
        // layout visibility.
        if (!coreSharedPref.prefs.getBoolean("PINCH_ZOOM_SHOWN_1", false)) {
            binding?.longClickText?.hide()
        }
    }
}
