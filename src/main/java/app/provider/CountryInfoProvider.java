/*
 * Declares one call in Kotlin coroutine form. Its Object return is either the result or the
 * coroutine suspension marker.
 */
package app.provider;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface CountryInfoProvider {
    // Suspending call that resumes the continuation with a string result.
    Object fetchString(@NotNull Continuation<? super String> continuation);
}
