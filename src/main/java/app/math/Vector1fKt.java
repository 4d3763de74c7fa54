/*
 * Factory that returns a fresh Mat4 built with its int constructor and 0.
 */
package app.math;

import org.jetbrains.annotations.NotNull;

public final class Vector1fKt {
	@NotNull
	public static final Mat4 create() {
		return new Mat4(0);
	}
}
