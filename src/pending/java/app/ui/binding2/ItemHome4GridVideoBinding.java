/*
 * Holds a grid item's views: avatar, TagView, title and a media3 PlayerView, under an outer
 * ConstraintLayout that getRoot returns. The five references are final and set only in the
 * constructor, whose parameter order matches the order of the field assignments.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import cosplay.ai.uimodule.CircleImageView;
import cosplay.ai.uimodule.tag.TagView;

public final class ItemHome4GridVideoBinding implements t4.a_2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PlayerView videoPlayer;

    public ItemHome4GridVideoBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CircleImageView avatarImage, @NonNull final TagView tagView, @NonNull final TextView titleText, @NonNull final PlayerView videoPlayer) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // getRoot always returns the first constructor argument.
        return rootLayout;
    }
}
