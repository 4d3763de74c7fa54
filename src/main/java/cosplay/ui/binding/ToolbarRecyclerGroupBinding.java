/*
 * References nineteen views of one screen: the ConstraintLayout root and an inner contentLayout, a
 * custom toolbar, five texts, three RecyclerViews, two ConstraintLayout Groups, an ImageView, a
 * ProgressBar and four plain Views. The class stores them and nothing else. Callers find each view
 * and pass them in field order, and a Group lets them change the visibility of every view it
 * references in one call.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarRecyclerGroupBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final StandardCustomToolbar toolbar;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View separatorA;

    @NonNull
    public final View separatorB;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView statusText;

    /**
     * Each of the three RecyclerViews needs its own layout manager and adapter before it shows
     * rows.
     */
    @NonNull
    public final RecyclerView listOne;

    @NonNull
    public final RecyclerView listTwo;

    @NonNull
    public final RecyclerView listThree;

    /**
     * A Group applies its visibility to every view in its referenced ids. A visibility set
     * directly on one of those views can therefore be replaced when the Group's is applied again.
     */
    @NonNull
    public final Group groupOne;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View separatorC;

    @NonNull
    public final Group groupTwo;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The nineteen views arrive in the same order as the fields. groupOne and groupTwo, like the
     * four plain Views, share a type, so a swapped pair still compiles.
     */
    public ToolbarRecyclerGroupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull TextView titleText,
            @NonNull StandardCustomToolbar toolbar,
            @NonNull TextView subtitleText,
            @NonNull View separatorA,
            @NonNull View separatorB,
            @NonNull TextView countText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView emptyText,
            @NonNull TextView statusText,
            @NonNull RecyclerView listOne,
            @NonNull RecyclerView listTwo,
            @NonNull RecyclerView listThree,
            @NonNull Group groupOne,
            @NonNull ImageView iconImage,
            @NonNull View separatorC,
            @NonNull Group groupTwo,
            @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.separatorA = separatorA;
        this.separatorB = separatorB;
        this.countText = countText;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.statusText = statusText;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
        this.groupOne = groupOne;
        this.iconImage = iconImage;
        this.separatorC = separatorC;
        this.groupTwo = groupTwo;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
