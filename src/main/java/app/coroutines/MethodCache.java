/*
 * Keeps one mutable static holder of three reflected Method references, plus a shared EMPTY holder
 * whose three entries are all null.
 */
package app.coroutines;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;

public final class MethodCache {
	/**
	 * Null until a caller assigns it.
	 */
	public static MethodHolder cache;
	@NotNull
	public static final MethodHolder EMPTY = new MethodHolder(null, null, null);

	public static final class MethodHolder {
		public final Method first;
		public final Method second;
		public final Method third;

		public MethodHolder(Method first, Method second, Method third) {
			this.first = first;
			this.second = second;
			this.third = third;
		}
	}
}
