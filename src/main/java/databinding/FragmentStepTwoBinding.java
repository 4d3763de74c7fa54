/*
 * Holds the views of step two as public final fields: the toolbar and four step dashes, a content
 * column with two header texts, two image groups and a sample image, two more texts, three lists,
 * Continue, and the loading and blurred-background layers. Both inflate overloads end in bind,
 * which finds all nineteen children under the root before the constructor stores them, so a
 * binding made this way has them all. The one-argument overload passes a null parent, so its root
 * is detached and must be added by the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

/** Binds fragment_step_two: Step two: the step dashes, examples of good, bad and similar selfies, and Continue to the gallery.. */
public final class FragmentStepTwoBinding implements ViewBinding {
    /**
     * Public as well as returned by getRoot, so callers can reach the root either way.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final StandardCustomToolbar customToolbar;

    @NonNull
    public final View firstDash;

    @NonNull
    public final View secondDash;

    /**
     * Only the third of the four dashes is a ProgressBar, the same arrangement as in
     * FragmentEditPersonBinding. The other dashes accept any view class.
     */
    @NonNull
    public final ProgressBar thirdDash;

    @NonNull
    public final View forthDash;

    /**
     * Required as a LinearLayout. A view of another class under this id throws ClassCastException
     * in bind, before its null check runs.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView headerWE;

    @NonNull
    public final TextView expStep2;

    @NonNull
    public final LinearLayout singleImageGroup;

    /**
     * sampleGroup and sampleImage are bound independently. sampleImage is found anywhere under the
     * root, not necessarily inside sampleGroup.
     */
    @NonNull
    public final LinearLayout sampleGroup;

    @NonNull
    public final ImageView sampleImage;

    @NonNull
    public final TextView premiumExp;

    @NonNull
    public final TextView premiumExpSecond;

    /**
     * rwStep21, rwStep22 and rwStepAvoidShots are three separate RecyclerViews, and each is
     * required. The id rwStep21 also appears in fragment_edit_person, but each binding finds its
     * own layout's view because the lookup is scoped to the given root.
     */
    @NonNull
    public final RecyclerView rwStep21;

    @NonNull
    public final RecyclerView rwStep22;

    @NonNull
    public final RecyclerView rwStepAvoidShots;

    @NonNull
    public final TextView continueBtn;

    @NonNull
    public final FrameLayout loadingLayout;

    @NonNull
    public final View blurryBg;

