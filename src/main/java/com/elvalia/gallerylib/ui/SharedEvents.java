/*
 * Holds a flow of gallery permission states that replays one value with no extra buffer, so
 * emitting never suspends and the newest state replaces the replayed one.
 */
package com.elvalia.gallerylib.ui;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class SharedEvents {

    public boolean enabled;

    @NotNull
    public final MutableSharedFlow<GalleryPermissionState> events = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    /**
     * Same instance as events, not a read-only view.
     */
    @NotNull
    public final MutableSharedFlow<GalleryPermissionState> publicEvents = events;
}
