package app.settings.adapter;

import callback.BooleanCallback;

import kotlin.collections.s_2;
import kotlin.Unit;

import ui.adapter.RowAdapter;

/**
 * Row adapter over a single SettingsAdapter. The callback goes to the base class and is also kept
 * here.
 */
public final class SettingsListAdapter extends RowAdapter {

    public final BooleanCallback<Object, Unit> callback;

    public SettingsListAdapter() {
        // Passes a null callback.
        this(null);
    }

    public SettingsListAdapter(BooleanCallback<Object, Unit> callback) {
        super(callback, s_2.b(new SettingsAdapter()));
        this.callback = callback;
    }
}
