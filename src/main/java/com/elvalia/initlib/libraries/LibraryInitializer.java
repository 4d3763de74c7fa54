/*
 * Contract for an initializer that declares the initializer classes it depends on and its string
 * tags, and receives its dependents.
 */
package com.elvalia.initlib.libraries;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public interface LibraryInitializer {
    @NotNull
    Set<Class<? extends LibraryInitializer>> getDependencies();

    @NotNull
    String[] getTags();

    void registerDependents(@NotNull List<? extends LibraryInitializer> list);
}
