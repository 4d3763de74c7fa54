/*
 * Row adapter for the square home list. It gives RowAdapter the click callback and the
 * ItemRowDelegate and HomeSquareListItemVideoDelegate delegates, in that order.
 */
package cosplay.ai.home.adapter.squarelist;

import ui.adapter.AdapterDelegate;
import ui.adapter.RowAdapter;

import jl.l_2;

import kotlin.t_2;

public final class SquareListAdapter extends RowAdapter {

    public final l_2<Object, t_2> onItemClick;

    public SquareListAdapter() {
        // Delegates with null, leaving onItemClick null.
        this(null);
    }

    public SquareListAdapter(l_2<Object, t_2> onItemClick) {
        super(onItemClick, kotlin.collections.t_2.i(new AdapterDelegate[]{
        new ItemRowDelegate(),
                new HomeSquareListItemVideoDelegate()
        }));
        this.onItemClick = onItemClick;
    }
}
