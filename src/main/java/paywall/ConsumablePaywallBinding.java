/*
 * Holds the credit-pack paywall's views. ConsumablePaywallFragment looks each one up by id (and a
 * few more it only requires) and passes them in this order; getRoot returns the root.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cosplay.ai.uimodule.paywallerror.PaywallErrorView;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach this layout
 * through getRoot. Every field is final and set once, so a binding keeps the same views for its
 * whole life.
 */
public final class ConsumablePaywallBinding implements ViewBinding {
    /**
     * The layout's top view. getRoot hands back this same instance, so whatever attaches the
     * paywall to the screen attaches this view.
     */
    @NonNull public final ConstraintLayout root;
    @NonNull public final LinearLayout bottomText;
    @NonNull public final AppCompatImageView cancelImage;
    @NonNull public final CircularProgressIndicator circleProgressBarInf;
    @NonNull public final TextView continueBtn;
    @NonNull public final ConstraintLayout continueBtnHolder;
    @NonNull public final ConstraintLayout firstOffer;
    @NonNull public final TextView firstOfferDetail;
    @NonNull public final TextView firstOfferExp;
    @NonNull public final AppCompatRadioButton firstRadio;
    @NonNull public final PaywallErrorView googleError;
    @NonNull public final TextView networkError;
    @NonNull public final ImageView paywallImage;
    @NonNull public final TextView premiumExp;
    @NonNull public final TextView privacyPolicy;
    @NonNull public final TextView proCreate;
    @NonNull public final TextView termsOfUse;

    public ConsumablePaywallBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout bottomText,
                                    @NonNull AppCompatImageView cancelImage,
                                    @NonNull CircularProgressIndicator circleProgressBarInf,
                                    @NonNull TextView continueBtn, @NonNull ConstraintLayout continueBtnHolder,
                                    @NonNull ConstraintLayout firstOffer, @NonNull TextView firstOfferDetail,
                                    @NonNull TextView firstOfferExp, @NonNull AppCompatRadioButton firstRadio,
                                    @NonNull PaywallErrorView googleError, @NonNull TextView networkError,
                                    @NonNull ImageView paywallImage, @NonNull TextView premiumExp,
                                    @NonNull TextView privacyPolicy, @NonNull TextView proCreate,
                                    @NonNull TextView termsOfUse) {
        // Each final field must be assigned exactly once here, because none has an initializer.
        // Dropping any of these assignments stops the class from compiling.
        this.root = root;
        this.bottomText = bottomText;
        this.cancelImage = cancelImage;
        this.circleProgressBarInf = circleProgressBarInf;
        this.continueBtn = continueBtn;
        this.continueBtnHolder = continueBtnHolder;
        this.firstOffer = firstOffer;
        this.firstOfferDetail = firstOfferDetail;
        this.firstOfferExp = firstOfferExp;
        this.firstRadio = firstRadio;
        this.googleError = googleError;
        this.networkError = networkError;
        this.paywallImage = paywallImage;
        this.premiumExp = premiumExp;
        this.privacyPolicy = privacyPolicy;
        this.proCreate = proCreate;
        this.termsOfUse = termsOfUse;
    }

    /**
     * Returns the stored root unchanged, so each call gives the same non-null view that was passed
     * to the constructor.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
