package app.paywall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.ids.ViewIds;
import com.android.billingclient.api.u0;
import com.google.android.material.imageview.ShapeableImageView;
import t4.a_2;

/**
 * Typed handle to every view of the paywall screen that callers use, built only through bind. All
 * fields are final and non-null once bind returns, so callers need no null checks. getRoot comes
 * from a_2.
 */
public final class PaywallBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView btnContinue;
    @NonNull
    public final AppCompatButton btnGoPlayStore;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final Group groupLoadedUi;
    @NonNull
    public final Group groupNoConnection;
    @NonNull
    public final Group groupPlayStore;
    @NonNull
    public final AppCompatImageView imageViewCover;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final AppCompatImageView imgNoPayment;
    @NonNull
    public final ConstraintLayout layoutItemWithTrial;
    @NonNull
    public final ConstraintLayout layoutItemWithoutTrial;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final FrameLayout purchaseButtonLoadingContainer;
    @NonNull
    public final AppCompatRadioButton radioButtonWithTrial;
    @NonNull
    public final AppCompatRadioButton radioButtonWithoutTrial;
    @NonNull
    public final Space spaceBottom;
    @NonNull
    public final Space spaceTop;
    @NonNull
    public final SwitchCompat switchFreeTrial;
    @NonNull
    public final TextView textViewOfferTitleWithTrial;
    @NonNull
    public final TextView textViewOfferTitleWithoutTrial;
    @NonNull
    public final AppCompatTextView textViewSubtitle;
    @NonNull
    public final AppCompatTextView tvNoPayment;
    @NonNull
    public final AppCompatTextView tvPrivacy;
    @NonNull
    public final AppCompatTextView tvRestore;
    @NonNull
    public final AppCompatTextView tvTerms;
    @NonNull
    public final AppCompatTextView tvTrialDisabled;
    @NonNull
    public final AppCompatTextView tvTrialEnabled;
    @NonNull
    public final View viewGradientImgBottom;
    @NonNull
    public final ShapeableImageView viewPlayStoreCardBg;

    public PaywallBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnContinue,
            @NonNull AppCompatButton btnGoPlayStore, @NonNull View divider1, @NonNull View divider2,
            @NonNull Group groupLoadedUi, @NonNull Group groupNoConnection, @NonNull Group groupPlayStore,
            @NonNull AppCompatImageView imageViewCover, @NonNull AppCompatImageView imgClose,
            @NonNull AppCompatImageView imgNoPayment, @NonNull ConstraintLayout layoutItemWithTrial,
            @NonNull ConstraintLayout layoutItemWithoutTrial, @NonNull FrameLayout loadingContainer,
            @NonNull FrameLayout purchaseButtonLoadingContainer, @NonNull AppCompatRadioButton radioButtonWithTrial,
            @NonNull AppCompatRadioButton radioButtonWithoutTrial, @NonNull Space spaceBottom,
            @NonNull Space spaceTop, @NonNull SwitchCompat switchFreeTrial,
            @NonNull TextView textViewOfferTitleWithTrial, @NonNull TextView textViewOfferTitleWithoutTrial,
            @NonNull AppCompatTextView textViewSubtitle, @NonNull AppCompatTextView tvNoPayment,
            @NonNull AppCompatTextView tvPrivacy, @NonNull AppCompatTextView tvRestore,
            @NonNull AppCompatTextView tvTerms, @NonNull AppCompatTextView tvTrialDisabled,
            @NonNull AppCompatTextView tvTrialEnabled, @NonNull View viewGradientImgBottom,
            @NonNull ShapeableImageView viewPlayStoreCardBg) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnGoPlayStore = btnGoPlayStore;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.groupLoadedUi = groupLoadedUi;
        this.groupNoConnection = groupNoConnection;
        this.groupPlayStore = groupPlayStore;
        this.imageViewCover = imageViewCover;
        this.imgClose = imgClose;
        this.imgNoPayment = imgNoPayment;
        this.layoutItemWithTrial = layoutItemWithTrial;
        this.layoutItemWithoutTrial = layoutItemWithoutTrial;
        this.loadingContainer = loadingContainer;
        this.purchaseButtonLoadingContainer = purchaseButtonLoadingContainer;
        this.radioButtonWithTrial = radioButtonWithTrial;
        this.radioButtonWithoutTrial = radioButtonWithoutTrial;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.switchFreeTrial = switchFreeTrial;
        this.textViewOfferTitleWithTrial = textViewOfferTitleWithTrial;
        this.textViewOfferTitleWithoutTrial = textViewOfferTitleWithoutTrial;
        this.textViewSubtitle = textViewSubtitle;
        this.tvNoPayment = tvNoPayment;
        this.tvPrivacy = tvPrivacy;
        this.tvRestore = tvRestore;
        this.tvTerms = tvTerms;
        this.tvTrialDisabled = tvTrialDisabled;
        this.tvTrialEnabled = tvTrialEnabled;
        this.viewGradientImgBottom = viewGradientImgBottom;
        this.viewPlayStoreCardBg = viewPlayStoreCardBg;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // rootView is the same view that was passed to bind, now typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static PaywallBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value is still readable after a break.
        int id;
        // Each lookup sets id before searching, so when a view is missing the break leaves id on
        // the failing view. Lookups run in a fixed order and the first missing one ends the
        // search.
        missingId: {
            id = ViewIds.btnContinue;
            // u0.a is given the id and the root and its result is null-checked. A view that is
            // found but has a different class fails the cast with ClassCastException instead of
            // the missing-view message.
            AppCompatTextView btnContinue = (AppCompatTextView) u0.a(id, rootView);
            if (btnContinue == null) {
                break missingId;
            }

            id = ViewIds.btnGoPlayStore;
            AppCompatButton btnGoPlayStore = (AppCompatButton) u0.a(id, rootView);
            if (btnGoPlayStore == null) {
                break missingId;
            }

            id = ViewIds.divider1;
            // divider1, divider2 and viewGradientImgBottom are kept as plain View with no cast.
            // Their widget type in the layout can change without affecting binding.
            View divider1 = u0.a(id, rootView);
            if (divider1 == null) {
                break missingId;
            }

            id = ViewIds.divider2;
            View divider2 = u0.a(id, rootView);
            if (divider2 == null) {
                break missingId;
            }

            id = ViewIds.groupLoadedUi;
            // Group is a ConstraintLayout helper that toggles the visibility of the views it
            // references. groupLoadedUi, groupNoConnection and groupPlayStore must therefore exist
            // even though they draw nothing themselves.
            Group groupLoadedUi = (Group) u0.a(id, rootView);
            if (groupLoadedUi == null) {
                break missingId;
            }

            id = ViewIds.groupNoConnection;
            Group groupNoConnection = (Group) u0.a(id, rootView);
            if (groupNoConnection == null) {
                break missingId;
            }

            id = ViewIds.groupPlayStore;
            Group groupPlayStore = (Group) u0.a(id, rootView);
            if (groupPlayStore == null) {
                break missingId;
            }

            id = ViewIds.imageViewCover;
            AppCompatImageView imageViewCover = (AppCompatImageView) u0.a(id, rootView);
            if (imageViewCover == null) {
                break missingId;
            }

            id = ViewIds.imgClose;
            AppCompatImageView imgClose = (AppCompatImageView) u0.a(id, rootView);
            if (imgClose == null) {
                break missingId;
            }

            id = ViewIds.imgNoPayment;
            AppCompatImageView imgNoPayment = (AppCompatImageView) u0.a(id, rootView);
            if (imgNoPayment == null) {
                break missingId;
            }

            // imgPlayStore must be present or binding fails, yet it is not stored on the binding.
            // The same holds for layoutTrialSwitch, both offer subtitles, textViewTitle, the trial
            // badge, tvNoConnection and both Play Store error texts. Removing any of these views
            // from the layout still breaks bind.
            id = ViewIds.imgPlayStore;
            AppCompatImageView imgPlayStore = (AppCompatImageView) u0.a(id, rootView);
            if (imgPlayStore == null) {
                break missingId;
            }

            id = ViewIds.layoutItemWithTrial;
            ConstraintLayout layoutItemWithTrial = (ConstraintLayout) u0.a(id, rootView);
            if (layoutItemWithTrial == null) {
                break missingId;
            }

            id = ViewIds.layoutItemWithoutTrial;
            ConstraintLayout layoutItemWithoutTrial = (ConstraintLayout) u0.a(id, rootView);
            if (layoutItemWithoutTrial == null) {
                break missingId;
            }

            id = ViewIds.layoutTrialSwitch;
            ConstraintLayout layoutTrialSwitch = (ConstraintLayout) u0.a(id, rootView);
            if (layoutTrialSwitch == null) {
                break missingId;
            }

            id = ViewIds.loadingContainer;
            FrameLayout loadingContainer = (FrameLayout) u0.a(id, rootView);
            if (loadingContainer == null) {
                break missingId;
            }

            id = ViewIds.purchaseButtonLoadingContainer;
            FrameLayout purchaseButtonLoadingContainer = (FrameLayout) u0.a(id, rootView);
            if (purchaseButtonLoadingContainer == null) {
                break missingId;
            }

            id = ViewIds.radioButtonWithTrial;
            AppCompatRadioButton radioButtonWithTrial = (AppCompatRadioButton) u0.a(id, rootView);
            if (radioButtonWithTrial == null) {
                break missingId;
            }

            id = ViewIds.radioButtonWithoutTrial;
            AppCompatRadioButton radioButtonWithoutTrial = (AppCompatRadioButton) u0.a(id, rootView);
            if (radioButtonWithoutTrial == null) {
                break missingId;
            }

            id = ViewIds.spaceBottom;
            Space spaceBottom = (Space) u0.a(id, rootView);
            if (spaceBottom == null) {
                break missingId;
            }

            id = ViewIds.spaceTop;
            Space spaceTop = (Space) u0.a(id, rootView);
            if (spaceTop == null) {
                break missingId;
            }

            id = ViewIds.switchFreeTrial;
            // switchFreeTrial and both radio buttons are separate controls. Nothing in bind ties
            // their checked states together.
            SwitchCompat switchFreeTrial = (SwitchCompat) u0.a(id, rootView);
            if (switchFreeTrial == null) {
                break missingId;
            }

            id = ViewIds.textViewOfferSubtitleWithTrial;
            TextView textViewOfferSubtitleWithTrial = (TextView) u0.a(id, rootView);
            if (textViewOfferSubtitleWithTrial == null) {
                break missingId;
            }

            id = ViewIds.textViewOfferSubtitleWithoutTrial;
            TextView textViewOfferSubtitleWithoutTrial = (TextView) u0.a(id, rootView);
            if (textViewOfferSubtitleWithoutTrial == null) {
                break missingId;
            }

            id = ViewIds.textViewOfferTitleWithTrial;
            TextView textViewOfferTitleWithTrial = (TextView) u0.a(id, rootView);
            if (textViewOfferTitleWithTrial == null) {
                break missingId;
            }

            id = ViewIds.textViewOfferTitleWithoutTrial;
            TextView textViewOfferTitleWithoutTrial = (TextView) u0.a(id, rootView);
            if (textViewOfferTitleWithoutTrial == null) {
                break missingId;
            }

            id = ViewIds.textViewSubtitle;
            AppCompatTextView textViewSubtitle = (AppCompatTextView) u0.a(id, rootView);
            if (textViewSubtitle == null) {
                break missingId;
            }

            id = ViewIds.textViewTitle;
            AppCompatTextView textViewTitle = (AppCompatTextView) u0.a(id, rootView);
            if (textViewTitle == null) {
                break missingId;
            }

            id = ViewIds.textViewTrialFreeTrialBadge;
            TextView textViewTrialFreeTrialBadge = (TextView) u0.a(id, rootView);
            if (textViewTrialFreeTrialBadge == null) {
                break missingId;
            }

            id = ViewIds.tvNoConnection;
            AppCompatTextView tvNoConnection = (AppCompatTextView) u0.a(id, rootView);
            if (tvNoConnection == null) {
                break missingId;
            }

            id = ViewIds.tvNoPayment;
            AppCompatTextView tvNoPayment = (AppCompatTextView) u0.a(id, rootView);
            if (tvNoPayment == null) {
                break missingId;
            }

            id = ViewIds.tvPlayStoreErrorInfo;
            AppCompatTextView tvPlayStoreErrorInfo = (AppCompatTextView) u0.a(id, rootView);
            if (tvPlayStoreErrorInfo == null) {
                break missingId;
            }

            id = ViewIds.tvPlayStoreErrorTitle;
            AppCompatTextView tvPlayStoreErrorTitle = (AppCompatTextView) u0.a(id, rootView);
            if (tvPlayStoreErrorTitle == null) {
                break missingId;
            }

            id = ViewIds.tvPrivacy;
            AppCompatTextView tvPrivacy = (AppCompatTextView) u0.a(id, rootView);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = ViewIds.tvRestore;
            AppCompatTextView tvRestore = (AppCompatTextView) u0.a(id, rootView);
            if (tvRestore == null) {
                break missingId;
            }

            id = ViewIds.tvTerms;
            AppCompatTextView tvTerms = (AppCompatTextView) u0.a(id, rootView);
            if (tvTerms == null) {
                break missingId;
            }

            id = ViewIds.tvTrialDisabled;
            AppCompatTextView tvTrialDisabled = (AppCompatTextView) u0.a(id, rootView);
            if (tvTrialDisabled == null) {
                break missingId;
            }

            id = ViewIds.tvTrialEnabled;
            AppCompatTextView tvTrialEnabled = (AppCompatTextView) u0.a(id, rootView);
            if (tvTrialEnabled == null) {
                break missingId;
            }

            id = ViewIds.viewGradientImgBottom;
            View viewGradientImgBottom = u0.a(id, rootView);
            if (viewGradientImgBottom == null) {
                break missingId;
            }

            id = ViewIds.viewPlayStoreCardBg;
            ShapeableImageView viewPlayStoreCardBg = (ShapeableImageView) u0.a(id, rootView);
            if (viewPlayStoreCardBg == null) {
                break missingId;
            }

            // Every lookup above has passed its null check, so all arguments are non-null here.
            // The cast of rootView to ConstraintLayout is unchecked and throws ClassCastException
            // if the root is another view type.
            return new PaywallBinding((ConstraintLayout) rootView, btnContinue, btnGoPlayStore, divider1,
                    divider2, groupLoadedUi, groupNoConnection, groupPlayStore, imageViewCover, imgClose,
                    imgNoPayment, layoutItemWithTrial, layoutItemWithoutTrial, loadingContainer,
                    purchaseButtonLoadingContainer, radioButtonWithTrial, radioButtonWithoutTrial,
                    spaceBottom, spaceTop, switchFreeTrial, textViewOfferTitleWithTrial,
                    textViewOfferTitleWithoutTrial, textViewSubtitle, tvNoPayment, tvPrivacy, tvRestore,
                    tvTerms, tvTrialDisabled, tvTrialEnabled, viewGradientImgBottom, viewPlayStoreCardBg);
        }
        // Reached only through a break, so id holds the resource id of the first view that was not
        // found. getResourceName turns it into its "package:type/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException naming that one view. Later ids are
        // never checked, so fixing one missing view can reveal the next on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
