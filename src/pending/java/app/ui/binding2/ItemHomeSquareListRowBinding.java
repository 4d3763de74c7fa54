/*
 * Holds an icon, a title, a divider and a RecyclerView under an outer ConstraintLayout; it has the
 * same fields and constructor order as the plain list row, and getRoot returns the layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemHomeSquareListRowBinding implements t4.a_2 {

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
}
