/*
 * Pairs a lastModified long with a DirectoryType in an immutable value; callers must pass a
 * non-null type, since the constructor does not check it.
 */
package com.elvalia.filebox.core;

import org.jetbrains.annotations.NotNull;

public final class DirectoryEntry {
    public final long lastModified;

    @NotNull
    public final DirectoryType directoryType;

    public DirectoryEntry(long lastModified, DirectoryType directoryType) {
        this.lastModified = lastModified;
        this.directoryType = directoryType;
    }
}
