/*
 * Holds the views of a layout with a toolbar and a list, so callers reach them through fields
 * instead of repeated lookups; all three references are set once in the constructor and never
 * change.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import cosplay.ai.art.generator.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

public final class ToolbarRecyclerBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StandardCustomToolbar toolbar;

    public ToolbarRecyclerBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final StandardCustomToolbar toolbar, @NonNull final RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The outer ConstraintLayout is the root, and it is what callers get when they need the
        // whole layout.
        return rootLayout;
    }

    @NonNull
    public static ToolbarRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.fragment_feature_detail, parent, attachToParent));
    }

    /** The views of fragment_feature_detail, by the ids that layout gives them. */
    @NonNull
    public static ToolbarRecyclerBinding bind(@NonNull View rootView) {
        return new ToolbarRecyclerBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.customToolbar),
                Views.require(rootView, R.id.rvHome));
    }
}
