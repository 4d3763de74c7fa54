/*
 * Adapts a stored l_2 to wk.i_2: apply passes the function, the input twice and two fixed labels
 * to p_2.a and returns its result unchanged.
 */
package com.elvalia.filebox.core;

import androidx.fragment.app.p_2;

import jl.l_2;

public final class MapperFunction implements wk.i_2 {
    public final l_2 function;

    public MapperFunction(l_2 booleanCallback) {
        this.function = booleanCallback;
    }

    @Override // wk.i_2
    public final Object apply(Object obj) {
        return p_2.a(this.function, "$tmp0", obj, "p0", obj);
    }
}
