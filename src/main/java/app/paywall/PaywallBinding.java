/*
 * Maps the inflated paywall view tree to typed fields in one pass. bind takes the root and looks
 * up a fixed series of ids from ViewIds with ViewBindings.findChildViewById, one after another,
 * casting each result to its expected widget class. The first id that finds nothing ends the
 * series, and bind turns that id into a NullPointerException carrying its resource name. When
 * every lookup succeeds, the root and the found views go to the constructor, which stores them.
 * getRoot then returns the root. Callers reach the views only through the fields of the returned
 * instance.
 */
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
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed handle to every view of the paywall screen that callers use, built only through bind. All
 * fields are final and non-null once bind returns, so callers need no null checks. getRoot comes
 * from ViewBinding.
 */
public final class PaywallBinding implements ViewBinding {
    /**
     * Holds the same object that was passed to bind, narrowed to ConstraintLayout. getRoot returns
     * it, so there is one root reference for both the field and the ViewBinding contract.
     */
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
    /**
     * A ConstraintLayout Group is a helper that sets the visibility of the views it references.
     * Toggling one of these fields therefore shows or hides several views at once, not only the
     * Group itself.
     */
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

    /**
     * Satisfies ViewBinding by returning the ConstraintLayout that bind received. Code that only
     * knows the ViewBinding interface, such as generic inflate and attach helpers, gets the root
     * without knowing this class.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Requires a root inflated from the paywall layout. The lookups run in fixed order and stop at
     * the first miss, so at most one id is ever reported. For example, if both spaceTop and
     * tvTerms are absent, only spaceTop appears in the exception, because its check comes first
     * and its break skips every later lookup. The method returns a new instance on success and
     * never returns null.
     */
    @NonNull
    public static PaywallBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that the error path after the block can
        // still read it. It is reassigned before every lookup, so at any break it holds exactly
        // the id whose search returned null.
        int id;
        // The labeled block gives one shared exit for all misses. A break leaves the block and
        // lands on the error code below, skipping the return. Falling off the end of the block is
        // impossible, because its last statement returns.
        missingId: {
            // Setting id before the lookup, not after, is what makes the error message correct. If
            // the order were swapped, a miss would report the previous view's id.
            id = ViewIds.btnContinue;
            // findChildViewById is given the root and the id, and its result is null-checked. A
            // view that is found but has a different class fails the cast with ClassCastException
            // instead of the missing-view message.
            AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                // Stops the whole bind at this first miss, and no later lookup runs.
                break missingId;
            }

