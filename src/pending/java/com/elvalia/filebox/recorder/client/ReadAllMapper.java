/*
 * Adapts a stored l_2 to wk.i_2 by passing it and each input to RoomRecorder$readAll$1.apply and
 * returning that result.
 */
package com.elvalia.filebox.recorder.client;

import jl.l_2;

public final class ReadAllMapper implements wk.i_2 {
    public final l_2 function;

    public ReadAllMapper(l_2 booleanCallback) {
        this.function = booleanCallback;
    }

    @Override // wk.i_2
    public final Object apply(Object obj) {
        return RoomRecorder$readAll$1.apply(this.function, obj);
    }
}
