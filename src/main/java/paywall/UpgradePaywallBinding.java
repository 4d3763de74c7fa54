/*
 * Holds references to an upgrade paywall's views: plan container, price and period texts, a radio
 * button, an error view, a progress indicator and several layouts. The constructor stores each
 * view once, and getRoot returns the root.
 */
package paywall;

import android.view.View;
import androidx.core.view.ViewCompat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cosplay.ai.uimodule.paywallerror.PaywallErrorView;

import androidx.viewbinding.ViewBinding;

import cosplay.ai.art.generator.R;

public final class UpgradePaywallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * checkIcon is an image view: the screen loads the gift picture into it.
     */
    @NonNull
    public final ImageView checkIcon;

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

    @NonNull
    public final TextView restore;

    @NonNull
    public final TextView termsofuse;

    @NonNull
    public final TextView privacyPolicy;

    /**
     * The argument order differs from the field order. Six TextViews go into featureText,
     * noteText, priceText, titleText, periodText and trialText, then restore, termsofuse and
     * privacyPolicy; three ConstraintLayouts go into root, bottomLayout and cardLayout; checkIcon
     * and footerText are ImageViews. Swapping two of the same type compiles silently. The
     * constructor does no null checks.
     */
    public UpgradePaywallBinding(@NonNull ConstraintLayout root,
                                 @NonNull LinearLayout planContainer, @NonNull AppCompatImageView iconView,
                                 @NonNull CircularProgressIndicator progressIndicator,
                                 @NonNull ImageView checkIcon, @NonNull ConstraintLayout bottomLayout,
                                 @NonNull ConstraintLayout cardLayout, @NonNull TextView featureText,
                                 @NonNull TextView noteText, @NonNull AppCompatRadioButton radioButton,
                                 @NonNull PaywallErrorView errorView, @NonNull TextView priceText,
                                 @NonNull ImageView footerText, @NonNull TextView titleText,
                                 @NonNull TextView periodText, @NonNull TextView trialText,
                                 @NonNull TextView restore, @NonNull TextView termsofuse,
                                 @NonNull TextView privacyPolicy) {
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
        this.restore = restore;
        this.termsofuse = termsofuse;
        this.privacyPolicy = privacyPolicy;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    /** Binds fragment_paywall_upgrade_dialog; every view is required. */
    @NonNull
    public static UpgradePaywallBinding bind(@NonNull View root) {
        return new UpgradePaywallBinding((ConstraintLayout) root,
                ViewCompat.requireViewById(root, R.id.planContainer), ViewCompat.requireViewById(root, R.id.iconView),
                ViewCompat.requireViewById(root, R.id.circleProgressBarInf),
                ViewCompat.requireViewById(root, R.id.paywallImagePacket), ViewCompat.requireViewById(root, R.id.bottomLayout),
                ViewCompat.requireViewById(root, R.id.cardLayout), ViewCompat.requireViewById(root, R.id.featureText),
                ViewCompat.requireViewById(root, R.id.noteText), ViewCompat.requireViewById(root, R.id.firstRadio),
                ViewCompat.requireViewById(root, R.id.googleError), ViewCompat.requireViewById(root, R.id.priceText),
                ViewCompat.requireViewById(root, R.id.paywallImageOffer), ViewCompat.requireViewById(root, R.id.continueBtn),
                ViewCompat.requireViewById(root, R.id.firstPriceText), ViewCompat.requireViewById(root, R.id.networkError),
                ViewCompat.requireViewById(root, R.id.restore), ViewCompat.requireViewById(root, R.id.termsofuse),
                ViewCompat.requireViewById(root, R.id.privacyPolicy));
    }
}