    /**
     * Public constructor that stores its arguments unchecked. Only bind ties each field to the
     * view found under its id.
     */
    public FragmentStepTwoBinding(@NonNull LinearLayout rootView, @NonNull StandardCustomToolbar customToolbar, @NonNull View firstDash, @NonNull View secondDash, @NonNull ProgressBar thirdDash, @NonNull View forthDash, @NonNull LinearLayout contentLayout, @NonNull TextView headerWE, @NonNull TextView expStep2, @NonNull LinearLayout singleImageGroup, @NonNull LinearLayout sampleGroup, @NonNull ImageView sampleImage, @NonNull TextView premiumExp, @NonNull TextView premiumExpSecond, @NonNull RecyclerView rwStep21, @NonNull RecyclerView rwStep22, @NonNull RecyclerView rwStepAvoidShots, @NonNull TextView continueBtn, @NonNull FrameLayout loadingLayout, @NonNull View blurryBg) {
        this.rootView = rootView;
        this.customToolbar = customToolbar;
        this.firstDash = firstDash;
        this.secondDash = secondDash;
        this.thirdDash = thirdDash;
        this.forthDash = forthDash;
        this.contentLayout = contentLayout;
        this.headerWE = headerWE;
        this.expStep2 = expStep2;
        this.singleImageGroup = singleImageGroup;
        this.sampleGroup = sampleGroup;
        this.sampleImage = sampleImage;
        this.premiumExp = premiumExp;
        this.premiumExpSecond = premiumExpSecond;
        this.rwStep21 = rwStep21;
        this.rwStep22 = rwStep22;
        this.rwStepAvoidShots = rwStepAvoidShots;
        this.continueBtn = continueBtn;
        this.loadingLayout = loadingLayout;
        this.blurryBg = blurryBg;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root has no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStepTwoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for layout params only, then added by hand when
        // attachToParent is true. In that case parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(resources.R.layout.fragment_step_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: a missing one fails here with its id name. */
    @NonNull
    public static FragmentStepTwoBinding bind(@NonNull View rootView) {
        // Nineteen lookups run in field order and the first null stops binding. A layout lacking
        // both headerWE and blurryBg therefore reports headerWE, and the later ids are never
        // checked.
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
        LinearLayout contentLayout = rootView.findViewById(resources.R.id.contentLayout);
        if (contentLayout == null) {
            throw new NullPointerException("Missing required view with ID: contentLayout");
        }
        TextView headerWE = rootView.findViewById(resources.R.id.headerWE);
        if (headerWE == null) {
            throw new NullPointerException("Missing required view with ID: headerWE");
        }
        TextView expStep2 = rootView.findViewById(resources.R.id.expStep2);
        if (expStep2 == null) {
            throw new NullPointerException("Missing required view with ID: expStep2");
        }
        LinearLayout singleImageGroup = rootView.findViewById(resources.R.id.singleImageGroup);
        if (singleImageGroup == null) {
            throw new NullPointerException("Missing required view with ID: singleImageGroup");
        }
        LinearLayout sampleGroup = rootView.findViewById(resources.R.id.sampleGroup);
        if (sampleGroup == null) {
            throw new NullPointerException("Missing required view with ID: sampleGroup");
        }
        // sampleImage must be an ImageView. A different class under this id fails with
        // ClassCastException rather than with the missing-view message.
        ImageView sampleImage = rootView.findViewById(resources.R.id.sampleImage);
        if (sampleImage == null) {
            throw new NullPointerException("Missing required view with ID: sampleImage");
        }
        TextView premiumExp = rootView.findViewById(resources.R.id.premiumExp);
        if (premiumExp == null) {
            throw new NullPointerException("Missing required view with ID: premiumExp");
        }
        TextView premiumExpSecond = rootView.findViewById(resources.R.id.premiumExpSecond);
        if (premiumExpSecond == null) {
            throw new NullPointerException("Missing required view with ID: premiumExpSecond");
        }
        RecyclerView rwStep21 = rootView.findViewById(resources.R.id.rwStep21);
        if (rwStep21 == null) {
            throw new NullPointerException("Missing required view with ID: rwStep21");
        }
        RecyclerView rwStep22 = rootView.findViewById(resources.R.id.rwStep22);
        if (rwStep22 == null) {
            throw new NullPointerException("Missing required view with ID: rwStep22");
        }
        RecyclerView rwStepAvoidShots = rootView.findViewById(resources.R.id.rwStepAvoidShots);
        if (rwStepAvoidShots == null) {
            throw new NullPointerException("Missing required view with ID: rwStepAvoidShots");
        }
        TextView continueBtn = rootView.findViewById(resources.R.id.continueBtn);
        if (continueBtn == null) {
            throw new NullPointerException("Missing required view with ID: continueBtn");
        }
        // loadingLayout is required as a FrameLayout, while blurryBg below accepts any view class.
        FrameLayout loadingLayout = rootView.findViewById(resources.R.id.loadingLayout);
        if (loadingLayout == null) {
            throw new NullPointerException("Missing required view with ID: loadingLayout");
        }
        View blurryBg = rootView.findViewById(resources.R.id.blurryBg);
        if (blurryBg == null) {
            throw new NullPointerException("Missing required view with ID: blurryBg");
        }
        // Casting the root to LinearLayout happens only after all nineteen children were found, so
        // a wrong root type shows up last, as a ClassCastException.
        return new FragmentStepTwoBinding((LinearLayout) rootView, customToolbar, firstDash, secondDash, thirdDash, forthDash, contentLayout, headerWE, expStep2, singleImageGroup, sampleGroup, sampleImage, premiumExp, premiumExpSecond, rwStep21, rwStep22, rwStepAvoidShots, continueBtn, loadingLayout, blurryBg);
    }
}
