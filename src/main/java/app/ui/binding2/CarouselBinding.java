/*
 * Holds a RecyclerView and a ScrollingPagerIndicator under an outer ConstraintLayout so code can
 * reach both carousel views together; the three references are final and getRoot returns the
 * layout.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class CarouselBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ScrollingPagerIndicator pagerIndicator;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments arrive in the same order the fields are assigned: root, indicator, list.
     */
    public CarouselBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final ScrollingPagerIndicator pagerIndicator, @NonNull final RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.pagerIndicator = pagerIndicator;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
