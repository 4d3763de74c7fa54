/*
 * Binds an inflated paywall layout to typed references, so callers can reach its views without
 * repeated id lookups. The static bind method is the entry point. Given the root of the inflated
 * layout, it resolves each required child by its id from ViewIds and stops at the first one it
 * cannot find. When every lookup succeeds, bind passes the views to the constructor, which only
 * stores them. The root must be a ConstraintLayout, and getRoot hands that same object back for
 * attaching to a window or parent. Every field is final, so a binding reflects exactly the view
 * tree it was built from.
 */
package app.paywall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.ids.ViewIds;

/**
 * Implements ViewBinding, whose only required method is getRoot; every other view is reached
 * through the public final fields. Fields are set once and never reassigned, so if the layout is
 * inflated again, bind must be called again to get references to the new views.
 */
public final class ReminderPaywallBinding implements ViewBinding {

    /**
     * Typed as AppCompatButton, so the lookup in bind fails with a ClassCastException if the
     * layout declares this id on a widget that is not an AppCompatButton or a subclass of it.
     */
    @NonNull
    public final AppCompatButton btnGoPlayStore;

    /**
     * Declared as a ConstraintLayout rather than a button, so clicks, enabled state and pressed
     * state are set on the layout itself; Button-specific methods are not available through this
     * field.
     */
    @NonNull
    public final ConstraintLayout btnPurchase;

    @NonNull
    public final FrameLayout frgToolbar;

    /**
     * A ConstraintLayout Group draws nothing itself. Setting visibility or elevation on it applies
     * to every view it references, so one call shows or hides a whole set; the same holds for the
     * two Group fields that follow.
     */
    @NonNull
    public final Group groupNoConnection;

    @NonNull
    public final Group groupPlayStore;

    @NonNull
    public final Group groupProductLoadedUI;

    @NonNull
    public final AppCompatImageView imgClose;

    @NonNull
    public final AppCompatImageView imgFirstStep;

    @NonNull
    public final AppCompatImageView imgSecondStep;

    @NonNull
    public final AppCompatImageView imgThirdStep;

    @NonNull
    public final FrameLayout loadingContainer;

    @NonNull
    public final FrameLayout purchaseButtonLoadingContainer;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Shimmer animation is controlled on this container, for example with startShimmer and
     * stopShimmer, and it renders over the container's own children rather than over sibling
     * views.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerFrameLayout;

    @NonNull
    public final View shimmerGradientBg;

    /**
     * Space views draw nothing and only occupy their layout bounds, so this field and spaceTop are
     * useful mainly for reading or changing size and position.
     */
    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final AppCompatTextView textViewOfferInformation;

    @NonNull
    public final AppCompatTextView textViewPurchasePrimary;

    @NonNull
    public final AppCompatTextView textViewPurchaseSecondary;

    @NonNull
    public final AppCompatTextView tvFirstStepSubTitle;

    @NonNull
    public final AppCompatTextView tvFirstStepTitle;

    @NonNull
    public final AppCompatTextView tvFreeTrialInfo;

    @NonNull
    public final AppCompatTextView tvFreeTrialUIRestore;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    @NonNull
    public final AppCompatTextView tvReadablePrice;

    @NonNull
    public final AppCompatTextView tvSecondStepSubTitle;

    @NonNull
    public final AppCompatTextView tvSecondStepTitle;

    @NonNull
    public final AppCompatTextView tvTerms;

    @NonNull
    public final AppCompatTextView tvThirdStepSubTitle;

    @NonNull
    public final AppCompatTextView tvThirdStepTitle;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Each field typed as plain View offers only the generic View API. Its lookup in bind accepts
     * any widget class with that id, because assigning to View can never fail the cast.
     */
    @NonNull
    public final View viewFirstToSecond;

    @NonNull
    public final View viewGradient;

    @NonNull
    public final View viewPlayStoreCardBg;

