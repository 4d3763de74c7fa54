/*
 * Groups the views of a home screen: two lists, a page indicator, a scroll view, an image and two
 * text views, with the outer ConstraintLayout as root. Every reference is final and set only by
 * the constructor, and getRoot returns that root to whoever shows the screen.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class FragmentHomeBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ScrollingPagerIndicator pagerIndicator;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters arrive in a different order than the fields are declared, and both RecyclerView
     * arguments share a type, so swapping them compiles but wires the wrong list to each field.
     */
    public FragmentHomeBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final ScrollingPagerIndicator pagerIndicator,
            @NonNull final AppCompatImageView imageView,
            @NonNull final RecyclerView firstRecyclerView,
            @NonNull final RecyclerView secondRecyclerView,
            @NonNull final NestedScrollView scrollView,
            @NonNull final AppCompatTextView title,
            @NonNull final AppCompatImageView aiBoostImageView,
            @NonNull final TextView textView) {
        this.rootLayout = root;
        this.pagerIndicator = pagerIndicator;
        this.imageView = imageView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.scrollView = scrollView;
        this.titleText = title;
        this.subtitleText = textView;

    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is the ConstraintLayout passed first to the constructor.
        return rootLayout;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return bind(Views.inflate(inflater, R.layout.fragment_home, parent, attachToParent));
    }

    /** The views of fragment_home, by the ids that layout gives them. */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        return new FragmentHomeBinding((ConstraintLayout) rootView,
                Views.require(rootView, R.id.dotShow),
                Views.require(rootView, R.id.icHistory),
                Views.require(rootView, R.id.rvCarousel),
                Views.require(rootView, R.id.rvHome),
                Views.require(rootView, R.id.scrollView),
                Views.require(rootView, R.id.toolbarTitleTV),
                Views.require(rootView, R.id.openSettings),
                Views.require(rootView, R.id.placeholderText));
    }
}
