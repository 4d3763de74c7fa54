/*
 * Gives typed, final access to the children of a purchase screen whose root is a ConstraintLayout.
 * The static bind method looks up each required child under a root view by id, in a fixed order.
 * It stops at the first child it cannot find and throws an exception that names that view's
 * resource. If every child is found, it passes them to the constructor, which only stores them,
 * and getRoot returns the root for ViewBinding callers. Several looked-up views must exist for
 * bind to succeed but are not kept as fields.
 */
package app.paywall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import app.ids.ViewIds;

/**
 * Every field is final and set once, so an instance keeps pointing at the views it was built with.
 */
public final class PurchaseMainBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same object bind received, cast to ConstraintLayout; that cast runs only after every
     * child lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as AppCompatTextView to match the cast in bind; a view of an unrelated class under
     * this id makes bind throw ClassCastException.
     */
    @NonNull
    public final AppCompatTextView btnContinue;

    @NonNull
    public final AppCompatButton btnGoPlayStore;

    /**
     * Held as a plain View, so bind does no cast and a view of any class with this id is accepted;
     * the same holds for divider2, imgDivider and viewGradientImgBottom.
     */
    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility changes the visibility
     * of the views it references.
     */
    @NonNull
    public final Group groupLoadedUi;

    @NonNull
    public final Group groupNoConnection;

    @NonNull
    public final Group groupPlayStore;

    @NonNull
    public final AppCompatImageView imgAfter;

    @NonNull
    public final AppCompatImageView imgBefore;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final View imgDivider;

    @NonNull
    public final AppCompatImageView imgSingle;

    @NonNull
    public final ConstraintLayout layoutBullets;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final FrameLayout purchaseButtonLoadingContainer;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final SwitchCompat switchFreeTrial;

    @NonNull
    public final AppCompatTextView textViewJoinAmongFans;

    @NonNull
    public final AppCompatTextView textViewNotSureYet;

    @NonNull
    public final AppCompatTextView textViewZeroDueToday;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    @NonNull
    public final AppCompatTextView tvRestore;

    @NonNull
    public final AppCompatTextView tvTerms;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTrialDisabled;

    @NonNull
    public final AppCompatTextView tvTrialEnabled;

    @NonNull
    public final View viewGradientImgBottom;

    /**
     * The only Material component type among these fields, so bind's cast requires exactly a
     * ShapeableImageView or a subclass under this id.
     */
    @NonNull
    public final ShapeableImageView viewPlayStoreCardBg;

    public PurchaseMainBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatTextView btnContinue,
            @NonNull final AppCompatButton btnGoPlayStore, @NonNull final View divider1,
            @NonNull final View divider2, @NonNull final Group groupLoadedUi,
            @NonNull final Group groupNoConnection, @NonNull final Group groupPlayStore,
            @NonNull final AppCompatImageView imgAfter, @NonNull final AppCompatImageView imgBefore,
            @NonNull final AppCompatImageView imgClose, @NonNull final View imgDivider,
            @NonNull final AppCompatImageView imgSingle, @NonNull final ConstraintLayout layoutBullets,
            @NonNull final FrameLayout loadingContainer, @NonNull final FrameLayout purchaseButtonLoadingContainer,
            @NonNull final Space spaceBottom, @NonNull final Space spaceTop,
            @NonNull final SwitchCompat switchFreeTrial, @NonNull final AppCompatTextView textViewJoinAmongFans,
            @NonNull final AppCompatTextView textViewNotSureYet, @NonNull final AppCompatTextView textViewZeroDueToday,
            @NonNull final AppCompatTextView tvPrivacy, @NonNull final AppCompatTextView tvRestore,
            @NonNull final AppCompatTextView tvTerms, @NonNull final AppCompatTextView tvTitle,
            @NonNull final AppCompatTextView tvTrialDisabled, @NonNull final AppCompatTextView tvTrialEnabled,
            @NonNull final View viewGradientImgBottom, @NonNull final ShapeableImageView viewPlayStoreCardBg) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnGoPlayStore = btnGoPlayStore;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.groupLoadedUi = groupLoadedUi;
        this.groupNoConnection = groupNoConnection;
        this.groupPlayStore = groupPlayStore;
        this.imgAfter = imgAfter;
        this.imgBefore = imgBefore;
        this.imgClose = imgClose;
        this.imgDivider = imgDivider;
        this.imgSingle = imgSingle;
        this.layoutBullets = layoutBullets;
        this.loadingContainer = loadingContainer;
        this.purchaseButtonLoadingContainer = purchaseButtonLoadingContainer;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.switchFreeTrial = switchFreeTrial;
        this.textViewJoinAmongFans = textViewJoinAmongFans;
        this.textViewNotSureYet = textViewNotSureYet;
        this.textViewZeroDueToday = textViewZeroDueToday;
        this.tvPrivacy = tvPrivacy;
        this.tvRestore = tvRestore;
        this.tvTerms = tvTerms;
        this.tvTitle = tvTitle;
        this.tvTrialDisabled = tvTrialDisabled;
        this.tvTrialEnabled = tvTrialEnabled;
        this.viewGradientImgBottom = viewGradientImgBottom;
        this.viewPlayStoreCardBg = viewPlayStoreCardBg;
    }

    /**
     * Returns rootView, the ConstraintLayout, widened to View as the ViewBinding interface
     * requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a ConstraintLayout that contains every id looked up below. The
     * constructor runs only after the last lookup succeeds, so the caller gets either a complete
     * binding or an exception, never a partly filled one.
     */
    @NonNull
    public static PurchaseMainBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block replaces a success flag. Each failed lookup breaks out of it and so
        // skips the return, while id still holds the id just tried, which the code after the block
        // turns into the message.
        missingId: {
            // The single id variable is reassigned before every lookup; that is what lets the
            // throw after the block name exactly the view that was not found.
            id = ViewIds.btnContinue;
            // findChildViewById returns null when no view under rootView has the id, and the cast
            // lets null through. A view of another class under this id throws ClassCastException
            // here instead of producing the missing-view message.
            AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = ViewIds.btnGoPlayStore;
            AppCompatButton btnGoPlayStore = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnGoPlayStore == null) {
                break missingId;
            }

            id = ViewIds.divider1;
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

            id = ViewIds.imgAfter;
            AppCompatImageView imgAfter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAfter == null) {
                break missingId;
            }

            id = ViewIds.imgBefore;
            AppCompatImageView imgBefore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBefore == null) {
                break missingId;
            }

            id = ViewIds.imgClose;
            AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = ViewIds.imgDivider;
            View imgDivider = ViewBindings.findChildViewById(rootView, id);
            if (imgDivider == null) {
                break missingId;
            }

            // imgPlayStore must exist but is not passed to the constructor. The same holds for
            // layoutTrialSwitch, the three bullet text views, tvNoConnection, the two Play Store
            // error texts and tvSubTitle. Removing any of these from the layout still makes bind
            // throw.
            id = ViewIds.imgPlayStore;
            AppCompatImageView imgPlayStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPlayStore == null) {
                break missingId;
            }

            id = ViewIds.imgSingle;
            AppCompatImageView imgSingle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSingle == null) {
                break missingId;
            }

            id = ViewIds.layoutBullets;
            ConstraintLayout layoutBullets = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBullets == null) {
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

            id = ViewIds.spaceBottom;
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
            SwitchCompat switchFreeTrial = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (switchFreeTrial == null) {
                break missingId;
            }

            // Lookup order decides which id is reported when several are missing. The bullets are
            // checked One, Three, Two, so if both Two and Three are absent, the message names
            // textViewBulletThree.
            id = ViewIds.textViewBulletOne;
            AppCompatTextView textViewBulletOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBulletOne == null) {
                break missingId;
            }

            id = ViewIds.textViewBulletThree;
            AppCompatTextView textViewBulletThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBulletThree == null) {
                break missingId;
            }

            id = ViewIds.textViewBulletTwo;
            AppCompatTextView textViewBulletTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewBulletTwo == null) {
                break missingId;
            }

            id = ViewIds.textViewJoinAmongFans;
            AppCompatTextView textViewJoinAmongFans = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewJoinAmongFans == null) {
                break missingId;
            }

            id = ViewIds.textViewNotSureYet;
            AppCompatTextView textViewNotSureYet = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewNotSureYet == null) {
                break missingId;
            }

            id = ViewIds.textViewZeroDueToday;
            AppCompatTextView textViewZeroDueToday = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewZeroDueToday == null) {
                break missingId;
            }

            id = ViewIds.tvNoConnection;
            AppCompatTextView tvNoConnection = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNoConnection == null) {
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

            id = ViewIds.tvSubTitle;
            AppCompatTextView tvSubTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = ViewIds.tvTerms;
            AppCompatTextView tvTerms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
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
            View viewGradientImgBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewGradientImgBottom == null) {
                break missingId;
            }

            // Last check; getting past it means all thirty-eight lookups returned non-null.
            id = ViewIds.viewPlayStoreCardBg;
            ShapeableImageView viewPlayStoreCardBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewPlayStoreCardBg == null) {
                break missingId;
            }

            // rootView is cast only here, after every child was found. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
            // message.
            return new PurchaseMainBinding((ConstraintLayout) rootView, btnContinue, btnGoPlayStore, divider1, divider2, groupLoadedUi, groupNoConnection, groupPlayStore, imgAfter, imgBefore, imgClose, imgDivider, imgSingle, layoutBullets, loadingContainer, purchaseButtonLoadingContainer, spaceBottom, spaceTop, switchFreeTrial, textViewJoinAmongFans, textViewNotSureYet, textViewZeroDueToday, tvPrivacy, tvRestore, tvTerms, tvTitle, tvTrialDisabled, tvTrialEnabled, viewGradientImgBottom, viewPlayStoreCardBg);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // package:type/entry name so the message is readable, and it throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Always throws when reached, so bind has no path that returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
