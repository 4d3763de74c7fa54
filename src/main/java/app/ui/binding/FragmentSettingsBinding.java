/*
 * Binds the settings fragment layout to typed fields: inflate builds the view tree, looks up the
 * toolbar, banner, two lists and version text by id, and stores them with the root for getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.art.generator.R;

import cosplay.ai.uimodule.banner.ProgressBanner;
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

public final class FragmentSettingsBinding implements ViewBinding {
    public final @NonNull ConstraintLayout root;

    public final @NonNull StandardCustomToolbar customToolbar;

    public final @NonNull ProgressBanner proBanner;

    public final @NonNull RecyclerView settingsList1;

    public final @NonNull RecyclerView settingsList2;

    public final @NonNull TextView version;

    public FragmentSettingsBinding(final @NonNull ConstraintLayout root, final @NonNull StandardCustomToolbar customToolbar,
            final @NonNull ProgressBanner proBanner, final @NonNull RecyclerView settingsList1,
            final @NonNull RecyclerView settingsList2, final @NonNull TextView version) {
        this.root = root;
        this.customToolbar = customToolbar;
        this.proBanner = proBanner;
        this.settingsList1 = settingsList1;
        this.settingsList2 = settingsList2;
        this.version = version;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }

    public static @NonNull FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and is not attached, so the root gets no
        // LayoutParams from its layout_ attributes and the caller must place the returned root
        // itself.
        View root = inflater.inflate(R.layout.fragment_settings, null, false);
        // The cast requires the layout's root to be a ConstraintLayout, and each requireViewById
        // throws IllegalArgumentException if its id is absent, so a renamed or removed view fails
        // here rather than later.
        return new FragmentSettingsBinding((ConstraintLayout) root,
                ViewCompat.requireViewById(root, R.id.customToolbar), ViewCompat.requireViewById(root, R.id.proBanner),
                ViewCompat.requireViewById(root, R.id.settingsList1), ViewCompat.requireViewById(root, R.id.settingsList2),
                ViewCompat.requireViewById(root, R.id.version));
    }
}
