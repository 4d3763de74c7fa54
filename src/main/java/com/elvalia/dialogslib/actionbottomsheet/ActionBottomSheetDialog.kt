/*
 * Shows a bottom sheet whose title, optional subtitle and two button labels come from an
 * ActionBottomSheetData argument, and can show a native ad inside it. onCreate sets the theme,
 * onCreateView attaches a show listener to the dialog, and onViewCreated binds the texts, starts
 * collecting ad states and wires both buttons. The nullable bottomSheetBehavior, the collapse
 * callback and the layout listener are fields so that onPause can detach them. onPause then
 * dismisses the sheet. Results reach the caller through the click listeners as fragment results.
 */
package com.elvalia.dialogslib.actionbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.elvalia.adlib.AdManager
import com.elvalia.adlib.R as AdlibR
import com.elvalia.adlib.formats.nativead.AdState
import com.elvalia.adlib.formats.nativead.NativeAdTheme
import com.elvalia.dialogslib.R
import bindings.DialogslibActionBottomSheetBinding
import bindingdelegate.ViewBindingDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import cosplay.ai.uimodule.extensions.goneView
import cosplay.ai.uimodule.extensions.hideView
import cosplay.ai.uimodule.extensions.showView

class ActionBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Every view the class touches is reached through this binding of the
     * dialogslib_action_bottom_sheet layout.
     */
    val binding: DialogslibActionBottomSheetBinding by ViewBindingDelegate<DialogslibActionBottomSheetBinding>(
        R.layout.dialogslib_action_bottom_sheet
    )
    /**
     * Nullable so onPause can clear it; the collapse callback uses a safe call, so once this is
     * null that callback does nothing.
     */
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Kept as one instance because removeOnGlobalLayoutListener in onPause only removes the exact
     * object that was registered; a fresh instance would not match.
     */
    val layoutListener: ActionBottomSheetLayoutListener = ActionBottomSheetLayoutListener(this)
    /**
     * Stored in a field so the same object can be passed to removeBottomSheetCallback in onPause;
     * sliding needs no handling.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // A collapsed sheet is hidden right away instead of staying peeked
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the dialog takes
        // DialogslibBottomSheetTheme.
        setStyle(STYLE_NORMAL, R.style.DialogslibBottomSheetTheme)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The safe call skips registration when no dialog exists; the listener must be set before
        // the dialog is shown to take effect.
        dialog?.setOnShowListener(ActionBottomSheetShowListener(this))
        return binding.root
    }
    override fun onDestroyView() {
        // Empties the ad container before the view hierarchy is destroyed, so an inflated
        // NativeAdView does not stay attached to it.
        binding.nativeAdContainer.removeAllViews()
        super.onDestroyView()
    }
    override fun onPause() {
        // The callback is removed before the behaviour reference is cleared; in the opposite order
        // there would be no reference left to remove it from.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior = null
        binding.container.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        // Every pause ends the sheet. State loss is allowed so the dismissal does not throw if
        // state has already been saved.
        dismissAllowingStateLoss()
        super.onPause()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Precondition: the arguments must hold an ActionBottomSheetData under this key; if it is
        // missing, the !! throws a NullPointerException.
        val actionBottomSheetData =
            requireArguments().getParcelable<ActionBottomSheetData>("ActionBottomSheetDialogBundle")!!
        binding.apply {
            primaryButton.setText(actionBottomSheetData.primaryBtnTextResID)
            secondaryButton.setText(actionBottomSheetData.secondaryBtnTextResID)
            title.setText(actionBottomSheetData.titleTextResID)
            val subTitleTextResId = actionBottomSheetData.subTitleTextResID
            // A resource id of 0 means "no subtitle", so the subtitle view is hidden instead of
            // being given text.
            if (subTitleTextResId == 0) {
                goneView(binding.tvSubTitle)
            } else {
                binding.tvSubTitle.setText(subTitleTextResId)
            }
            if (actionBottomSheetData.isNativeAdEnabled) {
                // Runs in the fragment's lifecycleScope, so collection is cancelled when the
                // fragment is destroyed.
                lifecycleScope.launch {
                    // If AdManager has not been initialised, this throws inside the coroutine
                    // instead of showing an ad.
                    val currentAdManager = AdManager.instance
                        ?: throw IllegalStateException("Did you forgot to add AdManager.initialize() in your Application onCreate().")
                    // collectLatest cancels handling of an older ad state when a newer one
                    // arrives, so only the latest state is rendered.
                    currentAdManager.getNativeAd().collectLatest {
                        when (it) {
                            is AdState.Exists -> {
                                showView(nativeAdContainer)
                                // Inflated without a parent; it gets its layout params when
                                // addView places it in nativeAdContainer.
                                val nativeAdView = layoutInflater.inflate(
                                    R.layout.admob_native_ad_dialog,
                                    null
                                ) as NativeAdView
                                val nativeAd = it.nativeAd
                                // Fixed to Dark, which picks the dark card background and the dark
                                // text styles in the when blocks below.
                                val theme = NativeAdTheme.Dark
                                nativeAdView.apply {
                                    // Child ad views cannot take focus.
                                    descendantFocusability =
                                        ViewGroup.FOCUS_BLOCK_DESCENDANTS
                                    // Each asset view is registered with the NativeAdView before
                                    // setNativeAd, because the ad SDK tracks clicks and
                                    // impressions only on registered views.
                                    bodyView = findViewById(AdlibR.id.appinstall_body)
                                    mediaView = findViewById(AdlibR.id.appinstall_media)
                                    iconView =
                                        findViewById(AdlibR.id.appinstall_app_icon)
                                    headlineView = findViewById(AdlibR.id.appinstall_headline)
                                    callToActionView = findViewById(AdlibR.id.appinstall_call_to_action)
                                    // Any exception from styling the card or filling the body,
                                    // headline, button or icon is caught. Media, the missing-field
                                    // handling and setNativeAd below still run afterwards.
                                    try {
                                        val innerLayout =
                                            findViewById<ConstraintLayout>(AdlibR.id.layout_inner_card)
                                        innerLayout.setBackgroundResource(
                                            when (theme) {
                                                NativeAdTheme.Dark -> AdlibR.drawable.adlib_native_card_bg_dark
                                                NativeAdTheme.Light -> AdlibR.drawable.adlib_native_card_bg_light
                                            }
                                        )
                                        (bodyView as? AppCompatTextView)?.apply {
                                            text = nativeAd.body
                                            when (theme) {
                                                NativeAdTheme.Dark -> {
                                                    setTextAppearance(AdlibR.style.AdlibNativeBodyTextStyleDark)
                                                }
                                                NativeAdTheme.Light -> {
                                                    setTextAppearance(AdlibR.style.AdlibNativeBodyTextStyleLight)
                                                }
                                            }
                                        }
                                        (headlineView as? AppCompatTextView)?.apply {
                                            text = nativeAd.headline
                                            when (theme) {
                                                NativeAdTheme.Dark -> {
                                                    setTextAppearance(AdlibR.style.AdlibNativeHeadlineTextStyleDark)
                                                }
                                                NativeAdTheme.Light -> {
                                                    setTextAppearance(AdlibR.style.AdlibNativeHeadlineTextStyleLight)
                                                }
                                            }
                                        }
                                        (callToActionView as? AppCompatTextView)?.apply {
                                            text = nativeAd.callToAction
                                            when (theme) {
                                                NativeAdTheme.Dark -> {
                                                    setTextAppearance(AdlibR.style.AdlibNativeBtnTextStyleDark)
                                                }
                                                NativeAdTheme.Light -> {
                                                    setTextAppearance(AdlibR.style.AdlibNativeBtnTextStyleLight)
                                                }
                                            }
                                        }
                                        (iconView as? ShapeableImageView)?.let {
                                            nativeAd.icon?.let { icon ->
                                                it.setImageDrawable(icon.drawable)
                                            }
                                            val shapeAppearanceModel = it.shapeAppearanceModel
                                            val shapeAppearanceBuilder =
                                                ShapeAppearanceModel.Builder(shapeAppearanceModel)
                                            shapeAppearanceBuilder.setAllCornerSizes(
                                                it.resources.getDimensionPixelSize(
                                                    AdlibR.dimen.adlib_native_app_icon_corner_radius
                                                ).toFloat()
                                            )
                                            it.shapeAppearanceModel = shapeAppearanceBuilder.build()
                                        }
                                    } catch (e: Exception) {
                                    }
                                    // Media content is set only when a media view was found.
                                    mediaView?.apply { setMediaContent(nativeAd.mediaContent) }
                                    // Price, store and rating views are set to INVISIBLE when the
                                    // ad has no value for them, so they keep their space. The safe
                                    // calls skip any of these views that are not registered.
                                    if (nativeAd.price == null) priceView?.apply {
                                        visibility = View.INVISIBLE
                                    }
                                    if (nativeAd.store == null) {
                                        storeView?.apply {
                                            visibility = View.INVISIBLE
                                        }
                                    }
                                    if (nativeAd.starRating == null) starRatingView?.apply {
                                        visibility = View.INVISIBLE
                                    }
                                    // Called last, after every asset view is registered and
                                    // filled, so the ad is bound to the finished layout.
                                    setNativeAd(nativeAd)
                                }
                                nativeAdContainer.apply {
                                    // The old ad view is removed first, so the container never
                                    // holds more than one ad.
                                    removeAllViews()
                                    addView(nativeAdView)
                                }
                            }
                            AdState.NotExists -> {
                                // When no ad is available, the container is emptied and hidden, so
                                // a stale ad does not stay on screen.
                                nativeAdContainer.removeAllViews()
                                hideView(nativeAdContainer)
                            }
                        }
                    }
                }
            }
            // The primary listener dismisses the sheet and posts PrimaryBtnClick under the data's
            // requestKey.
            primaryButton.setOnClickListener(
                ActionBottomSheetClickListener(
                    this@ActionBottomSheetDialog,
                    actionBottomSheetData
                )
            )
            secondaryButton.setOnClickListener(
                ActionBottomSheetSecondaryClickListener(
                    this@ActionBottomSheetDialog,
                    actionBottomSheetData,
                    0
                )
            )
        }
    }
    override fun show(manager: FragmentManager, tag: String?) {
        // Only IllegalStateException is caught; any other exception from showing still propagates.
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // Showing is skipped when the fragment manager refuses the transaction
        }
    }
}
