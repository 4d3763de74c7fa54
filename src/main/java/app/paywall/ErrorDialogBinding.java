/*
 * Holds typed references to the views of an error dialog layout, so callers can reach the title,
 * message, icon, two frames and divider without looking them up by id. The constructor receives
 * every view already resolved and stores each one unchanged. getRoot hands back the outer
 * ConstraintLayout, which is the view that represents the whole binding.
 */
package app.paywall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ErrorDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final View dividerView;

    public ErrorDialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
                               @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
                               @NonNull ImageView iconImage, @NonNull FrameLayout leftFrame,
                               @NonNull FrameLayout rightFrame, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull public final View getRoot() {
        // Returns the outer layout rather than contentLayout, so attaching the root attaches the
        // full dialog tree.
        return rootLayout;
    }
}
