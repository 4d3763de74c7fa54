/*
 * Injects the splash activity when its context becomes available. The flag on the activity makes
 * this happen once, so later context callbacks on the same instance return without injecting.
 */
package cosplay.ai.art.generator.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashActivityContextListener implements OnContextAvailableListener {

    public final Hilt_SplashActivity activity;

    public SplashActivityContextListener(Hilt_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((SplashActivityInjector) activity.generatedComponent()).inject((SplashActivity) activity);
        }
    }
}
