/*
 * Four splash screen states, each a stateless singleton reached through INSTANCE. No state carries
 * data, so code can tell states apart with a type check or by comparing against the shared
 * instance.
 */
package cosplay.ai.art.generator.splash;

import org.jetbrains.annotations.NotNull;

public abstract class SplashUiState {

    public static final class Ready extends SplashUiState {
        @NotNull
        public static final Ready INSTANCE = new Ready();
    }

    public static final class Success extends SplashUiState {
        @NotNull
        public static final Success INSTANCE = new Success();
    }

    public static final class Error extends SplashUiState {
        @NotNull
        public static final Error INSTANCE = new Error();
    }

    public static final class Loading extends SplashUiState {
        @NotNull
        public static final Loading INSTANCE = new Loading();
    }
}
