/*
 * Gives typed access to a row's LinearLayout root and its two ImageViews. Both inflate overloads
 * funnel into bind, so a binding is built only after both children are found and the root is cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binds row_step_one_image: An example selfie, with a mark for a good or a bad example.. */
public final class RowStepOneImageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView icDone;

    public RowStepOneImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull ImageView icDone) {
        this.rootView = rootView;
        this.image = image;
        this.icDone = icDone;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowStepOneImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row's layout_ attributes stay unresolved until the row is attached
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowStepOneImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the row itself, which bind then casts to
        // LinearLayout. A null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(resources.R.layout.row_step_one_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: a missing one fails here with its id name. */
    @NonNull
    public static RowStepOneImageBinding bind(@NonNull View rootView) {
        ImageView image = rootView.findViewById(resources.R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: image");
        }
        ImageView icDone = rootView.findViewById(resources.R.id.icDone);
        if (icDone == null) {
            throw new NullPointerException("Missing required view with ID: icDone");
        }
        // The root cast comes after both lookups, so a missing child is reported before a wrong
        // root type.
        return new RowStepOneImageBinding((LinearLayout) rootView, image, icDone);
    }
}
