package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.uimodule.banner.ProgressBanner;
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

/**
 * Holds references to the views of one inflated layout. A fragment's view can be destroyed while
 * the fragment lives, and a binding kept past that point still points at the old views.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    public final @NonNull ConstraintLayout root;

    public final @NonNull StandardCustomToolbar toolbar;

    public final @NonNull ProgressBanner banner;

    public final @NonNull RecyclerView primaryList;

    public final @NonNull RecyclerView secondaryList;

    public final @NonNull TextView emptyText;

    public FragmentSettingsBinding(final @NonNull ConstraintLayout root, final @NonNull StandardCustomToolbar toolbar,
            final @NonNull ProgressBanner banner, final @NonNull RecyclerView primaryList,
            final @NonNull RecyclerView secondaryList, final @NonNull TextView emptyText) {
        this.root = root;
        this.toolbar = toolbar;
        this.banner = banner;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.emptyText = emptyText;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }
}
