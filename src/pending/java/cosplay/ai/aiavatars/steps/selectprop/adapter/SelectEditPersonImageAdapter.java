/*
 * Row adapter for edit-person images that registers one SelectEditPersonImageDelegate, hands the
 * click callback to RowAdapter and also keeps it in onItemClick. The no-argument constructor
 * passes null for that callback.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter;

import ui.adapter.RowAdapter;
import functions.BooleanCallback;

import kotlin.collections.s_2;
import kotlin.t_2;

public final class SelectEditPersonImageAdapter extends RowAdapter {
    public final BooleanCallback<Object, t_2> onItemClick;

    public SelectEditPersonImageAdapter() {
        this(null);
    }

    public SelectEditPersonImageAdapter(BooleanCallback<Object, t_2> onItemClick) {
        super(onItemClick, s_2.b(new SelectEditPersonImageDelegate()));
        this.onItemClick = onItemClick;
    }
}
