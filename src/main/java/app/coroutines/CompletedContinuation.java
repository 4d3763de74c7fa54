/*
 * A continuation that can never be used: asking for its context or resuming it throws
 * IllegalStateException carrying its toString message.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

/**
 * Placeholder continuation that rejects any use because it is already complete.
 */
public final class CompletedContinuation
	implements Continuation<Object> {
	@NotNull
	public static final CompletedContinuation INSTANCE;

	public CompletedContinuation() {
	}

	@NotNull
	public CoroutineContext getContext() {
		throw new IllegalStateException(this.toString());
	}

	public void resumeWith(@NotNull Object value) {
		throw new IllegalStateException(this.toString());
	}

	@NotNull
	public String toString() {
		return "This continuation is already complete";
	}

	static {
		// Made once at class load, though the public constructor still permits further instances
		// that are just as unusable.
		INSTANCE = new CompletedContinuation();
	}
}
