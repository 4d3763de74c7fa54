/*
 * Wraps a stored l_2 as a wk.i_2 whose apply forwards each input to p_2.a and casts the result to
 * tk.e_2, failing on other types.
 */
package com.elvalia.filebox.core.sync;

import androidx.fragment.app.p_2;

import jl.l_2;

public final class SyncMapper implements wk.i_2 {
    public final l_2 function;

    public SyncMapper(l_2 booleanCallback) {
        this.function = booleanCallback;
    }

    @Override // wk.i_2
    public final Object apply(Object obj) {
        return (tk.e_2) p_2.a(this.function, "$tmp0", obj, "p0", obj);
    }
}
