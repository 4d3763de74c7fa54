/*
 * Builder of the activity-retained component (SingletonComponentImpl) that the app component hands
 * to Hilt's ActivityRetainedComponentManager: one component per activity, kept across
 * configuration changes.
 */
package cosplay.ai.art.generator.app;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class VideoSize implements ActivityRetainedComponentBuilder {
    public final AppComponentImpl appComponent;
    public SavedStateHandleHolder savedStateHandleHolder;

    public VideoSize(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = holder;
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new SingletonComponentImpl(appComponent);
    }
}
