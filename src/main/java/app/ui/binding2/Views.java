package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * What the bindings of this package share: finding a required child view and inflating a layout.
 */
final class Views {
    private Views() {
    }

    /** The child with this id; a missing one throws, naming the id. */
    @NonNull
    static <T extends View> T require(@NonNull View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }

    /** Inflates a layout whose root is its own view, adding it to the parent when asked. */
    @NonNull
    static View inflate(@NonNull LayoutInflater inflater, int layout, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return root;
    }
}
