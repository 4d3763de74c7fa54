/*
 * Adapts a stored l_2 to wk.i_2, casting whatever p_2.a returns for the input to tk.e_2, so any
 * other result type throws ClassCastException.
 */
package com.elvalia.filebox.core.sync;

import androidx.fragment.app.p_2;

import jl.l_2;

public final class SyncResultMapper implements wk.i_2 {
    public final l_2 function;

    public SyncResultMapper(l_2 booleanCallback) {
        this.function = booleanCallback;
    }

    @Override // wk.i_2
    public final Object apply(Object obj) {
        return (tk.e_2) p_2.a(this.function, "$tmp0", obj, "p0", obj);
    }
}
