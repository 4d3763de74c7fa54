/*
 * Adapts a stored l_2 to wk.i_2, casting the p_2.a result for each input to MappedRecord, which
 * throws ClassCastException for any other type.
 */
package com.elvalia.filebox.recorder.client;

import jl.l_2;

public final class RecordEntityMapper implements wk.i_2 {
    public final l_2 function;

    public RecordEntityMapper(l_2 booleanCallback) {
        this.function = booleanCallback;
    }

    @Override // wk.i_2
    public final Object apply(Object obj) {
        return (MappedRecord) androidx.fragment.app.p_2.a(this.function, "$tmp0", obj, "p0", obj);
    }
}
