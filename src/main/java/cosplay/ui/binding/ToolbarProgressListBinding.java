/*
 * Inflates the skin-step layout and wraps nine of its views: a custom toolbar, a title text, a
 * RecyclerView, a ProgressBar and four plain Views under a ConstraintLayout root. inflate does
 * every lookup and passes the results to the constructor, whose parameter order is not the field
 * order.
 */
package cosplay.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarProgressListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final StandardCustomToolbar toolbar;

    @NonNull
    public final View separatorA;

    @NonNull
    public final View separatorB;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View footerDivider;

    /**
     * Parameters run divider, separatorA, separatorB, footerDivider, progressBar, titleText,
     * rootView, itemList, toolbar, so callers follow this order rather than the field
     * declarations.
     */
    public ToolbarProgressListBinding(
            @NonNull View divider,
            @NonNull View separatorA,
            @NonNull View separatorB,
            @NonNull View footerDivider,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView itemList,
            @NonNull StandardCustomToolbar toolbar
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.separatorA = separatorA;
        this.separatorB = separatorB;
        this.itemList = itemList;
        this.progressBar = progressBar;
        this.footerDivider = footerDivider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** The skin step's layout: firstDash..forthDash are the step dashes, continueBtn the title text. */
    @NonNull
    public static ToolbarProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams and stays detached, so the caller must add
        // it to a container.
        View root = inflater.inflate(resources.R.layout.fragment_select_skin, null, false);
        // Traced by position: firstDash fills divider, thirdDash separatorA, forthDash separatorB,
        // dashScrim footerDivider and secondDash progressBar. continueBtn fills titleText, the
        // root rootView, rwSelectSkinType itemList and customToolbar toolbar. Each lookup is cast
        // to its parameter's type, so a widget of another class throws ClassCastException.
        return new ToolbarProgressListBinding(root.findViewById(resources.R.id.firstDash), root.findViewById(resources.R.id.thirdDash),
                root.findViewById(resources.R.id.forthDash), root.findViewById(resources.R.id.dashScrim),
                root.findViewById(resources.R.id.secondDash), root.findViewById(resources.R.id.continueBtn), (ConstraintLayout) root,
                root.findViewById(resources.R.id.rwSelectSkinType), root.findViewById(resources.R.id.customToolbar));
    }
}
