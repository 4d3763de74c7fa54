/*
 * Adapts a stored l_2 to wk.g_2 by handing the function and each accepted value to the static
 * FileBoxImpl$get$2.accept.
 */
package com.elvalia.filebox.core;

import jl.l_2;

public final class ResultConsumer implements wk.g_2 {
    public final l_2 function;

    public ResultConsumer(l_2 booleanCallback) {
        this.function = booleanCallback;
    }

    @Override // wk.g_2
    public final void accept(Object obj) {
        FileBoxImpl$get$2.accept(this.function, obj);
    }
}
