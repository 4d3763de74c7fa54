/*
 * Row adapter for the square home list. It gives RowAdapter the click callback and the
 * ItemRowDelegate and HomeSquareListItemVideoDelegate delegates, in that order.
 */
package cosplay.ai.home.adapter.squarelist;

import ui.adapter.AdapterDelegate;
import ui.adapter.RowAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SquareListAdapter extends RowAdapter {

    public final Function1<Object, Unit> onItemClick;

    public SquareListAdapter() {
        // Delegates with null, leaving onItemClick null.
        this(null);
    }

    public SquareListAdapter(Function1<Object, Unit> onItemClick) {
        super(onItemClick, java.util.Arrays.asList(new AdapterDelegate[]{
        new ItemRowDelegate(),
                new HomeSquareListItemVideoDelegate()
        }));
        this.onItemClick = onItemClick;
    }
}
