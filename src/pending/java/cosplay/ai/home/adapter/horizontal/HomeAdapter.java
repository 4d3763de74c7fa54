/*
 * Row adapter for the home horizontal list. It gives RowAdapter the click callback and two
 * delegates, HomeHorizontalRow first, and keeps the callback in onItemClick.
 */
package cosplay.ai.home.adapter.horizontal;

import ui.adapter.AdapterDelegate;
import ui.adapter.RowAdapter;

import jl.l_2;

import kotlin.t_2;

public final class HomeAdapter extends RowAdapter {

    public final l_2<Object, t_2> onItemClick;


    public HomeAdapter() {
        // The no-argument form passes null, so onItemClick is null.
        this(null);
    }

    public HomeAdapter(l_2<Object, t_2> onItemClick) {
        super(onItemClick, kotlin.collections.t_2.i(new AdapterDelegate[]{
        new HomeHorizontalRow(),
                new HomeMelriVanVideoAdapterDelegate()
        }));
        this.onItemClick = onItemClick;
    }
}
