/*
 * Implements wk.a_2 with a run method whose body is empty.
 */
package com.elvalia.filebox.core;

public final class EmptyAction implements wk.a_2 {
    @Override // wk.a_2
    public final void run() {
    }
}
