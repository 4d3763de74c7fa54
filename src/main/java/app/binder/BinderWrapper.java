/*
 * Wraps a given IBinder so it can be passed wherever an IInterface is expected, and asBinder
 * returns that same binder.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderWrapper implements IInterface {
    public final IBinder binder;

    public BinderWrapper(IBinder binder) {
        this.binder = binder;
    }

    @Override
    final public IBinder asBinder() {
        return this.binder;
    }
}
