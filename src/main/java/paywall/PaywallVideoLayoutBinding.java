/*
 * Holds references to a paywall layout with video: plan container, texts, a radio button, an error
 * view, a progress indicator and a media3 PlayerView. The constructor stores each view once, and
 * getRoot returns the root.
 */
package paywall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cosplay.ai.uimodule.paywallerror.PaywallErrorView;

import t4.ViewBinding;

public final class PaywallVideoLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView checkIcon;

    @NonNull
    public final PaywallErrorView errorView;

    @NonNull
    public final TextView featureText;

    /**
     * footerText is a TextView in this binding, while UpgradePaywallBinding types its field of the
     * same name as an ImageView. Code shared between the two bindings cannot treat the field the
     * same way.
     */
    @NonNull
    public final TextView footerText;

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
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView trialText;

    /**
     * A media3 PlayerView. This binding only stores it.
     */
    @NonNull
    public final PlayerView videoPlayer;

    /**
     * The argument order differs from the field order. The seven TextViews are checkIcon,
     * featureText, footerText, noteText, priceText, titleText and trialText, and the three
     * ConstraintLayouts are root, bottomLayout and cardLayout. Mixing up two arguments of the same
     * type compiles without error but binds the wrong view. videoPlayer comes between footerText
     * and noteText. The constructor does no null checks.
     */
    public PaywallVideoLayoutBinding(@NonNull ConstraintLayout root,
                                     @NonNull LinearLayout planContainer,
                                     @NonNull AppCompatImageView iconView,
                                     @NonNull CircularProgressIndicator progressIndicator,
                                     @NonNull TextView checkIcon, @NonNull ConstraintLayout bottomLayout,
                                     @NonNull ConstraintLayout cardLayout, @NonNull TextView featureText,
                                     @NonNull AppCompatRadioButton radioButton,
                                     @NonNull PaywallErrorView errorView, @NonNull TextView footerText,
                                     @NonNull PlayerView videoPlayer, @NonNull TextView noteText,
                                     @NonNull TextView priceText, @NonNull TextView titleText,
                                     @NonNull TextView trialText) {
        this.root = root;
        this.bottomLayout = bottomLayout;
        this.cardLayout = cardLayout;
        this.checkIcon = checkIcon;
        this.errorView = errorView;
        this.featureText = featureText;
        this.footerText = footerText;
        this.iconView = iconView;
        this.noteText = noteText;
        this.planContainer = planContainer;
        this.priceText = priceText;
        this.progressIndicator = progressIndicator;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.trialText = trialText;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
