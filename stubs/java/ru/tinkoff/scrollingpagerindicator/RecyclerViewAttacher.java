/*
 * Stand-in for ru.tinkoff's RecyclerViewAttacher (not served): follows a RecyclerView's item count
 * and its first fully visible item.
 */
package ru.tinkoff.scrollingpagerindicator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAttacher implements ScrollingPagerIndicator.PagerAttacher<RecyclerView> {

    @Override
    public void attachToPager(final ScrollingPagerIndicator indicator, final RecyclerView pager) {
        final Runnable update = () -> {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            indicator.setDotCount(adapter == null ? 0 : adapter.getItemCount());
            if (pager.getLayoutManager() instanceof LinearLayoutManager) {
                int first = ((LinearLayoutManager) pager.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (first != RecyclerView.NO_POSITION) {
                    indicator.setCurrentPosition(first);
                }
            }
        };
        // ru.tinkoff's attacher throws when the pager lacks an adapter or LinearLayoutManager;
        // this stub instead shows no dots or keeps the position, and never observes a later
        // adapter.
        if (pager.getAdapter() != null) {
            pager.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    update.run();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    update.run();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    update.run();
                }
            });
        }
        pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                update.run();
            }
        });
        update.run();
    }
}
