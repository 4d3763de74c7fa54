/*
 * Models a closed set of states as an abstract base with three nested final subclasses, Idle,
 * Loading and Loaded, each created by a no-argument constructor and carrying no data.
 */
package com.elvalia.aifilterslib.operations.miletia.usecase.filters;

public abstract class MileTiaFiltersUseCase {

    public static final class Idle extends MileTiaFiltersUseCase {
        public Idle() {
        }
    }

    public static final class Loading extends MileTiaFiltersUseCase {
        public Loading() {
        }
    }

    public static final class Loaded extends MileTiaFiltersUseCase {
        public Loaded() {
        }
    }

}
