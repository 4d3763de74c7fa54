/*
 * Carries the two components that SingletonComponentImpl.a() passes in, plus an activity that is
 * set later.
 */
package cosplay.ai.art.generator.app;

import android.app.Activity;

public final class ActivityComponentBuilder {
    /**
     * Mutable and null after construction, since the constructor does not assign it.
     */
    public Activity activity;
    public final AppComponentImpl singletonComponent;
    public final SingletonComponentImpl viewModelComponent;

    public ActivityComponentBuilder(AppComponentImpl singletonComponent, SingletonComponentImpl viewModelComponent) {
        this.singletonComponent = singletonComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
