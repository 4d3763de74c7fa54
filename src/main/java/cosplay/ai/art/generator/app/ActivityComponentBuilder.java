/*
 * Carries the two components that SingletonComponentImpl.activityComponentBuilder() passes in, plus an activity that is
 * set later.
 */
package cosplay.ai.art.generator.app;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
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

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Builds the activity component that injects the activity and makes its view models.
     */
    @Override
    public MainComponentImpl build() {
        return new MainComponentImpl(singletonComponent, viewModelComponent);
    }
}
