/*
 * Holds references to an image save layout: a root, two image views and a frame. getRoot returns
 * the root.
 */
package share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import t4.ViewBinding;

public final class ImageSaveBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView rightImage;

    /**
     * Arguments go root, leftImage, rightImage, frame. The two image arguments share a type, so
     * swapping them still compiles but binds the wrong view.
     */
    public ImageSaveBinding(@NonNull ConstraintLayout root, @NonNull ImageView leftImage,
                            @NonNull ImageView rightImage, @NonNull FrameLayout frame) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.frame = frame;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
