/*
 * Holds the views of a grid layout: four FrameLayout slots, a RecyclerView, a plain View named
 * separator, an icon and two texts, all under a ConstraintLayout root. It only stores references.
 * With no inflate or bind method, whoever inflates the layout finds each view and passes all ten
 * to the constructor in declared order.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameGridBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The four FrameLayouts are bare containers, so their content has to be added to them as child
     * views by the caller.
     */
    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final FrameLayout frameFour;

    /**
     * The RecyclerView lays out no items until the caller sets a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View separator;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public FrameGridBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameOne,
            @NonNull FrameLayout frameTwo,
            @NonNull FrameLayout frameThree,
            @NonNull FrameLayout frameFour,
            @NonNull RecyclerView itemList,
            @NonNull View separator,
            @NonNull AppCompatImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.itemList = itemList;
        this.separator = separator;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
