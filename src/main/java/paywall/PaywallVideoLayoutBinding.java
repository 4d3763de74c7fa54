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

import androidx.viewbinding.ViewBinding;
import androidx.core.view.ViewCompat;
import android.view.LayoutInflater;

import cosplay.ai.art.generator.R;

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

    @NonNull
    public final TextView termsofuse;

    @NonNull
    public final TextView privacyPolicy;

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
                                     @NonNull TextView trialText, @NonNull TextView termsofuse,
                                     @NonNull TextView privacyPolicy) {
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
        this.termsofuse = termsofuse;
        this.privacyPolicy = privacyPolicy;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    /** Inflates fragment_paywall_consumable_video; every view is required. */
    @NonNull
    public static PaywallVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_paywall_consumable_video, null, false);
        return new PaywallVideoLayoutBinding((ConstraintLayout) root,
                ViewCompat.requireViewById(root, R.id.planContainer), ViewCompat.requireViewById(root, R.id.iconView),
                ViewCompat.requireViewById(root, R.id.circleProgressBarInf), ViewCompat.requireViewById(root, R.id.checkIcon),
                ViewCompat.requireViewById(root, R.id.bottomLayout), ViewCompat.requireViewById(root, R.id.cardLayout),
                ViewCompat.requireViewById(root, R.id.featureText), ViewCompat.requireViewById(root, R.id.firstRadio),
                ViewCompat.requireViewById(root, R.id.googleError), ViewCompat.requireViewById(root, R.id.footerText),
                ViewCompat.requireViewById(root, R.id.paywallVideo), ViewCompat.requireViewById(root, R.id.noteText),
                ViewCompat.requireViewById(root, R.id.priceText), ViewCompat.requireViewById(root, R.id.continueBtn),
                ViewCompat.requireViewById(root, R.id.networkError), ViewCompat.requireViewById(root, R.id.termsofuse),
                ViewCompat.requireViewById(root, R.id.privacyPolicy));
    }
}
