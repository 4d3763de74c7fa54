/*
 * Binds a share sheet made of a ConstraintLayout root and a single RecyclerView. inflate builds
 * view_bottom_sheet_share through BindingViews.inflate with the caller's parent and attach flag.
 * bind casts the root and resolves recyclerView by id.
 */
package app.ui.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import cosplay.ai.art.generator.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.view_bottom_sheet_share, parent, attachToParent));
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // The cast requires the layout's top view to be a ConstraintLayout. Anything else throws
        // ClassCastException.
        return new RecyclerBinding((ConstraintLayout) rootView,
                BindingViews.require(rootView, R.id.recyclerView));
    }
}
