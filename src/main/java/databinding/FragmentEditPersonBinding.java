/*
 * Exposes the edit-persons step's views as public final fields of one binding. Both inflate
 * overloads end in bind. bind looks each id up under the given root, stops at the first one
 * missing, and only then calls the constructor, so a binding built by bind holds every view. The
 * shorter inflate passes a null parent, which leaves the root unattached.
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

/** Binds fragment_edit_person: Edit persons: the step dashes, one row per person and Continue. */
public final class FragmentEditPersonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final StandardCustomToolbar customToolbar;

    @NonNull
    public final View firstDash;

    @NonNull
    public final View secondDash;

    /**
     * Unlike the other three dashes, this one is a ProgressBar. The layout must declare it as one,
     * or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ProgressBar thirdDash;

    @NonNull
    public final View forthDash;

    @NonNull
    public final RecyclerView rwStep21;

    @NonNull
    public final TextView continueBtn;

    @NonNull
    public final View blurryBg;

    /**
     * Public, so callers can assemble a binding from views they already hold. It stores them as
     * given and checks nothing.
     */
    public FragmentEditPersonBinding(@NonNull LinearLayout rootView, @NonNull StandardCustomToolbar customToolbar, @NonNull View firstDash, @NonNull View secondDash, @NonNull ProgressBar thirdDash, @NonNull View forthDash, @NonNull RecyclerView rwStep21, @NonNull TextView continueBtn, @NonNull View blurryBg) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.firstDash = firstDash;
        this.secondDash = secondDash;
        this.thirdDash = thirdDash;
        this.forthDash = forthDash;
        this.rwStep21 = rwStep21;
        this.continueBtn = continueBtn;
        this.blurryBg = blurryBg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditPersonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is created detached
        // and without layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditPersonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout and ids come from resources.R, not this module's R. The root is inflated
        // against parent only for its layout params and is added by hand when asked, so a true
        // attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(resources.R.layout.fragment_edit_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: a missing one fails here with its id name. */
    @NonNull
    public static FragmentEditPersonBinding bind(@NonNull View rootView) {
        // The ids are checked in field order, so when several are absent the message names the
        // first one, for example customToolbar before continueBtn.
        StandardCustomToolbar customToolbar = rootView.findViewById(resources.R.id.customToolbar);
        if (customToolbar == null) {
            throw new NullPointerException("Missing required view with ID: customToolbar");
        }
        View firstDash = rootView.findViewById(resources.R.id.firstDash);
        if (firstDash == null) {
            throw new NullPointerException("Missing required view with ID: firstDash");
        }
        View secondDash = rootView.findViewById(resources.R.id.secondDash);
        if (secondDash == null) {
            throw new NullPointerException("Missing required view with ID: secondDash");
        }
        ProgressBar thirdDash = rootView.findViewById(resources.R.id.thirdDash);
        if (thirdDash == null) {
            throw new NullPointerException("Missing required view with ID: thirdDash");
        }
        View forthDash = rootView.findViewById(resources.R.id.forthDash);
        if (forthDash == null) {
            throw new NullPointerException("Missing required view with ID: forthDash");
        }
        RecyclerView rwStep21 = rootView.findViewById(resources.R.id.rwStep21);
        if (rwStep21 == null) {
            throw new NullPointerException("Missing required view with ID: rwStep21");
        }
        TextView continueBtn = rootView.findViewById(resources.R.id.continueBtn);
        if (continueBtn == null) {
            throw new NullPointerException("Missing required view with ID: continueBtn");
        }
        View blurryBg = rootView.findViewById(resources.R.id.blurryBg);
        if (blurryBg == null) {
            throw new NullPointerException("Missing required view with ID: blurryBg");
        }
        // The root must be a LinearLayout. Any other type makes this cast throw
        // ClassCastException, and that only happens after all ids were found.
        return new FragmentEditPersonBinding((LinearLayout) rootView, customToolbar, firstDash, secondDash, thirdDash, forthDash, rwStep21, continueBtn, blurryBg);
    }
}
