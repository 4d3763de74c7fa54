package app.ui.panel;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.uimodule.banner.ProgressBanner;

/**
 * Binding for a titled ProgressBanner under a plain View root.
 */
public final class BannerBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBanner banner;

    public BannerBinding(
            @NonNull View rootView,
            @NonNull TextView titleText,
            @NonNull ProgressBanner banner
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.banner = banner;
    }

    /**
     * Returns the root view passed in.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
