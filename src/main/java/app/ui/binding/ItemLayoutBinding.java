/*
 * Binds one settings row layout: inflate builds the row, optionally adds it to a parent, then
 * finds the scrim, header text, arrow and inner container by id and keeps them with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import cosplay.ai.art.generator.R;

public final class ItemLayoutBinding implements ViewBinding {
    public final @NonNull ConstraintLayout root;

    public final @NonNull View dashScrim;

    public final @NonNull TextView headerSettings;

    public final @NonNull AppCompatImageView rightArrow;

    public final @NonNull ConstraintLayout container;

    public ItemLayoutBinding(final @NonNull ConstraintLayout root, final @NonNull View dashScrim,
            final @NonNull TextView headerSettings, final @NonNull AppCompatImageView rightArrow,
            final @NonNull ConstraintLayout container) {
        this.root = root;
        this.dashScrim = dashScrim;
        this.headerSettings = headerSettings;
        this.rightArrow = rightArrow;
        this.container = container;
    }

    @Override
    public @NonNull View getRoot() {
        return root;
    }

    public static @NonNull ItemLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the parent produce LayoutParams from the
        // row's layout_ attributes without adding the row yet.
        View root = inflater.inflate(R.layout.row_settings, parent, false);
        // Attaching happens separately and before the lookups, and parent must be non-null when
        // attachToParent is true, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Each requireViewById throws IllegalArgumentException for a missing id, and the cast
        // needs a ConstraintLayout root.
        return new ItemLayoutBinding((ConstraintLayout) root, ViewCompat.requireViewById(root, R.id.dashScrim),
                ViewCompat.requireViewById(root, R.id.headerSettings), ViewCompat.requireViewById(root, R.id.rightArrow),
                ViewCompat.requireViewById(root, R.id.container));
    }
}
