/*
 * Resolves a banner view tree into typed fields for its title, its ProgressBanner and its cancel
 * control, and keeps the caller-supplied root for getRoot. bind is the only factory: it takes a
 * root that is already inflated and looks up the three children by id.
 */
package app.ui.panel;

import cosplay.ai.art.generator.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.uimodule.banner.ProgressBanner;

/**
 * Binding for a titled ProgressBanner with a cancel button under a plain View root.
 */
public final class BannerBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBanner proBanner;
    /**
     * Typed as a plain View, so the layout may use any widget here. Callers can attach click
     * listeners but need a cast for widget-specific properties.
     */
    @NonNull
    public final View cancelButton;

    public BannerBinding(
            @NonNull View rootView,
            @NonNull TextView titleText,
            @NonNull ProgressBanner proBanner,
            @NonNull View cancelButton
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.proBanner = proBanner;
        this.cancelButton = cancelButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerBinding bind(@NonNull View rootView) {
        return new BannerBinding(rootView,
                BindingViews.require(rootView, R.id.titleText),
                BindingViews.require(rootView, R.id.proBanner),
                BindingViews.require(rootView, R.id.cancelButton));
    }
}
