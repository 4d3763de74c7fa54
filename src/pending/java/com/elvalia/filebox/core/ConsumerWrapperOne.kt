/*
 * Implements g_2 by passing each accepted value unchanged to function.invoke.
 */
package com.elvalia.filebox.core

import jl.l_2
import wk.g_2

class ConsumerWrapperOne(private val function: l_2) : g_2 {
    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
