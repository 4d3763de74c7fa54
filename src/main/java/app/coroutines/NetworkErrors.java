package app.coroutines;

import org.jetbrains.annotations.NotNull;

public final class NetworkErrors {
	// Always allocates a new Integer instance instead of using the value cache.
	@NotNull
	public static final Integer boxInt(int value) {
		return new Integer(value);
	}

	@NotNull
	public static final Boolean boxBoolean(boolean value) {
		return value;
	}
}
