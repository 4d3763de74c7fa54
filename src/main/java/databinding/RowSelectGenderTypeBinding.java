package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binds row_select_gender_type: A gender row: its name, marked while chosen.. */
public final class RowSelectGenderTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView genderTv;

    public RowSelectGenderTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView genderTv) {
        this.rootView = rootView;
        this.genderTv = genderTv;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowSelectGenderTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowSelectGenderTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(resources.R.layout.row_select_gender_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: a missing one fails here with its id name. */
    @NonNull
    public static RowSelectGenderTypeBinding bind(@NonNull View rootView) {
        TextView genderTv = rootView.findViewById(resources.R.id.genderTv);
        if (genderTv == null) {
            throw new NullPointerException("Missing required view with ID: genderTv");
        }
        return new RowSelectGenderTypeBinding((LinearLayout) rootView, genderTv);
    }
}
