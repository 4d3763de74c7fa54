/*
 * Holds references to an upgrade paywall's views: plan container, price and period texts, a radio
 * button, an error view, a progress indicator and several layouts. The constructor stores each
 * view once, and getRoot returns the root.
 */
package paywall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cosplay.ai.uimodule.paywallerror.PaywallErrorView;

import t4.ViewBinding;

public final class UpgradePaywallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * checkIcon is typed as a TextView, not an image view.
     */
    @NonNull
    public final TextView checkIcon;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final PaywallErrorView errorView;

    @NonNull
    public final TextView featureText;

    /**
     * footerText is typed as an ImageView here, so only ImageView methods are reachable through
     * this field.
     */
    @NonNull
    public final ImageView footerText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final LinearLayout planContainer;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView periodText;

    @NonNull
    public final TextView trialText;

    /**
     * The argument order differs from the field order. Seven TextViews go into checkIcon,
     * featureText, noteText, priceText, titleText, periodText and trialText, and three
     * ConstraintLayouts go into root, bottomLayout and cardLayout. Swapping two of the same type
     * compiles silently. footerText, the ImageView, comes between priceText and titleText. The
     * constructor does no null checks.
     */
    public UpgradePaywallBinding(@NonNull ConstraintLayout root,
                                 @NonNull LinearLayout planContainer, @NonNull AppCompatImageView iconView,
                                 @NonNull CircularProgressIndicator progressIndicator,
                                 @NonNull TextView checkIcon, @NonNull ConstraintLayout bottomLayout,
                                 @NonNull ConstraintLayout cardLayout, @NonNull TextView featureText,
                                 @NonNull TextView noteText, @NonNull AppCompatRadioButton radioButton,
                                 @NonNull PaywallErrorView errorView, @NonNull TextView priceText,
                                 @NonNull ImageView footerText, @NonNull TextView titleText,
                                 @NonNull TextView periodText, @NonNull TextView trialText) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.checkIcon = checkIcon;
        this.cardLayout = cardLayout;
        this.errorView = errorView;
        this.featureText = featureText;
        this.footerText = footerText;
        this.iconView = iconView;
        this.noteText = noteText;
        this.planContainer = planContainer;
        this.priceText = priceText;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.radioButton = radioButton;
        this.periodText = periodText;
        this.trialText = trialText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
