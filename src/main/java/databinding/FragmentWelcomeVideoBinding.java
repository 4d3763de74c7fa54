/*
 * Gives typed access to a FrameLayout root and five children, one of them a media3 PlayerView. The
 * single entry point, inflate, builds the tree without a parent and resolves each child by id
 * straight into the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

/** Binds fragment_welcome_video: the sample video, Continue, and the loading cover. */
public final class FragmentWelcomeVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final StandardCustomToolbar customToolbar;

    @NonNull
    public final PlayerView paywallVideo;

    @NonNull
    public final TextView continueBtn;

    @NonNull
    public final FrameLayout loadingLayout;

    /**
     * Fields are assigned in parameter order, so inflate must pass its lookups in the same order:
     * container, toolbar, player, button, loading cover.
     */
    public FragmentWelcomeVideoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout containerLayout, @NonNull StandardCustomToolbar customToolbar, @NonNull PlayerView paywallVideo, @NonNull TextView continueBtn, @NonNull FrameLayout loadingLayout) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.customToolbar = customToolbar;
        this.paywallVideo = paywallVideo;
        this.continueBtn = continueBtn;
        this.loadingLayout = loadingLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have nothing to be resolved against;
        // sizing is left to whoever attaches the view.
        View root = inflater.inflate(resources.R.layout.fragment_welcome_video, null, false);
        return new FragmentWelcomeVideoBinding((FrameLayout) root, root.findViewById(resources.R.id.containerLayout),
                root.findViewById(resources.R.id.customToolbar), root.findViewById(resources.R.id.paywallVideo),
                root.findViewById(resources.R.id.continueBtn), root.findViewById(resources.R.id.loadingLayout));
    }
}
