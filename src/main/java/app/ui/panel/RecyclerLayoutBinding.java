/*
 * Holds a ConstraintLayout root, an inner ConstraintLayout, a RecyclerView and a FrameLayout. It
 * has no factory, so the caller looks up the views and constructs it.
 */
package app.ui.panel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * rootLayout and contentLayout share a type, so passing them in swapped order compiles but
     * makes getRoot return the inner layout.
     */
    public RecyclerLayoutBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout contentFrame
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
