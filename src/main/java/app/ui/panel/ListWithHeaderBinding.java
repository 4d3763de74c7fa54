/*
 * Binds a profile selector sheet: a ConstraintLayout root with title and subtitle texts, a
 * RecyclerView and a FrameLayout. inflate builds dialog_bottom_sheet_profile_selector through
 * BindingViews.inflate, passing the caller's parent and attach flag. bind then casts the root and
 * looks up the four children by id in constructor order.
 */
package app.ui.panel;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import cosplay.ai.art.generator.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout contentFrame;

    public ListWithHeaderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull RecyclerView recyclerView,
            @NonNull FrameLayout contentFrame
    ) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.contentFrame = contentFrame;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * parent may be null and attachToParent is forwarded unchanged. The binding wraps whichever
     * root the helper hands back.
     */
    @NonNull
    public static ListWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return bind(BindingViews.inflate(inflater, R.layout.dialog_bottom_sheet_profile_selector, parent, attachToParent));
    }

    @NonNull
    public static ListWithHeaderBinding bind(@NonNull View rootView) {
        // A root of any type other than ConstraintLayout makes this cast throw ClassCastException
        // before the children are looked up.
        return new ListWithHeaderBinding((ConstraintLayout) rootView,
                BindingViews.require(rootView, R.id.titleText),
                BindingViews.require(rootView, R.id.subtitleText),
                BindingViews.require(rootView, R.id.recyclerView),
                BindingViews.require(rootView, R.id.contentFrame));
    }
}
