/*
 * Holds an icon, a title, a divider and a RecyclerView under an outer ConstraintLayout; it has the
 * same fields and constructor order as the plain list row, and getRoot returns the layout.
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

public final class ItemHomeSquareListRowBinding implements androidx.viewbinding.ViewBinding {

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

    /**
     * Parameters go root, icon, list, divider, title, and each is stored once into a final field.
     */
    public ItemHomeSquareListRowBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final AppCompatImageView iconImage, @NonNull final RecyclerView recyclerView, @NonNull final View divider, @NonNull final TextView titleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemHomeSquareListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.row_home_squarelist_list, parent, attachToParent));
    }

    /** The views of row_home_squarelist_list, by the ids that layout gives them. */
    @NonNull
    public static ItemHomeSquareListRowBinding bind(@NonNull View rootView) {
        return new ItemHomeSquareListRowBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.rightArrow),
                Views.require(rootView, R.id.rvSection),
                Views.require(rootView, R.id.sectionIdWrapper),
                Views.require(rootView, R.id.tvSection));
    }
}
