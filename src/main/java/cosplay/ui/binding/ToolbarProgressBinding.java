/*
 * Holds a toolbar screen with a title text, a RecyclerView, a ProgressBar and four plain Views
 * under a ConstraintLayout root. The class has no factory, so a caller passes the nine views to
 * the constructor and reads them from the fields.
 */
package cosplay.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cosplay.ai.uimodule.toolbar.StandardCustomToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final StandardCustomToolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View separatorB;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View separatorC;

    @NonNull
    public final View footerDivider;

    /**
     * The parameter order differs from the field order. The four Views come first, then
     * progressBar and titleText, with rootView only seventh, so positional calls must follow this
     * list and not the field declarations. Swapping two of the Views still compiles.
     */
    public ToolbarProgressBinding(
            @NonNull View divider,
            @NonNull View separatorB,
            @NonNull View separatorC,
            @NonNull View footerDivider,
            @NonNull ProgressBar progressBar,
            @NonNull TextView titleText,
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView itemList,
            @NonNull StandardCustomToolbar toolbar
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.separatorB = separatorB;
        this.itemList = itemList;
        this.separatorC = separatorC;
        this.footerDivider = footerDivider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
