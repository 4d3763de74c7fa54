/*
 * Collects the style selection step's views into public final fields: the toolbar, a progress
 * dash, the style list, the title and count labels, three continue variants in one holder, and a
 * loading layer. inflate creates the root detached from any parent and hands it straight to bind.
 * bind finds every id below the root before the constructor stores them, so callers get either a
 * complete binding or an exception naming the absent view. Unlike the gender and edit-person
 * bindings, there is no overload that takes a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

/** Binds fragment_select_style: the styles to choose, the pack's price state, and Continue to buy. */
public final class FragmentSelectStyleBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final StandardCustomToolbar customToolbar;

    /**
     * The only step dash this binding holds. The layout must declare it as a ProgressBar.
     */
    @NonNull
    public final ProgressBar forthDash;

    @NonNull
    public final RecyclerView rwStep2Tag1;

    /**
     * This field is held as a plain View, like progressIndicator, separatorView, frameContainer
     * and bottomLayout. Any view class in the layout therefore satisfies bind, and callers get
     * only View methods.
     */
    @NonNull
    public final View contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View progressIndicator;

    @NonNull
    public final View separatorView;

    @NonNull
    public final View frameContainer;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View bottomLayout;

    /**
     * Holder of the three continue buttons below. The layout must declare it as a FrameLayout.
     */
    @NonNull
    public final FrameLayout continueBtnHolder;

    /**
     * continueBtn, continueBtn2 and continueBtnExp are three separate required TextViews, and bind
     * fails if any one of them is absent.
     */
    @NonNull
    public final TextView continueBtn;

    @NonNull
    public final TextView continueBtn2;

    @NonNull
    public final TextView continueBtnExp;

    /**
     * The loading layer. bind requires it to be a FrameLayout, unlike the layers typed as View.
     */
    @NonNull
    public final FrameLayout loadingLayout;

    /**
     * Public, and it assigns fields as given with no checks, so a binding made directly may hold
     * views unrelated to these ids. bind is the path that ties each field to its id.
     */
    public FragmentSelectStyleBinding(@NonNull LinearLayout rootView, @NonNull StandardCustomToolbar customToolbar, @NonNull ProgressBar forthDash, @NonNull RecyclerView rwStep2Tag1, @NonNull View contentLayout, @NonNull TextView titleText, @NonNull View progressIndicator, @NonNull View separatorView, @NonNull View frameContainer, @NonNull TextView countText, @NonNull View bottomLayout, @NonNull FrameLayout continueBtnHolder, @NonNull TextView continueBtn, @NonNull TextView continueBtn2, @NonNull TextView continueBtnExp, @NonNull FrameLayout loadingLayout) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.forthDash = forthDash;
        this.rwStep2Tag1 = rwStep2Tag1;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.progressIndicator = progressIndicator;
        this.separatorView = separatorView;
        this.frameContainer = frameContainer;
        this.countText = countText;
        this.bottomLayout = bottomLayout;
        this.continueBtnHolder = continueBtnHolder;
        this.continueBtn = continueBtn;
        this.continueBtn2 = continueBtn2;
        this.continueBtnExp = continueBtnExp;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root has no layout params
        // from a container and the caller must add it. There is no overload with a parent to do
        // this.
        return bind(inflater.inflate(resources.R.layout.fragment_select_style, null, false));
    }

    /** Every view is required: a missing one fails here with its id name. */
    @NonNull
    public static FragmentSelectStyleBinding bind(@NonNull View rootView) {
        // Fifteen lookups run in field order and the first null ends binding. A layout lacking
        // both titleText and loadingLayout therefore reports titleText.
        StandardCustomToolbar customToolbar = rootView.findViewById(resources.R.id.customToolbar);
        if (customToolbar == null) {
            throw new NullPointerException("Missing required view with ID: customToolbar");
        }
        ProgressBar forthDash = rootView.findViewById(resources.R.id.forthDash);
        if (forthDash == null) {
            throw new NullPointerException("Missing required view with ID: forthDash");
        }
        RecyclerView rwStep2Tag1 = rootView.findViewById(resources.R.id.rwStep2Tag1);
        if (rwStep2Tag1 == null) {
            throw new NullPointerException("Missing required view with ID: rwStep2Tag1");
        }
        View contentLayout = rootView.findViewById(resources.R.id.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: contentLayout");
        }
        TextView titleText = rootView.findViewById(resources.R.id.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: titleText");
        }
        View progressIndicator = rootView.findViewById(resources.R.id.progressIndicator);
        if (progressIndicator == null) {
            throw new NullPointerException("Missing required view with ID: progressIndicator");
        }
        View separatorView = rootView.findViewById(resources.R.id.separatorView);
        if (separatorView == null) {
            throw new NullPointerException("Missing required view with ID: separatorView");
        }
        View frameContainer = rootView.findViewById(resources.R.id.frameContainer);
        if (frameContainer == null) {
            throw new NullPointerException("Missing required view with ID: frameContainer");
        }
        TextView countText = rootView.findViewById(resources.R.id.countText);
        if (countText == null) {
            throw new NullPointerException("Missing required view with ID: countText");
        }
        View bottomLayout = rootView.findViewById(resources.R.id.bottomLayout);
        if (bottomLayout == null) {
            throw new NullPointerException("Missing required view with ID: bottomLayout");
        }
        // A view with this id that is not a FrameLayout throws ClassCastException at this
        // assignment, not the NullPointerException below.
        FrameLayout continueBtnHolder = rootView.findViewById(resources.R.id.continueBtnHolder);
        if (continueBtnHolder == null) {
            throw new NullPointerException("Missing required view with ID: continueBtnHolder");
        }
        TextView continueBtn = rootView.findViewById(resources.R.id.continueBtn);
        if (continueBtn == null) {
            throw new NullPointerException("Missing required view with ID: continueBtn");
        }
        TextView continueBtn2 = rootView.findViewById(resources.R.id.continueBtn2);
        if (continueBtn2 == null) {
            throw new NullPointerException("Missing required view with ID: continueBtn2");
        }
        TextView continueBtnExp = rootView.findViewById(resources.R.id.continueBtnExp);
        if (continueBtnExp == null) {
            throw new NullPointerException("Missing required view with ID: continueBtnExp");
        }
        FrameLayout loadingLayout = rootView.findViewById(resources.R.id.loadingLayout);
        if (loadingLayout == null) {
            throw new NullPointerException("Missing required view with ID: loadingLayout");
        }
        // The root must be a LinearLayout or this cast throws ClassCastException, which can only
        // happen after all fifteen children were found.
        return new FragmentSelectStyleBinding((LinearLayout) rootView, customToolbar, forthDash, rwStep2Tag1, contentLayout, titleText, progressIndicator, separatorView, frameContainer, countText, bottomLayout, continueBtnHolder, continueBtn, continueBtn2, continueBtnExp, loadingLayout);
    }
}
