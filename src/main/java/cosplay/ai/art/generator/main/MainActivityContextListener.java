/*
 * Injects the main activity's members the first time a context becomes available. It sets the
 * injected flag before injecting, casts the activity's component to MainActivityInjector and the
 * activity to MainActivity; either cast throws ClassCastException if the types don't match.
 */
package cosplay.ai.art.generator.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class MainActivityContextListener implements OnContextAvailableListener {
    public final Hilt_MainActivity activity;

    public MainActivityContextListener(Hilt_MainActivity hiltMainActivity) {
        this.activity = hiltMainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // A later callback on the same activity sees the flag already set and skips, so members
        // are injected once.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((MainActivityInjector) this.activity.generatedComponent()).injectMainActivity((MainActivity) this.activity);
        }
    }
}
