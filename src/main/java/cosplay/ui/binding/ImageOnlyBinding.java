/*
 * Inflates a promotion row whose ConstraintLayout root holds a single ImageView, and returns a
 * binding over the two.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    public ImageOnlyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The root is cast right after inflation, so the layout's top element must be a
     * ConstraintLayout. parent only lends LayoutParams here. The row is added to it afterwards
     * only when attachToParent is true, and that case requires a non-null parent.
     */
    @NonNull
    public static ImageOnlyBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(resources.R.layout.row_select_promotion_paywall, parent, false);
        if (attachToParent) parent.addView(root);
        return new ImageOnlyBinding(root, root.findViewById(resources.R.id.imageView));
    }
}
