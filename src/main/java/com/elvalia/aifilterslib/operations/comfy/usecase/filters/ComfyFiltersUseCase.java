/*
 * Abstract base whose only shown subtype is the nested final class Empty, built without arguments.
 */
package com.elvalia.aifilterslib.operations.comfy.usecase.filters;

public abstract class ComfyFiltersUseCase {

    public static final class Empty extends ComfyFiltersUseCase {
        public Empty() {
        }
    }
}
