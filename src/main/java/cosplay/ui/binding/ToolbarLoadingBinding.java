/*
 * Collects the seventeen views of one screen: a custom toolbar, a Material
 * CircularProgressIndicator and a ProgressBar, four texts, two inner ConstraintLayouts beside the
 * root, a FrameLayout container, a RecyclerView and five plain Views. The class only stores
 * references. With no inflate or bind method, the caller finds every view and passes them in the
 * constructor's order, which matches the field order.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarLoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * The CircularProgressIndicator and the ProgressBar are separate widgets with their own
     * visibility and progress. Changing one does nothing to the other.
     */
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final StandardCustomToolbar toolbar;

    /**
     * overlayView is a plain View, so whether it covers anything depends on where the layout
     * places it, not on this class.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View separatorView;

    /**
     * The RecyclerView shows no rows until a layout manager and an adapter are set.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View separatorB;

    @NonNull
    public final View separatorC;

    /**
     * Each argument is stored in the field of the same name. Swapping two same-typed Views, such
     * as the separators or the overlay, still compiles but binds the other view.
     */
    public ToolbarLoadingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView captionText,
            @NonNull ConstraintLayout contentLayout,
            @NonNull StandardCustomToolbar toolbar,
            @NonNull View overlayView,
            @NonNull ProgressBar progressBar,
            @NonNull FrameLayout frameContainer,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull TextView countText,
            @NonNull View separatorView,
            @NonNull RecyclerView itemList,
            @NonNull View separatorB,
            @NonNull View separatorC
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.overlayView = overlayView;
        this.progressBar = progressBar;
        this.frameContainer = frameContainer;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
        this.separatorView = separatorView;
        this.itemList = itemList;
        this.separatorB = separatorB;
        this.separatorC = separatorC;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
