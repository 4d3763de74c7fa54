/*
 * Binds a loading panel. bind casts the given root to LinearLayout and resolves a progress bar and
 * two buttons beneath it. Only bind is offered, so the caller inflates the layout and passes its
 * root in.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cosplay.ai.aieffects.edit.R;

/**
 * Binds layout_ai_effects_loading: the progress of a running effect, with its boost and cancel
 * buttons.
 */
public final class LayoutAiEffectsLoadingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button buttonHome;

    @NonNull
    public final Button buttonCancel;

    /**
     * The constructor only stores references. bind is its sole caller and fixes the argument
     * order: progress bar, home button, cancel button.
     */
    private LayoutAiEffectsLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
            @NonNull Button buttonHome, @NonNull Button buttonCancel) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.buttonHome = buttonHome;
        this.buttonCancel = buttonCancel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAiEffectsLoadingBinding bind(@NonNull View rootView) {
        // Java evaluates the root cast before the lookups, so a root of another type throws
        // ClassCastException before any search is made.
        return new LayoutAiEffectsLoadingBinding((LinearLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.progressBar),
                ViewBindings.findChildViewById(rootView, R.id.buttonHome),
                ViewBindings.findChildViewById(rootView, R.id.buttonCancel));
    }
}
