/*
 * RowAdapter set up with a single SettingsAdapter delegate; the callback, null from the
 * no-argument constructor, goes to the superclass and is also kept in a public field.
 */
package app.settings.adapter;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.adapter.RowAdapter;

public final class SettingsListAdapter extends RowAdapter {

    public final Function1<Object, Unit> callback;

    public SettingsListAdapter() {
        this(null);
    }

    public SettingsListAdapter(Function1<Object, Unit> callback) {
        super(callback, CollectionsKt.listOf(new SettingsAdapter()));
        this.callback = callback;
    }
}