            id = ViewIds.btnGoPlayStore;
            AppCompatButton btnGoPlayStore = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnGoPlayStore == null) {
                break missingId;
            }

            id = ViewIds.divider1;
            // The field type is plain View, so there is no cast. Any view class under this id is
            // accepted, and only its absence fails bind.
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = ViewIds.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = ViewIds.groupLoadedUi;
            // Group extends View through ConstraintHelper, so the same id search over the tree
            // finds it like any other view. The cast only requires that the view under this id
            // really is a Group.
            Group groupLoadedUi = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupLoadedUi == null) {
                break missingId;
            }

            id = ViewIds.groupNoConnection;
            Group groupNoConnection = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupNoConnection == null) {
                break missingId;
            }

            id = ViewIds.groupPlayStore;
            Group groupPlayStore = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupPlayStore == null) {
                break missingId;
            }

            id = ViewIds.imageViewCover;
            AppCompatImageView imageViewCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewCover == null) {
                break missingId;
            }

            id = ViewIds.imgClose;
            AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = ViewIds.imgNoPayment;
            AppCompatImageView imgNoPayment = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNoPayment == null) {
                break missingId;
            }

            // The lookup follows the same rule as the others: if this id is absent from the tree,
            // bind throws at this point even though the variable is not passed to the constructor.
            // Removing the view from the layout therefore requires removing this check too.
            id = ViewIds.imgPlayStore;
            AppCompatImageView imgPlayStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPlayStore == null) {
                break missingId;
            }

            id = ViewIds.layoutItemWithTrial;
            ConstraintLayout layoutItemWithTrial = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutItemWithTrial == null) {
                break missingId;
            }

            id = ViewIds.layoutItemWithoutTrial;
            ConstraintLayout layoutItemWithoutTrial = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutItemWithoutTrial == null) {
                break missingId;
            }

            id = ViewIds.layoutTrialSwitch;
            ConstraintLayout layoutTrialSwitch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTrialSwitch == null) {
                break missingId;
            }

            id = ViewIds.loadingContainer;
            FrameLayout loadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = ViewIds.purchaseButtonLoadingContainer;
            FrameLayout purchaseButtonLoadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (purchaseButtonLoadingContainer == null) {
                break missingId;
            }

            id = ViewIds.radioButtonWithTrial;
            AppCompatRadioButton radioButtonWithTrial = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButtonWithTrial == null) {
                break missingId;
            }

            id = ViewIds.radioButtonWithoutTrial;
            AppCompatRadioButton radioButtonWithoutTrial = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButtonWithoutTrial == null) {
                break missingId;
            }

            id = ViewIds.spaceBottom;
            // A Space draws nothing but still occupies a position in the layout. The cast requires
            // the exact Space class, or a subclass, under this id.
            Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = ViewIds.spaceTop;
            Space spaceTop = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = ViewIds.switchFreeTrial;
            // The cast needs SwitchCompat or a subclass. A platform Switch under the same id would
            // not pass it and would throw ClassCastException instead of reaching the missing-view
            // path.
            SwitchCompat switchFreeTrial = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchFreeTrial == null) {
                break missingId;
            }

            id = ViewIds.textViewOfferSubtitleWithTrial;
            TextView textViewOfferSubtitleWithTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewOfferSubtitleWithTrial == null) {
                break missingId;
            }

            id = ViewIds.textViewOfferSubtitleWithoutTrial;
            TextView textViewOfferSubtitleWithoutTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewOfferSubtitleWithoutTrial == null) {
                break missingId;
            }

            id = ViewIds.textViewOfferTitleWithTrial;
            TextView textViewOfferTitleWithTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewOfferTitleWithTrial == null) {
                break missingId;
            }

            id = ViewIds.textViewOfferTitleWithoutTrial;
            TextView textViewOfferTitleWithoutTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewOfferTitleWithoutTrial == null) {
                break missingId;
            }

            id = ViewIds.textViewSubtitle;
            AppCompatTextView textViewSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewSubtitle == null) {
                break missingId;
            }

            id = ViewIds.textViewTitle;
            AppCompatTextView textViewTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = ViewIds.textViewTrialFreeTrialBadge;
            TextView textViewTrialFreeTrialBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTrialFreeTrialBadge == null) {
                break missingId;
            }

            id = ViewIds.tvNoConnection;
            AppCompatTextView tvNoConnection = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoConnection == null) {
                break missingId;
            }

            id = ViewIds.tvNoPayment;
            AppCompatTextView tvNoPayment = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoPayment == null) {
                break missingId;
            }

            id = ViewIds.tvPlayStoreErrorInfo;
            AppCompatTextView tvPlayStoreErrorInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayStoreErrorInfo == null) {
                break missingId;
            }

            id = ViewIds.tvPlayStoreErrorTitle;
            AppCompatTextView tvPlayStoreErrorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPlayStoreErrorTitle == null) {
                break missingId;
            }

            id = ViewIds.tvPrivacy;
            AppCompatTextView tvPrivacy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = ViewIds.tvRestore;
            AppCompatTextView tvRestore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRestore == null) {
                break missingId;
            }

            id = ViewIds.tvTerms;
            AppCompatTextView tvTerms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            id = ViewIds.tvTrialDisabled;
            AppCompatTextView tvTrialDisabled = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrialDisabled == null) {
                break missingId;
            }

            id = ViewIds.tvTrialEnabled;
            AppCompatTextView tvTrialEnabled = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrialEnabled == null) {
                break missingId;
            }

            id = ViewIds.viewGradientImgBottom;
            // Like the dividers, this view is accepted as plain View without a cast, so the layout
            // may use any widget class for it.
            View viewGradientImgBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewGradientImgBottom == null) {
                break missingId;
            }

            id = ViewIds.viewPlayStoreCardBg;
            // This is the last lookup. Once it passes, every check above has succeeded and control
            // falls through to the return below.
            ShapeableImageView viewPlayStoreCardBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewPlayStoreCardBg == null) {
                break missingId;
            }

            // The root is cast here, only after all child lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException only when every child was found. The
            // argument order must match the constructor's parameter order. The compiler does not
            // catch a swap between two parameters of the same type, such as the two dividers or
            // the AppCompatTextView fields.
            return new PaywallBinding((ConstraintLayout) rootView, btnContinue, btnGoPlayStore, divider1,
                    divider2, groupLoadedUi, groupNoConnection, groupPlayStore, imageViewCover, imgClose,
                    imgNoPayment, layoutItemWithTrial, layoutItemWithoutTrial, loadingContainer,
                    purchaseButtonLoadingContainer, radioButtonWithTrial, radioButtonWithoutTrial,
                    spaceBottom, spaceTop, switchFreeTrial, textViewOfferTitleWithTrial,
                    textViewOfferTitleWithoutTrial, textViewSubtitle, tvNoPayment, tvPrivacy, tvRestore,
                    tvTerms, tvTrialDisabled, tvTrialEnabled, viewGradientImgBottom, viewPlayStoreCardBg);
        }
        // Only reached through a break, with id holding the id that failed. getResourceName
        // returns the id's name in package:type/entry form. It throws Resources.NotFoundException
        // if id is not a resource known to these Resources, in which case that exception replaces
        // the one below.
        String missingId = rootView.getResources().getResourceName(id);
        // The type thrown is NullPointerException, not a checked exception, so callers are not
        // forced to handle it. The message is the fixed prefix followed by the resource name,
        // which names the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
