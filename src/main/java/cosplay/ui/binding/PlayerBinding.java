/*
 * Holds a player screen's views: a custom toolbar, a LinearLayout of controls, an inner
 * ConstraintLayout and a media3 PlayerView. There is no inflate or bind method, so the five views
 * are found by the caller and passed to the constructor, which only stores them.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout controlsBar;

    @NonNull
    public final StandardCustomToolbar toolbar;

    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * The PlayerView shows nothing until a Player is attached to it with setPlayer.
     */
    @NonNull
    public final PlayerView playerView;

    public PlayerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout controlsBar,
            @NonNull StandardCustomToolbar toolbar,
            @NonNull ConstraintLayout containerLayout,
            @NonNull PlayerView playerView
    ) {
        this.rootView = rootView;
        this.controlsBar = controlsBar;
        this.toolbar = toolbar;
        this.containerLayout = containerLayout;
        this.playerView = playerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
