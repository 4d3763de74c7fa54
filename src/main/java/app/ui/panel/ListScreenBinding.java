/*
 * Binds a grid selector sheet whose CoordinatorLayout root holds a NestedScrollView, a
 * RecyclerView and a FrameLayout. inflate builds dialog_bottom_sheet_grid_selector via
 * BindingViews.inflate with the caller's parent and attach flag. bind casts the root to
 * CoordinatorLayout and resolves the three children by id.
 */
package app.ui.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import cosplay.ai.art.generator.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout contentFrame;

    public ListScreenBinding(
            @NonNull CoordinatorLayout rootLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout contentFrame
    ) {
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * parent may be null, and the attach flag is forwarded as given.
     */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.dialog_bottom_sheet_grid_selector, parent, attachToParent));
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        // The layout's top view must be a CoordinatorLayout, otherwise this cast throws
        // ClassCastException. The child lookups run only after the cast succeeds, since arguments
        // are evaluated left to right.
        return new ListScreenBinding((CoordinatorLayout) rootView,
                BindingViews.require(rootView, R.id.scrollView),
                BindingViews.require(rootView, R.id.recyclerView),
                BindingViews.require(rootView, R.id.contentFrame));
    }
}
