/*
 * Abstract base with two nested final subclasses, Idle and Loaded; neither carries data, and
 * Loaded relies on the implicit default constructor.
 */
package com.elvalia.aifilterslib.operations.superres.usacase;

public abstract class SuperResUseCaseState {

    public static final class Idle extends SuperResUseCaseState {
        public Idle() {
        }
    }

    public static final class Loaded extends SuperResUseCaseState {
    }

}
