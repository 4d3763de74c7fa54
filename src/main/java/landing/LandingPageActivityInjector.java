/*
 * Contract the landing activity's component is cast to so ActivityContextListener can inject it.
 */
package landing;

import cosplay.ai.art.generator.landing.LandingPageActivity;

public interface LandingPageActivityInjector {
    void injectLandingPageActivity(LandingPageActivity landingPageActivity);
}
