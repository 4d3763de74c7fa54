/*
 * Builds a RowAdapter for history entries. It passes the optional click callback and a
 * HistoryAnimatedDiffRow, through s_2.b, to the base class, and also keeps the callback in a
 * field.
 */
package cosplay.ai.aiavatars.history.adapter;

import callback.BooleanCallback;

import kotlin.collections.s_2;
import kotlin.Unit;

import ui.adapter.RowAdapter;

public final class HistoryItemAdapter extends RowAdapter {
    public final BooleanCallback<Object, Unit> onItemClick;

    /**
     * Passes null, so the adapter holds no click callback.
     */
    public HistoryItemAdapter() {
        this(null);
    }

    public HistoryItemAdapter(BooleanCallback<Object, Unit> onItemClick) {
        super(onItemClick, s_2.b(
                new HistoryAnimatedDiffRow()
        ));
        this.onItemClick = onItemClick;
    }

}
