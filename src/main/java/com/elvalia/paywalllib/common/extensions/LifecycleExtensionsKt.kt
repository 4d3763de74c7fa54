/*
 * Fragment helpers that collect a flow on the view's lifecycle scope and pass each value to a UI
 * callback only while the view lifecycle is at least a given state.
 */
package com.elvalia.paywalllib.common.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

fun <T> Fragment.collectStateFlow(
    flow: StateFlow<T>,
    state: Lifecycle.State,
    updateUi: (T) -> Unit
) {
    // The coroutine is tied to the view, not the fragment, so it is cancelled when the view is
    // destroyed.
    viewLifecycleOwner.lifecycleScope.launch {
        flow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            state
        ).collectLatest { updateUi(it) }
    }
}

private fun <T> Fragment.collectSharedFlow(
    flow: SharedFlow<T>,
    updateUi: (T) -> Unit
) {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs from CREATED onward, so values still arrive while the view is stopped.
        flow.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.CREATED
        ).collectLatest { updateUi(it) }
    }
}
