/*
 * Holds an icon, a title, a divider and a RecyclerView under an outer ConstraintLayout that
 * getRoot returns; the five references are final, set once, and assigned in the same order as the
 * constructor's parameters.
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

public final class ListRowBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    public ListRowBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final AppCompatImageView iconImage, @NonNull final RecyclerView recyclerView, @NonNull final View divider, @NonNull final TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Callers that need the whole row use this root; single views are reached through the
        // fields.
        return rootLayout;
    }

    /** The views of row_home_horizontal_list, by the ids that layout gives them. */
    @NonNull
    public static ListRowBinding bind(@NonNull View rootView) {
        return new ListRowBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.rightArrow),
                Views.require(rootView, R.id.rvSection),
                Views.require(rootView, R.id.sectionIdWrapper),
                Views.require(rootView, R.id.tvSection));
    }
}