    @NonNull
    public final View viewScrollViewBottomShadow;

    @NonNull
    public final View viewSecondToThird;

    @NonNull
    public final View viewStatusBarBg;

    @NonNull
    public final View viewThirdToBottom;
    
    /**
     * Holds the same object that bind received as its parameter, after the cast to
     * ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public ReminderPaywallBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnGoPlayStore,
            @NonNull ConstraintLayout btnPurchase,
            @NonNull FrameLayout frgToolbar,
            @NonNull Group groupNoConnection,
            @NonNull Group groupPlayStore,
            @NonNull Group groupProductLoadedUI,
            @NonNull AppCompatImageView imgClose,
            @NonNull AppCompatImageView imgFirstStep,
            @NonNull AppCompatImageView imgSecondStep,
            @NonNull AppCompatImageView imgThirdStep,
            @NonNull FrameLayout loadingContainer,
            @NonNull FrameLayout purchaseButtonLoadingContainer,
            @NonNull ScrollView scrollView,
            @NonNull ShimmerFrameLayout shimmerFrameLayout,
            @NonNull View shimmerGradientBg,
            @NonNull Space spaceBottom,
            @NonNull Space spaceTop,
            @NonNull AppCompatTextView textViewOfferInformation,
            @NonNull AppCompatTextView textViewPurchasePrimary,
            @NonNull AppCompatTextView textViewPurchaseSecondary,
            @NonNull AppCompatTextView tvFirstStepSubTitle,
            @NonNull AppCompatTextView tvFirstStepTitle,
            @NonNull AppCompatTextView tvFreeTrialInfo,
            @NonNull AppCompatTextView tvFreeTrialUIRestore,
            @NonNull AppCompatTextView tvPrivacy,
            @NonNull AppCompatTextView tvReadablePrice,
            @NonNull AppCompatTextView tvSecondStepSubTitle,
            @NonNull AppCompatTextView tvSecondStepTitle,
            @NonNull AppCompatTextView tvTerms,
            @NonNull AppCompatTextView tvThirdStepSubTitle,
            @NonNull AppCompatTextView tvThirdStepTitle,
            @NonNull AppCompatTextView tvTitle,
            @NonNull View viewFirstToSecond,
            @NonNull View viewGradient,
            @NonNull View viewPlayStoreCardBg,
            @NonNull View viewScrollViewBottomShadow,
            @NonNull View viewSecondToThird,
            @NonNull View viewStatusBarBg,
            @NonNull View viewThirdToBottom) {
        this.rootView = rootView;
        this.btnGoPlayStore = btnGoPlayStore;
        this.btnPurchase = btnPurchase;
        this.frgToolbar = frgToolbar;
        this.groupNoConnection = groupNoConnection;
        this.groupPlayStore = groupPlayStore;
        this.groupProductLoadedUI = groupProductLoadedUI;
        this.imgClose = imgClose;
        this.imgFirstStep = imgFirstStep;
        this.imgSecondStep = imgSecondStep;
        this.imgThirdStep = imgThirdStep;
        this.loadingContainer = loadingContainer;
        this.purchaseButtonLoadingContainer = purchaseButtonLoadingContainer;
        this.scrollView = scrollView;
        this.shimmerFrameLayout = shimmerFrameLayout;
        this.shimmerGradientBg = shimmerGradientBg;
        this.spaceBottom = spaceBottom;
        this.spaceTop = spaceTop;
        this.textViewOfferInformation = textViewOfferInformation;
        this.textViewPurchasePrimary = textViewPurchasePrimary;
        this.textViewPurchaseSecondary = textViewPurchaseSecondary;
        this.tvFirstStepSubTitle = tvFirstStepSubTitle;
        this.tvFirstStepTitle = tvFirstStepTitle;
        this.tvFreeTrialInfo = tvFreeTrialInfo;
        this.tvFreeTrialUIRestore = tvFreeTrialUIRestore;
        this.tvPrivacy = tvPrivacy;
        this.tvReadablePrice = tvReadablePrice;
        this.tvSecondStepSubTitle = tvSecondStepSubTitle;
        this.tvSecondStepTitle = tvSecondStepTitle;
        this.tvTerms = tvTerms;
        this.tvThirdStepSubTitle = tvThirdStepSubTitle;
        this.tvThirdStepTitle = tvThirdStepTitle;
        this.tvTitle = tvTitle;
        this.viewFirstToSecond = viewFirstToSecond;
        this.viewGradient = viewGradient;
        this.viewPlayStoreCardBg = viewPlayStoreCardBg;
        this.viewScrollViewBottomShadow = viewScrollViewBottomShadow;
        this.viewSecondToThird = viewSecondToThird;
        this.viewStatusBarBg = viewStatusBarBg;
        this.viewThirdToBottom = viewThirdToBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the stored root directly, without any new lookup, so repeated calls return the
        // identical instance.
        return rootView;
    }

    /**
     * Expects the root of an already inflated layout and builds a new binding on each call. It
     * throws a NullPointerException naming the first required id it cannot find. It throws a
     * ClassCastException if the root is not a ConstraintLayout or a child's class does not match
     * its declared type.
     */
    @NonNull
    public static ReminderPaywallBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one aborts binding.
        int id;
        // Any break jumps past the return to the error path after the block, and success leaves
        // the method through the return inside it, so the code after the block runs only on
        // failure. id is reassigned before every lookup, so after a break it holds exactly the id
        // that failed.
        missingId: {
            // findChildViewById searches only the descendants of rootView, never rootView itself,
            // so the root's own id can never satisfy a lookup. If rootView is not a ViewGroup,
            // every lookup returns null. In that case this first id, btnGoPlayStore, is the one
            // reported.
            id = ViewIds.btnGoPlayStore;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment. A view of an incompatible class throws a ClassCastException here instead
            // of leading to the missing-view path.
            AppCompatButton btnGoPlayStore = ViewBindings.findChildViewById(rootView, id);
            if (btnGoPlayStore == null) {
                break missingId;
            }

            id = ViewIds.btnPurchase;
            ConstraintLayout btnPurchase = ViewBindings.findChildViewById(rootView, id);
            if (btnPurchase == null) {
                break missingId;
            }

            id = ViewIds.frgToolbar;
            FrameLayout frgToolbar = ViewBindings.findChildViewById(rootView, id);
            if (frgToolbar == null) {
                break missingId;
            }

            id = ViewIds.groupNoConnection;
            Group groupNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (groupNoConnection == null) {
                break missingId;
            }

            id = ViewIds.groupPlayStore;
            Group groupPlayStore = ViewBindings.findChildViewById(rootView, id);
            if (groupPlayStore == null) {
                break missingId;
            }

            id = ViewIds.groupProductLoadedUI;
            Group groupProductLoadedUI = ViewBindings.findChildViewById(rootView, id);
            if (groupProductLoadedUI == null) {
                break missingId;
            }

            id = ViewIds.imgClose;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = ViewIds.imgFirstStep;
            AppCompatImageView imgFirstStep = ViewBindings.findChildViewById(rootView, id);
            if (imgFirstStep == null) {
                break missingId;
            }

            id = ViewIds.imgNoConnection;
            AppCompatImageView imgNoConnection = ViewBindings.findChildViewById(rootView, id);
            if (imgNoConnection == null) {
                break missingId;
            }

            id = ViewIds.imgPlayStore;
            AppCompatImageView imgPlayStore = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayStore == null) {
                break missingId;
            }

