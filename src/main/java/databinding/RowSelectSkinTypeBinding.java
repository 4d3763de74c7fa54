package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binds row_select_skin_type: A skin tone: its swatch, framed while chosen.. */
public final class RowSelectSkinTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    public RowSelectSkinTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSelectSkinTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSelectSkinTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.R.layout.row_select_skin_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: a missing one fails here with its id name. */
    @NonNull
    public static RowSelectSkinTypeBinding bind(@NonNull View rootView) {
        ImageView image = rootView.findViewById(resources.R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: image");
        }
        return new RowSelectSkinTypeBinding((LinearLayout) rootView, image);
    }
}
