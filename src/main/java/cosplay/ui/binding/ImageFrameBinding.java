/*
 * Pairs an ImageView with a FrameLayout container under a ConstraintLayout root and exposes them
 * as final fields. Instances come only from the constructor, so the caller locates both children
 * itself. getRoot returns the root for attaching the layout.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageFrameBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameContainer;

    public ImageFrameBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull FrameLayout frameContainer
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frameContainer = frameContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
