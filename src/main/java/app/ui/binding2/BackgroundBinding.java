/*
 * Holds a row's avatar and badge images, name and subtitle text, an icon, top and bottom dividers
 * and a RecyclerView, under an outer ConstraintLayout that getRoot returns. All nine references
 * are final and set only by the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import cosplay.ai.art.generator.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.surveylibnew.newsurvey.onboarding.step.view.CircleImageView;

public final class BackgroundBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final CircleImageView badgeImage;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView subtitleText;

    /**
     * Several arguments share a type: avatar comes before badge for the two CircleImageViews, name
     * before subtitle for the TextViews, and dividerTop is second while dividerBottom is last.
     * Reordering same-typed arguments compiles but binds the wrong views.
     */
    public BackgroundBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CircleImageView avatarImage, @NonNull final View dividerTop, @NonNull final TextView nameText, @NonNull final TextView subtitleText, @NonNull final CircleImageView badgeImage, @NonNull final AppCompatImageView iconImage, @NonNull final RecyclerView recyclerView, @NonNull final View dividerBottom) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.dividerTop = dividerTop;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.row_home_squarelist_list_background, parent, attachToParent));
    }

    /** The views of row_home_squarelist_list_background, by the ids that layout gives them. */
    @NonNull
    public static BackgroundBinding bind(@NonNull View rootView) {
        return new BackgroundBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.icon),
                Views.require(rootView, R.id.tvSectionWrapper),
                Views.require(rootView, R.id.header),
                Views.require(rootView, R.id.explain),
                Views.require(rootView, R.id.backgroundImage),
                Views.require(rootView, R.id.rightArrow),
                Views.require(rootView, R.id.rvSection),
                Views.require(rootView, R.id.shadow));
    }
}
