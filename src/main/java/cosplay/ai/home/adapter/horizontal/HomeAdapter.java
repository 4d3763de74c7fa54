/*
 * Row adapter for the home horizontal list. It gives RowAdapter the click callback and two
 * delegates, HomeHorizontalRow first, and keeps the callback in onItemClick.
 */
package cosplay.ai.home.adapter.horizontal;

import ui.adapter.AdapterDelegate;
import ui.adapter.RowAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HomeAdapter extends RowAdapter {

    public final Function1<Object, Unit> onItemClick;


    public HomeAdapter() {
        // The no-argument form passes null, so onItemClick is null.
        this(null);
    }

    public HomeAdapter(Function1<Object, Unit> onItemClick) {
        super(onItemClick, java.util.Arrays.asList(new AdapterDelegate[]{
        new HomeHorizontalRow(),
                new HomeMelriVanVideoAdapterDelegate()
        }));
        this.onItemClick = onItemClick;
    }
}
