/*
 * Gives typed, final access to the children of a purchase screen variant that includes a
 * RecyclerView. bind looks up each required child under a root view by id, in a fixed order, and
 * throws at the first one it cannot find, naming that resource. Only after all lookups succeed
 * does it cast the root and call the constructor, which just stores the views. Many looked-up
 * views serve only as presence checks: they must exist for bind to succeed but get no field.
 */
package app.paywall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import app.ids.ViewIds;

/**
 * Every field is final and assigned once, so an instance stays tied to the view tree it was built
 * from.
 */
public final class PurchaseReviewsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same object bind was given, cast to ConstraintLayout when the constructor is called.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnContinue;

    @NonNull
    public final AppCompatButton btnGoPlayStore;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgNoPayment;

    @NonNull
    public final ConstraintLayout layoutLeafs;

    @NonNull
    public final ConstraintLayout layoutPlayBillingProblem;

    /**
     * The only LinearLayout among the fields; bind casts to that class, so a different container
     * type under this id throws ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutTitleAndSubtitle;

    @NonNull
    public final ConstraintLayout layoutTrialSwitch;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final FrameLayout purchaseButtonLoadingContainer;

    /**
     * bind sets neither an adapter nor a layout manager, and a RecyclerView shows no items until
     * both are set.
     */
    @NonNull
    public final RecyclerView recyclerViewReviews;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final SwitchCompat switchFreeTrial;

    @NonNull
    public final AppCompatTextView tvFreeTrialUIRestore;

    @NonNull
    public final AppCompatTextView tvNoConnection;

    @NonNull
    public final AppCompatTextView tvNoPayment;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    @NonNull
    public final AppCompatTextView tvTerms;

    @NonNull
    public final AppCompatTextView tvTrialEnabled;

    /**
     * Stores each argument in the matching field without checks. The parameter order must match
     * the argument order at the end of bind: many neighbouring parameters share a type, so a swap
     * would still compile.
     */
    public PurchaseReviewsBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatTextView btnContinue, @NonNull final AppCompatButton btnGoPlayStore,
            @NonNull final AppCompatImageView imgClose, @NonNull final AppCompatImageView imgNoPayment,
            @NonNull final ConstraintLayout layoutLeafs,
            @NonNull final ConstraintLayout layoutPlayBillingProblem,
            @NonNull final LinearLayout layoutTitleAndSubtitle,
            @NonNull final ConstraintLayout layoutTrialSwitch, @NonNull final FrameLayout loadingContainer,
            @NonNull final FrameLayout purchaseButtonLoadingContainer,
            @NonNull final RecyclerView recyclerViewReviews, @NonNull final Space spaceBottom,
            @NonNull final Space spaceTop, @NonNull final SwitchCompat switchFreeTrial,
            @NonNull final AppCompatTextView tvFreeTrialUIRestore, @NonNull final AppCompatTextView tvNoConnection,
            @NonNull final AppCompatTextView tvNoPayment, @NonNull final AppCompatTextView tvPrivacy,
            @NonNull final AppCompatTextView tvTerms, @NonNull final AppCompatTextView tvTrialEnabled) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnGoPlayStore = btnGoPlayStore;
        this.imgClose = imgClose;
        this.imgNoPayment = imgNoPayment;
        this.layoutLeafs = layoutLeafs;
        this.layoutPlayBillingProblem = layoutPlayBillingProblem;
        this.layoutTitleAndSubtitle = layoutTitleAndSubtitle;
        this.layoutTrialSwitch = layoutTrialSwitch;
        this.loadingContainer = loadingContainer;
        this.purchaseButtonLoadingContainer = purchaseButtonLoadingContainer;
        this.recyclerViewReviews = recyclerViewReviews;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.switchFreeTrial = switchFreeTrial;
        this.tvFreeTrialUIRestore = tvFreeTrialUIRestore;
        this.tvNoConnection = tvNoConnection;
        this.tvNoPayment = tvNoPayment;
        this.tvPrivacy = tvPrivacy;
        this.tvTerms = tvTerms;
        this.tvTrialEnabled = tvTrialEnabled;
    }

    /**
     * Returns rootView widened to View for the ViewBinding interface.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a ConstraintLayout containing every id below. On success, all
     * thirty-five lookups returned non-null. On failure, nothing is constructed and a
     * NullPointerException names the first missing id.
     */
    @NonNull
    public static PurchaseReviewsBinding bind(@NonNull View rootView) {
        // Every required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Breaking out of this labeled block skips the return, and id still holds the id of the
        // failed lookup for the message after the block.
        missingId: {
            // id is reassigned before every lookup so that, at a break, it identifies exactly the
            // view that was not found.
            id = ViewIds.btnContinue;
            // findChildViewById yields null if no view under rootView has the id. A view of
            // another class under it throws ClassCastException at this cast instead.
            AppCompatTextView btnContinue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = ViewIds.btnGoPlayStore;
            AppCompatButton btnGoPlayStore = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (btnGoPlayStore == null) {
                break missingId;
            }

            // groupLoadedUi and groupNoPaymentNow are required but not passed to the constructor.
            // The same goes for the leaf and Play Store images, layoutBetweenLeafs, the four leaf
            // and main title texts, the two Play Store error texts, tvTermsAndPrivacySeparator and
            // viewPlayStoreCardBg. Each of them still makes bind throw when absent.
            id = ViewIds.groupLoadedUi;
            Group groupLoadedUi = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupLoadedUi == null) {
                break missingId;
            }

            id = ViewIds.groupNoPaymentNow;
            Group groupNoPaymentNow = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupNoPaymentNow == null) {
                break missingId;
            }

            id = ViewIds.imageViewIconPlayStoreBetweenLeaf;
            AppCompatImageView imageViewIconPlayStoreBetweenLeaf = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewIconPlayStoreBetweenLeaf == null) {
                break missingId;
            }

            // Order decides the report: imageViewLeafLeft is checked before imageViewLeafRight, so
            // if both are missing the message names the left one.
            id = ViewIds.imageViewLeafLeft;
            AppCompatImageView imageViewLeafLeft = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewLeafLeft == null) {
                break missingId;
            }

            id = ViewIds.imageViewLeafRight;
            AppCompatImageView imageViewLeafRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewLeafRight == null) {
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

            id = ViewIds.imgPlayStore;
            AppCompatImageView imgPlayStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPlayStore == null) {
                break missingId;
            }

            id = ViewIds.layoutBetweenLeafs;
            ConstraintLayout layoutBetweenLeafs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBetweenLeafs == null) {
                break missingId;
            }

            id = ViewIds.layoutLeafs;
            ConstraintLayout layoutLeafs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLeafs == null) {
                break missingId;
            }

            id = ViewIds.layoutPlayBillingProblem;
            ConstraintLayout layoutPlayBillingProblem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayBillingProblem == null) {
                break missingId;
            }

            id = ViewIds.layoutTitleAndSubtitle;
            LinearLayout layoutTitleAndSubtitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTitleAndSubtitle == null) {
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

            // The cast accepts a RecyclerView or any subclass of it under this id.
            id = ViewIds.recyclerViewReviews;
            RecyclerView recyclerViewReviews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewReviews == null) {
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

            id = ViewIds.textViewLeafsSubtitle;
            AppCompatTextView textViewLeafsSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewLeafsSubtitle == null) {
                break missingId;
            }

            id = ViewIds.textViewLeafsTitle;
            AppCompatTextView textViewLeafsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewLeafsTitle == null) {
                break missingId;
            }

            id = ViewIds.textViewMainSubtitle;
            AppCompatTextView textViewMainSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewMainSubtitle == null) {
                break missingId;
            }

            id = ViewIds.textViewMainTitle;
            AppCompatTextView textViewMainTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewMainTitle == null) {
                break missingId;
            }

            id = ViewIds.tvFreeTrialUIRestore;
            AppCompatTextView tvFreeTrialUIRestore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrialUIRestore == null) {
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

            id = ViewIds.tvTerms;
            AppCompatTextView tvTerms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            id = ViewIds.tvTermsAndPrivacySeparator;
            AppCompatTextView tvTermsAndPrivacySeparator = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndPrivacySeparator == null) {
                break missingId;
            }

            id = ViewIds.tvTrialEnabled;
            AppCompatTextView tvTrialEnabled = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTrialEnabled == null) {
                break missingId;
            }

            // Last lookup; getting past this check means every id was found.
            id = ViewIds.viewPlayStoreCardBg;
            ShapeableImageView viewPlayStoreCardBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (viewPlayStoreCardBg == null) {
                break missingId;
            }

            // rootView is cast only here, after all lookups, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view message.
            // The arguments are positional and follow the constructor's parameter order.
            return new PurchaseReviewsBinding((ConstraintLayout) rootView, btnContinue, btnGoPlayStore,
                    imgClose, imgNoPayment, layoutLeafs, layoutPlayBillingProblem, layoutTitleAndSubtitle,
                    layoutTrialSwitch, loadingContainer, purchaseButtonLoadingContainer, recyclerViewReviews,
                    spaceBottom, spaceTop, switchFreeTrial, tvFreeTrialUIRestore, tvNoConnection,
                    tvNoPayment, tvPrivacy, tvTerms, tvTrialEnabled);
        }
        // Reached only by a break. getResourceName converts the numeric id into its
        // package:type/entry name for the message, and throws Resources.NotFoundException if the
        // id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Always throws here, so bind never returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
