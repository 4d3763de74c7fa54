/*
 * Builds a RowAdapter for history entries. It passes the optional click callback and a
 * HistoryAnimatedDiffRow, through s_2.b, to the base class, and also keeps the callback in a
 * field.
 */
package cosplay.ai.aiavatars.history.adapter;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;

import ui.adapter.RowAdapter;

public final class HistoryItemAdapter extends RowAdapter {
    public final Function1<Object, Unit> onItemClick;

    /**
     * Passes null, so the adapter holds no click callback.
     */
    public HistoryItemAdapter() {
        this(null);
    }

    public HistoryItemAdapter(Function1<Object, Unit> onItemClick) {
        super(onItemClick, CollectionsKt.listOf(
                new HistoryAnimatedDiffRow()
        ));
        this.onItemClick = onItemClick;
    }

}
