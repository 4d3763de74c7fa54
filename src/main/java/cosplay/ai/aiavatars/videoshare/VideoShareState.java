/*
 * Screen states for video sharing: failed, idle, loading, processing and ready. Each state is a
 * final, fieldless subclass holding a single shared instance, so code can compare states by
 * identity or by type.
 */
package cosplay.ai.aiavatars.videoshare;

import org.jetbrains.annotations.NotNull;

public abstract class VideoShareState {
    public static final class FailedState extends VideoShareState {
        @NotNull
        public static final VideoShareState.FailedState instance = new VideoShareState.FailedState();
    }

    public static final class IdleState extends VideoShareState {
        @NotNull
        public static final VideoShareState.IdleState instance = new VideoShareState.IdleState();
    }

    public static final class LoadingState extends VideoShareState {
        @NotNull
        public static final VideoShareState.LoadingState instance = new VideoShareState.LoadingState();
    }

    public static final class ProcessingState extends VideoShareState {
        @NotNull
        public static final VideoShareState.ProcessingState INSTANCE = new VideoShareState.ProcessingState();
    }

    public static final class ReadyState extends VideoShareState {
        @NotNull
        public static final VideoShareState.ReadyState instance = new VideoShareState.ReadyState();
    }
}
