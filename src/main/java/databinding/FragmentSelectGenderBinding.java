/*
 * Exposes the gender step's views as public final fields. Both inflate overloads go through bind,
 * which checks each id under the root before the constructor runs, so a binding built this way
 * holds every view. The short overload passes a null parent and leaves the root detached.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

/** Binds fragment_select_gender: The gender step: the step dashes, the gender rows and Continue.. */
public final class FragmentSelectGenderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final StandardCustomToolbar customToolbar;

    /**
     * Here all three dashes are ProgressBars and there is no second dash, so this step indicator
     * differs from the one in FragmentEditPersonBinding.
     */
    @NonNull
    public final ProgressBar firstDash;

    @NonNull
    public final ProgressBar thirdDash;

    @NonNull
    public final ProgressBar forthDash;

    @NonNull
    public final RecyclerView rwSelectGenderType;

    @NonNull
    public final TextView continueBtn;

    /**
     * Public and unchecked: it stores whatever views it is given, so only bind guarantees that
     * they match the ids.
     */
    public FragmentSelectGenderBinding(@NonNull LinearLayout rootView, @NonNull StandardCustomToolbar customToolbar, @NonNull ProgressBar firstDash, @NonNull ProgressBar thirdDash, @NonNull ProgressBar forthDash, @NonNull RecyclerView rwSelectGenderType, @NonNull TextView continueBtn) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.firstDash = firstDash;
        this.thirdDash = thirdDash;
        this.forthDash = forthDash;
        this.rwSelectGenderType = rwSelectGenderType;
        this.continueBtn = continueBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectGenderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent only so it gets that parent's layout params. It is
        // added explicitly when attachToParent is true, which then needs a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(resources.R.layout.fragment_select_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: a missing one fails here with its id name. */
    @NonNull
    public static FragmentSelectGenderBinding bind(@NonNull View rootView) {
        // The checks run in field order, and the first absent id ends binding with its name in the
        // message. A layout missing both firstDash and continueBtn therefore reports firstDash.
        StandardCustomToolbar customToolbar = rootView.findViewById(resources.R.id.customToolbar);
        if (customToolbar == null) {
            throw new NullPointerException("Missing required view with ID: customToolbar");
        }
        ProgressBar firstDash = rootView.findViewById(resources.R.id.firstDash);
        if (firstDash == null) {
            throw new NullPointerException("Missing required view with ID: firstDash");
        }
        ProgressBar thirdDash = rootView.findViewById(resources.R.id.thirdDash);
        if (thirdDash == null) {
            throw new NullPointerException("Missing required view with ID: thirdDash");
        }
        ProgressBar forthDash = rootView.findViewById(resources.R.id.forthDash);
        if (forthDash == null) {
            throw new NullPointerException("Missing required view with ID: forthDash");
        }
        RecyclerView rwSelectGenderType = rootView.findViewById(resources.R.id.rwSelectGenderType);
        if (rwSelectGenderType == null) {
            throw new NullPointerException("Missing required view with ID: rwSelectGenderType");
        }
        TextView continueBtn = rootView.findViewById(resources.R.id.continueBtn);
        if (continueBtn == null) {
            throw new NullPointerException("Missing required view with ID: continueBtn");
        }
        // Casting to LinearLayout throws ClassCastException if the layout's root is another type,
        // and this happens after every child was found.
        return new FragmentSelectGenderBinding((LinearLayout) rootView, customToolbar, firstDash, thirdDash, forthDash, rwSelectGenderType, continueBtn);
    }
}
