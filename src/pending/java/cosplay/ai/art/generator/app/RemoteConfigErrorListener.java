/*
 * Passes every error the remote config library reports to a shared static reporter and keeps no
 * state.
 */
package cosplay.ai.art.generator.app;

import com.elvalia.remoteconfiglib.c_2;

/**
 * Forwards remote config errors.
 */
public final class RemoteConfigErrorListener implements c_2 {
    @Override
    public final void onError(Throwable th) {
        InitLibInitializer$getRemoteConfigLibrary$1.reportError(th);
    }
}
