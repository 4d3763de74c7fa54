/*
 * Connects a purchase dialog's inflated view tree to typed fields. The static bind method looks up
 * each required child by id in one fixed sequence and casts it to its expected widget type. It
 * returns a binding only when every lookup succeeds; otherwise it throws, naming the first id that
 * came back null. A single local id variable is updated before every lookup and is read only by
 * that final error. Six ids are checked for presence but never stored, so the layout must still
 * contain them. getRoot then returns the view that bind received.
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
import androidx.viewbinding.ViewBinding;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is public, final and assigned once in the constructor. A binding therefore always
 * points at the views found at bind time, and if a view is later replaced in the tree, the field
 * still refers to the old one.
 */
public final class PurchaseDialogBinding implements ViewBinding {
    /**
     * rootLayout is the view passed to bind itself, cast to ConstraintLayout, not a child found by
     * id; the 29 other fields are all children located under it.
     */
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final AppCompatTextView continueText;
    @NonNull public final AppCompatButton goPlayStoreButton;
    @NonNull public final View topDivider;
    @NonNull public final View bottomDivider;
    /**
     * The four Group fields are ConstraintLayout helpers that draw nothing themselves; setting a
     * Group's visibility applies it to every view the Group references, so one call can show or
     * hide several views together.
     */
    @NonNull public final Group loadedUiGroup;
    @NonNull public final Group loadedMultiImageGroup;
    @NonNull public final Group noConnectionGroup;
    @NonNull public final Group playStoreGroup;
    @NonNull public final AppCompatImageView afterImage;
    @NonNull public final AppCompatImageView beforeImage;
    @NonNull public final AppCompatImageView closeImage;
    @NonNull public final View imageDivider;
    @NonNull public final AppCompatImageView noPaymentImage;
    @NonNull public final AppCompatImageView singleImage;
    @NonNull public final FrameLayout loadingContainer;
    @NonNull public final FrameLayout purchaseLoadingContainer;
    @NonNull public final Space bottomSpace;
    @NonNull public final Space topSpace;
    @NonNull public final SwitchCompat freeTrialSwitch;
    @NonNull public final AppCompatTextView noPaymentText;
    @NonNull public final AppCompatTextView privacyText;
    @NonNull public final AppCompatTextView restoreText;
    @NonNull public final AppCompatTextView termsText;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView trialDisabledText;
    @NonNull public final AppCompatTextView trialDisabledText2;
    @NonNull public final AppCompatTextView trialEnabledText;
    @NonNull public final View gradientView;
    /**
     * playStoreCardBg is a Material ShapeableImageView. The layout entry behind
     * viewPlayStoreCardBg must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull public final ShapeableImageView playStoreCardBg;

    /**
     * Stores every reference exactly as passed. The parameter order must match the call at the end
     * of bind, because many neighbours share a type, for example the nine AppCompatTextView
     * parameters. A swapped pair would compile and silently attach a field to the wrong view.
     */
    public PurchaseDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView continueText,
                                  @NonNull AppCompatButton goPlayStoreButton, @NonNull View topDivider,
                                  @NonNull View bottomDivider, @NonNull Group loadedUiGroup,
                                  @NonNull Group loadedMultiImageGroup, @NonNull Group noConnectionGroup, @NonNull Group playStoreGroup,
                                  @NonNull AppCompatImageView afterImage, @NonNull AppCompatImageView beforeImage,
                                  @NonNull AppCompatImageView closeImage, @NonNull View imageDivider,
                                  @NonNull AppCompatImageView noPaymentImage, @NonNull AppCompatImageView singleImage,
                                  @NonNull FrameLayout loadingContainer, @NonNull FrameLayout purchaseLoadingContainer,
                                  @NonNull Space bottomSpace, @NonNull Space topSpace, @NonNull SwitchCompat freeTrialSwitch,
                                  @NonNull AppCompatTextView noPaymentText, @NonNull AppCompatTextView privacyText,
                                  @NonNull AppCompatTextView restoreText, @NonNull AppCompatTextView termsText,
                                  @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView trialDisabledText,
                                  @NonNull AppCompatTextView trialDisabledText2, @NonNull AppCompatTextView trialEnabledText,
                                  @NonNull View gradientView, @NonNull ShapeableImageView playStoreCardBg) {
        // Plain assignments, one per parameter; no view is configured, re-parented or checked
        // here.
        this.rootLayout = rootLayout;
        this.continueText = continueText;
        this.goPlayStoreButton = goPlayStoreButton;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.loadedUiGroup = loadedUiGroup;
        this.loadedMultiImageGroup = loadedMultiImageGroup;
        this.noConnectionGroup = noConnectionGroup;
        this.playStoreGroup = playStoreGroup;
        this.afterImage = afterImage;
        this.beforeImage = beforeImage;
        this.closeImage = closeImage;
        this.imageDivider = imageDivider;
        this.noPaymentImage = noPaymentImage;
        this.singleImage = singleImage;
        this.loadingContainer = loadingContainer;
        this.purchaseLoadingContainer = purchaseLoadingContainer;
        this.bottomSpace = bottomSpace;
        this.topSpace = topSpace;
        this.freeTrialSwitch = freeTrialSwitch;
        this.noPaymentText = noPaymentText;
        this.privacyText = privacyText;
        this.restoreText = restoreText;
        this.termsText = termsText;
        this.titleText = titleText;
        this.trialDisabledText = trialDisabledText;
        this.trialDisabledText2 = trialDisabledText2;
        this.trialEnabledText = trialEnabledText;
        this.gradientView = gradientView;
        this.playStoreCardBg = playStoreCardBg;
    }

    /**
     * Requires rootView to be the root of the purchase dialog layout. Each step sets id, looks up
     * the child, casts it, and continues only when the result is non-null, so lookups run strictly
     * in the written order and stop at the first missing id. A view of the wrong class fails its
     * cast with ClassCastException rather than reaching the NullPointerException at the end.
     */
    @NonNull
    public static PurchaseDialogBinding bind(@NonNull View rootView) {
        // Declared outside the nested blocks so the throw after them can still read it. Each
        // assignment comes right before its lookup, so whenever control reaches the throw, id
        // holds the id of the lookup that returned null.
        int id;
        id = ViewIds.btnContinue;
        // findChildViewById yields null when no matching child is found, and casting null
        // succeeds. The null test on the next line is therefore what detects a missing view.
        AppCompatTextView continueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        // Every later lookup is nested inside this block, so when btnContinue is missing, nothing
        // after it is looked up at all.
        if (continueText != null) {
            id = ViewIds.btnGoPlayStore;
            AppCompatButton goPlayStoreButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
            if (goPlayStoreButton != null) {
                id = ViewIds.divider1;
                // The dividers are kept as plain Views, so no cast is applied and any widget class
                // declared under these ids is accepted.
                View topDivider = ViewBindings.findChildViewById(rootView, id);
                if (topDivider != null) {
                    id = ViewIds.divider2;
                    View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                    if (bottomDivider != null) {
                        id = ViewIds.groupLoadedUi;
                        // A Group is found by id like an ordinary child, so the layout must
                        // declare it under this id even though it is never drawn.
                        Group loadedUiGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (loadedUiGroup != null) {
                            id = ViewIds.groupLoadedUiMultiImage;
                            Group loadedMultiImageGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                            if (loadedMultiImageGroup != null) {
                                id = ViewIds.groupNoConnection;
                                Group noConnectionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                if (noConnectionGroup != null) {
                                    id = ViewIds.groupPlayStore;
                                    Group playStoreGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                    if (playStoreGroup != null) {
                                        id = ViewIds.imgAfter;
                                        AppCompatImageView afterImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (afterImage != null) {
                                            id = ViewIds.imgBefore;
                                            AppCompatImageView beforeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (beforeImage != null) {
                                                id = ViewIds.imgClose;
                                                AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (closeImage != null) {
                                                    id = ViewIds.imgDivider;
                                                    View imageDivider = ViewBindings.findChildViewById(rootView, id);
                                                    if (imageDivider != null) {
                                                        id = ViewIds.imgNoPayment;
                                                        AppCompatImageView noPaymentImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                        if (noPaymentImage != null) {
                                                            id = ViewIds.imgPlayStore;
                                                            // Presence-only check: imgPlayStore must exist and
                                                            // must be an AppCompatImageView to pass the cast,
                                                            // but the reference is discarded and no field keeps
                                                            // it. Removing that view from the layout makes bind
                                                            // throw, naming imgPlayStore.
                                                            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                id = ViewIds.imgSingle;
                                                                AppCompatImageView singleImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                                if (singleImage != null) {
                                                                    id = ViewIds.layoutTrialSwitch;
                                                                    // Same presence-only pattern for layoutTrialSwitch,
                                                                    // which must be a ConstraintLayout; the SwitchCompat
                                                                    // that is stored comes from a separate lookup at
                                                                    // switchFreeTrial.
                                                                    if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                        id = ViewIds.loadingContainer;
                                                                        FrameLayout loadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (loadingContainer != null) {
                                                                            // The field is named purchaseLoadingContainer, but
                                                                            // the id looked up is
                                                                            // purchaseButtonLoadingContainer, so searching
                                                                            // ViewIds by the field name will not find it.
                                                                            id = ViewIds.purchaseButtonLoadingContainer;
                                                                            FrameLayout purchaseLoadingContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (purchaseLoadingContainer != null) {
                                                                                id = ViewIds.spaceBottom;
                                                                                Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                if (bottomSpace != null) {
                                                                                    id = ViewIds.spaceTop;
                                                                                    Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (topSpace != null) {
                                                                                        // switchFreeTrial must be a SwitchCompat or a
                                                                                        // subclass; a framework android.widget.Switch under
                                                                                        // this id would fail the cast, since it is not a
                                                                                        // SwitchCompat.
                                                                                        id = ViewIds.switchFreeTrial;
                                                                                        SwitchCompat freeTrialSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (freeTrialSwitch != null) {
                                                                                            id = ViewIds.tvNoConnection;
                                                                                            // tvNoConnection is checked in the same
                                                                                            // presence-only way as tvPlayStoreErrorInfo,
                                                                                            // tvPlayStoreErrorTitle and tvSubtitle below: each
                                                                                            // must exist as an AppCompatTextView, yet no field
                                                                                            // or constructor parameter refers to any of them.
                                                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                id = ViewIds.tvNoPayment;
                                                                                                AppCompatTextView noPaymentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (noPaymentText != null) {
                                                                                                    id = ViewIds.tvPlayStoreErrorInfo;
                                                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                        id = ViewIds.tvPlayStoreErrorTitle;
                                                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                            // Order decides which id is reported. If both
                                                                                                            // tvPrivacy and tvTitle were absent, the chain stops
                                                                                                            // here at tvPrivacy, tvTitle is never looked up, and
                                                                                                            // the error names tvPrivacy.
                                                                                                            id = ViewIds.tvPrivacy;
                                                                                                            AppCompatTextView privacyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (privacyText != null) {
                                                                                                                id = ViewIds.tvRestore;
                                                                                                                AppCompatTextView restoreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (restoreText != null) {
                                                                                                                    id = ViewIds.tvSubtitle;
                                                                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                                        id = ViewIds.tvTerms;
                                                                                                                        AppCompatTextView termsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (termsText != null) {
                                                                                                                            // Worked case: if only tvTitle is missing, every
                                                                                                                            // lookup up to tvTerms has passed, id becomes
                                                                                                                            // ViewIds.tvTitle here, the null test fails, all
                                                                                                                            // enclosing blocks fall through, and the throw
                                                                                                                            // reports tvTitle.
                                                                                                                            id = ViewIds.tvTitle;
                                                                                                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (titleText != null) {
                                                                                                                                id = ViewIds.tvTrialDisabled;
                                                                                                                                AppCompatTextView trialDisabledText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (trialDisabledText != null) {
                                                                                                                                    // trialDisabledText2 has its own id,
                                                                                                                                    // tvTrialDisabled2, and shares the AppCompatTextView
                                                                                                                                    // type with trialDisabledText, so only the id
                                                                                                                                    // separates the two.
                                                                                                                                    id = ViewIds.tvTrialDisabled2;
                                                                                                                                    AppCompatTextView trialDisabledText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (trialDisabledText2 != null) {
                                                                                                                                        id = ViewIds.tvTrialEnabled;
                                                                                                                                        AppCompatTextView trialEnabledText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (trialEnabledText != null) {
                                                                                                                                            // viewGradientImgBottom backs gradientView and, like
                                                                                                                                            // the dividers, is taken as a plain View with no
                                                                                                                                            // cast.
                                                                                                                                            id = ViewIds.viewGradientImgBottom;
                                                                                                                                            View gradientView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (gradientView != null) {
                                                                                                                                                id = ViewIds.viewPlayStoreCardBg;
                                                                                                                                                ShapeableImageView playStoreCardBg = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (playStoreCardBg != null) {
                                                                                                                                                    // Reached only after all 35 lookups have succeeded.
                                                                                                                                                    // rootView itself is cast to ConstraintLayout for
                                                                                                                                                    // rootLayout, so a different root class throws
                                                                                                                                                    // ClassCastException here, after every child check
                                                                                                                                                    // has passed. The arguments follow the constructor's
                                                                                                                                                    // parameter order exactly.
                                                                                                                                                    return new PurchaseDialogBinding((ConstraintLayout) rootView, continueText, goPlayStoreButton, topDivider,
                                                                                                                                                            bottomDivider, loadedUiGroup, loadedMultiImageGroup, noConnectionGroup, playStoreGroup, afterImage,
                                                                                                                                                            beforeImage, closeImage, imageDivider, noPaymentImage, singleImage,
                                                                                                                                                            loadingContainer, purchaseLoadingContainer, bottomSpace, topSpace, freeTrialSwitch,
                                                                                                                                                            noPaymentText, privacyText, restoreText, termsText, titleText,
                                                                                                                                                            trialDisabledText, trialDisabledText2, trialEnabledText, gradientView, playStoreCardBg);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its package:type/entry name for the message; an id that is not a valid resource would
        // make it throw Resources.NotFoundException instead. Callers therefore see a
        // NullPointerException for a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same object that was passed to bind, so attaching this root attaches the
        // whole dialog tree.
        return rootLayout;
    }

}
