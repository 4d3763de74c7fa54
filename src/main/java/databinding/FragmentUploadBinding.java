/*
 * Holds typed references to the upload screen's LinearLayout root and its thirteen child views, so
 * callers reach them without repeated lookups. Both inflate overloads turn the layout resource
 * into a view tree and pass it to bind. bind resolves each child by id, stops at the first one it
 * cannot find, and hands the root and the children to the constructor. The object only stores
 * these references and adds no listeners or state of its own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** Binds fragment_upload: The upload and progress screen: photo count, then the countdown ring until the creation is done.. */
public final class FragmentUploadBinding implements ViewBinding {
    /**
     * getRoot returns this same instance, so attaching or removing it moves the whole screen at
     * once.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView toolbarTitleTV;

    @NonNull
    public final TextView leftText;

    /**
     * Two separate progress views are held: this one is a Material CircularProgressIndicator and
     * the next a platform ProgressBar. Nothing in this binding chooses which one is shown.
     */
    @NonNull
    public final CircularProgressIndicator circleProgressBar;

    @NonNull
    public final ProgressBar circleProgressBarInf;

    @NonNull
    public final ImageView doneIc;

    @NonNull
    public final TextView processText;

    @NonNull
    public final TextView processText2;

    @NonNull
    public final TextView processExp;

    @NonNull
    public final TextView canClose;

    @NonNull
    public final LinearLayout notifiedHolder;

    @NonNull
    public final ImageView bellIcon;

    @NonNull
    public final TextView notified;

    @NonNull
    public final TextView hidePage;

    /**
     * The constructor stores the views as given and checks nothing itself; bind is the path that
     * confirms each one exists before calling it.
     */
    public FragmentUploadBinding(@NonNull LinearLayout rootView, @NonNull TextView toolbarTitleTV, @NonNull TextView leftText, @NonNull CircularProgressIndicator circleProgressBar, @NonNull ProgressBar circleProgressBarInf, @NonNull ImageView doneIc, @NonNull TextView processText, @NonNull TextView processText2, @NonNull TextView processExp, @NonNull TextView canClose, @NonNull LinearLayout notifiedHolder, @NonNull ImageView bellIcon, @NonNull TextView notified, @NonNull TextView hidePage) {
        this.rootView = rootView;
        this.toolbarTitleTV = toolbarTitleTV;
        this.leftText = leftText;
        this.circleProgressBar = circleProgressBar;
        this.circleProgressBarInf = circleProgressBarInf;
        this.doneIc = doneIc;
        this.processText = processText;
        this.processText2 = processText2;
        this.processExp = processExp;
        this.canClose = canClose;
        this.notifiedHolder = notifiedHolder;
        this.bellIcon = bellIcon;
        this.notified = notified;
        this.hidePage = hidePage;
    }

    /**
     * The ViewBinding interface allows this covariant override, so callers get the LinearLayout
     * type without a cast.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * This overload delegates with no parent and no attaching, so the root's layout_ attributes
     * produce no layout params until the view is added somewhere.
     */
    @NonNull
    public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With a parent but attachToRoot false, the inflater builds layout params from the parent
        // yet still returns the layout root itself rather than the parent. bind needs that root so
        // it can cast it to LinearLayout.
        View root = inflater.inflate(resources.R.layout.fragment_upload, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every view is required: a missing one fails here with its id name. */
    @NonNull
    public static FragmentUploadBinding bind(@NonNull View rootView) {
        // Lookups run in the order written, so when several ids are absent the exception names the
        // first one. For example, toolbarTitleTV is reported before leftText.
        TextView toolbarTitleTV = rootView.findViewById(resources.R.id.toolbarTitleTV);
        if (toolbarTitleTV == null) {
            throw new NullPointerException("Missing required view with ID: toolbarTitleTV");
        }
        TextView leftText = rootView.findViewById(resources.R.id.leftText);
        if (leftText == null) {
            throw new NullPointerException("Missing required view with ID: leftText");
        }
        CircularProgressIndicator circleProgressBar = rootView.findViewById(resources.R.id.circleProgressBar);
        if (circleProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: circleProgressBar");
        }
        ProgressBar circleProgressBarInf = rootView.findViewById(resources.R.id.circleProgressBarInf);
        if (circleProgressBarInf == null) {
            throw new NullPointerException("Missing required view with ID: circleProgressBarInf");
        }
        ImageView doneIc = rootView.findViewById(resources.R.id.doneIc);
        if (doneIc == null) {
            throw new NullPointerException("Missing required view with ID: doneIc");
        }
        TextView processText = rootView.findViewById(resources.R.id.processText);
        if (processText == null) {
            throw new NullPointerException("Missing required view with ID: processText");
        }
        TextView processText2 = rootView.findViewById(resources.R.id.processText2);
        if (processText2 == null) {
            throw new NullPointerException("Missing required view with ID: processText2");
        }
        TextView processExp = rootView.findViewById(resources.R.id.processExp);
        if (processExp == null) {
            throw new NullPointerException("Missing required view with ID: processExp");
        }
        TextView canClose = rootView.findViewById(resources.R.id.canClose);
        if (canClose == null) {
            throw new NullPointerException("Missing required view with ID: canClose");
        }
        LinearLayout notifiedHolder = rootView.findViewById(resources.R.id.notifiedHolder);
        if (notifiedHolder == null) {
            throw new NullPointerException("Missing required view with ID: notifiedHolder");
        }
        ImageView bellIcon = rootView.findViewById(resources.R.id.bellIcon);
        if (bellIcon == null) {
            throw new NullPointerException("Missing required view with ID: bellIcon");
        }
        TextView notified = rootView.findViewById(resources.R.id.notified);
        if (notified == null) {
            throw new NullPointerException("Missing required view with ID: notified");
        }
        TextView hidePage = rootView.findViewById(resources.R.id.hidePage);
        if (hidePage == null) {
            throw new NullPointerException("Missing required view with ID: hidePage");
        }
        // The root cast happens only after all thirteen lookups have passed, so a root that is not
        // a LinearLayout throws ClassCastException at this point.
        return new FragmentUploadBinding((LinearLayout) rootView, toolbarTitleTV, leftText, circleProgressBar, circleProgressBarInf, doneIc, processText, processText2, processExp, canClose, notifiedHolder, bellIcon, notified, hidePage);
    }
}
