/*
 * Holds the views of a list screen: a custom toolbar, a title text, four plain Views, a
 * RecyclerView and a ProgressBar, all under a ConstraintLayout root. The class has no factory. The
 * constructor takes the nine views in field order, and getRoot returns the root.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Toolbar + divider + list + divider + progressBar.
 */
public final class ToolbarListBinding implements ViewBinding {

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

    /**
     * The RecyclerView needs a layout manager and an adapter from the caller before it shows rows.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View footerDivider;

    /**
     * The ProgressBar is only a reference here. Showing or hiding it while the list loads is left
     * to the code that holds this binding.
     */
    @NonNull
    public final ProgressBar progressBar;

    public ToolbarListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull TextView titleText,
            @NonNull StandardCustomToolbar toolbar,
            @NonNull View separatorA,
            @NonNull View separatorB,
            @NonNull RecyclerView itemList,
            @NonNull View footerDivider,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.separatorA = separatorA;
        this.separatorB = separatorB;
        this.itemList = itemList;
        this.footerDivider = footerDivider;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