            id = ViewIds.imgSecondStep;
            AppCompatImageView imgSecondStep = ViewBindings.findChildViewById(rootView, id);
            if (imgSecondStep == null) {
                break missingId;
            }

            id = ViewIds.imgThirdStep;
            AppCompatImageView imgThirdStep = ViewBindings.findChildViewById(rootView, id);
            if (imgThirdStep == null) {
                break missingId;
            }

            id = ViewIds.loadingContainer;
            FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = ViewIds.purchaseButtonLoadingContainer;
            FrameLayout purchaseButtonLoadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (purchaseButtonLoadingContainer == null) {
                break missingId;
            }

            // The cast comes after fourteen lookups. If one of those children is missing, the
            // missing-view exception is raised before the root's type is ever checked; otherwise a
            // root that is not a ConstraintLayout throws a ClassCastException here.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = ViewIds.scrollView;
            // Lookups continue against the original rootView parameter rather than rootView1; both
            // refer to the same object, so either would find the same children.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ViewIds.shimmerFrameLayout;
            // Succeeds only when the layout declares this id on a ShimmerFrameLayout or a
            // subclass, because the generic cast is applied at the assignment.
            ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrameLayout == null) {
                break missingId;
            }

            id = ViewIds.shimmerGradientBg;
            // The first of the plain View lookups: any widget class with this id satisfies it, so
            // only absence, not type, can make it fail.
            View shimmerGradientBg = ViewBindings.findChildViewById(rootView, id);
            if (shimmerGradientBg == null) {
                break missingId;
            }

            id = ViewIds.spaceBottom;
            Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = ViewIds.spaceTop;
            Space spaceTop = ViewBindings.findChildViewById(rootView, id);
            if (spaceTop == null) {
                break missingId;
            }

            id = ViewIds.textViewOfferInformation;
            AppCompatTextView textViewOfferInformation = ViewBindings.findChildViewById(rootView, id);
            if (textViewOfferInformation == null) {
                break missingId;
            }

            id = ViewIds.textViewPurchasePrimary;
            AppCompatTextView textViewPurchasePrimary = ViewBindings.findChildViewById(rootView, id);
            if (textViewPurchasePrimary == null) {
                break missingId;
            }

            id = ViewIds.textViewPurchaseSecondary;
            AppCompatTextView textViewPurchaseSecondary = ViewBindings.findChildViewById(rootView, id);
            if (textViewPurchaseSecondary == null) {
                break missingId;
            }

            id = ViewIds.tvFirstStepSubTitle;
            AppCompatTextView tvFirstStepSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstStepSubTitle == null) {
                break missingId;
            }

            id = ViewIds.tvFirstStepTitle;
            AppCompatTextView tvFirstStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstStepTitle == null) {
                break missingId;
            }

            id = ViewIds.tvFreeTrialInfo;
            AppCompatTextView tvFreeTrialInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrialInfo == null) {
                break missingId;
            }

            id = ViewIds.tvFreeTrialUIRestore;
            AppCompatTextView tvFreeTrialUIRestore = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeTrialUIRestore == null) {
                break missingId;
            }

            id = ViewIds.tvNoConnectionSubtitle;
            AppCompatTextView tvNoConnectionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoConnectionSubtitle == null) {
                break missingId;
            }

            id = ViewIds.tvNoConnectionTitle;
            AppCompatTextView tvNoConnectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoConnectionTitle == null) {
                break missingId;
            }

            id = ViewIds.tvPlayStoreErrorInfo;
            AppCompatTextView tvPlayStoreErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayStoreErrorInfo == null) {
                break missingId;
            }

            id = ViewIds.tvPlayStoreErrorTitle;
            AppCompatTextView tvPlayStoreErrorTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlayStoreErrorTitle == null) {
                break missingId;
            }

            id = ViewIds.tvPrivacy;
            AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = ViewIds.tvReadablePrice;
            AppCompatTextView tvReadablePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvReadablePrice == null) {
                break missingId;
            }

            id = ViewIds.tvSecondStepSubTitle;
            AppCompatTextView tvSecondStepSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondStepSubTitle == null) {
                break missingId;
            }

            id = ViewIds.tvSecondStepTitle;
            AppCompatTextView tvSecondStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondStepTitle == null) {
                break missingId;
            }

            // The order of lookups decides which id is reported when several are absent. For
            // example, if both tvTerms and tvTitle are missing, the message names tvTerms, because
            // it is checked first and its break skips every later lookup.
            id = ViewIds.tvTerms;
            AppCompatTextView tvTerms = ViewBindings.findChildViewById(rootView, id);
            if (tvTerms == null) {
                break missingId;
            }

            id = ViewIds.tvTermsAndPrivacySeparator;
            AppCompatTextView tvTermsAndPrivacySeparator = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndPrivacySeparator == null) {
                break missingId;
            }

            id = ViewIds.tvThirdStepSubTitle;
            AppCompatTextView tvThirdStepSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdStepSubTitle == null) {
                break missingId;
            }

            id = ViewIds.tvThirdStepTitle;
            AppCompatTextView tvThirdStepTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvThirdStepTitle == null) {
                break missingId;
            }

            id = ViewIds.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = ViewIds.viewFirstToSecond;
            View viewFirstToSecond = ViewBindings.findChildViewById(rootView, id);
            if (viewFirstToSecond == null) {
                break missingId;
            }

            id = ViewIds.viewGradient;
            View viewGradient = ViewBindings.findChildViewById(rootView, id);
            if (viewGradient == null) {
                break missingId;
            }

            id = ViewIds.viewPlayStoreCardBg;
            View viewPlayStoreCardBg = ViewBindings.findChildViewById(rootView, id);
            if (viewPlayStoreCardBg == null) {
                break missingId;
            }

            id = ViewIds.viewScrollViewBottomShadow;
            View viewScrollViewBottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (viewScrollViewBottomShadow == null) {
                break missingId;
            }

            id = ViewIds.viewSecondToThird;
            View viewSecondToThird = ViewBindings.findChildViewById(rootView, id);
            if (viewSecondToThird == null) {
                break missingId;
            }

            id = ViewIds.viewStatusBarBg;
            View viewStatusBarBg = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBarBg == null) {
                break missingId;
            }

            id = ViewIds.viewThirdToBottom;
            View viewThirdToBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewThirdToBottom == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view. Arguments must follow the
            // constructor's parameter order exactly. Fifteen of them are AppCompatTextView, so
            // swapping two still compiles and silently wires a field to the wrong view.
            return new ReminderPaywallBinding(rootView1, btnGoPlayStore, btnPurchase,
                    frgToolbar, groupNoConnection, groupPlayStore, groupProductLoadedUI,
                    imgClose, imgFirstStep, imgSecondStep, imgThirdStep, loadingContainer,
                    purchaseButtonLoadingContainer, scrollView, shimmerFrameLayout,
                    shimmerGradientBg, spaceBottom, spaceTop, textViewOfferInformation,
                    textViewPurchasePrimary, textViewPurchaseSecondary, tvFirstStepSubTitle,
                    tvFirstStepTitle, tvFreeTrialInfo, tvFreeTrialUIRestore, tvPrivacy,
                    tvReadablePrice, tvSecondStepSubTitle, tvSecondStepTitle, tvTerms,
                    tvThirdStepSubTitle, tvThirdStepTitle, tvTitle, viewFirstToSecond,
                    viewGradient, viewPlayStoreCardBg, viewScrollViewBottomShadow,
                    viewSecondToThird, viewStatusBarBg, viewThirdToBottom);
        }
        // Converts the numeric id into its resource name, of the form package:type/entry with an
        // entry such as tvTerms, so the message is readable. If the id is not in the app's
        // resources, getResourceName throws Resources.NotFoundException instead, and the exception
        // below is never reached.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned on failure, because the constructor never ran. Callers see either
        // a fully populated binding or this exception, whose message ends with the resource name
        // of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
