/*
 * Abstract base with two nested final subclasses, Idle and Loaded; neither carries data, and
 * Loaded relies on the implicit default constructor.
 */
package com.elvalia.aifilterslib.operations.superres.usacase;

public abstract class SuperResUseCase2 {

    public static final class Idle extends SuperResUseCase2 {
        public Idle() {
        }
    }

    public static final class Loaded extends SuperResUseCase2 {
    }

}
