/*
 * Keeps a first-in, first-out queue of event names and publishes a copy of it on stateFlow after
 * each change. Each change runs in a coroutine launched on the given scope under one mutex, so it
 * lands after the call returns. Only removeFirstItem returns a Job, which callers can join to wait
 * for it.
 */
package com.elvalia.web2applib.event.queue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class EventQueueController(private val scope: CoroutineScope) {
    private val mutex = Mutex()
    private val events = arrayListOf<String>()

    private val state = MutableStateFlow<List<String>>(emptyList())
    val stateFlow: StateFlow<List<String>> = state.asStateFlow()

    fun add(eventName: String) {
        scope.launch {
            mutex.withLock {
                events.add(eventName)
                // A copy is published so that collectors never see the list change later.
                state.value = events.toList()
            }
        }
    }

    fun removeFirstItem(): Job {
        return scope.launch {
            mutex.withLock {
                // An empty queue is left alone and emits no new state.
                if (events.isNotEmpty()) {
                    events.removeAt(0)
                    state.value = events.toList()
                }
            }
        }
    }
}
