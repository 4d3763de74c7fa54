/*
 * Row adapter for edit-person images that registers one SelectEditPersonImageDelegate, hands the
 * click callback to RowAdapter and also keeps it in onItemClick. The no-argument constructor
 * passes null for that callback.
 */
package cosplay.ai.aiavatars.steps.selectprop.adapter;

import ui.adapter.RowAdapter;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectEditPersonImageAdapter extends RowAdapter {
    public final Function1<Object, Unit> onItemClick;

    public SelectEditPersonImageAdapter() {
        this(null);
    }

    public SelectEditPersonImageAdapter(Function1<Object, Unit> onItemClick) {
        super(onItemClick, Collections.singletonList(new SelectEditPersonImageDelegate()));
        this.onItemClick = onItemClick;
    }
}
