/*
 * Injects the landing activity's members the first time a context becomes available; the injected
 * flag keeps it to one run.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cosplay.ai.art.generator.landing.Hilt_LandingPageActivity;
import cosplay.ai.art.generator.landing.LandingPageActivity;
import landing.LandingPageActivityInjector;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final Hilt_LandingPageActivity activity;

    public ActivityContextListener(Hilt_LandingPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((LandingPageActivityInjector) activity.generatedComponent()).injectLandingPageActivity((LandingPageActivity) activity);
        }
    }
}
