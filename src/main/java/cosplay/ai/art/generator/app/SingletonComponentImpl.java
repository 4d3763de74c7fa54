/*
 * Holds the AppComponentImpl and a provider of the retained lifecycle. getActivityRetainedLifecycle()
 * returns that provider's value, and activityComponentBuilder() builds an ActivityComponentBuilder from the app component and this object.
 */
package cosplay.ai.art.generator.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

public final class SingletonComponentImpl extends ActivityComponentBase {
    public final SingletonComponentImpl selfComponent = this;
    public dagger.internal.Provider<ActivityRetainedLifecycle> sharedProvider;
    public final AppComponentImpl singletonImpl;

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder(this.singletonImpl, this.selfComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.sharedProvider.get();
    }

    public SingletonComponentImpl(AppComponentImpl appComponentImpl) {
        this.singletonImpl = appComponentImpl;
        this.sharedProvider = DoubleCheck.provider(new SharedInstanceProvider<>());
    }

    public static final class SharedInstanceProvider<T> implements dagger.internal.Provider<T> {
        @Override
        public final T get() {
            // Creates a new RetainedLifecycleImpl on every call (DoubleCheck keeps the first). The
            // cast to T is unchecked, so a caller that uses the result as a T which it does not
            // extend fails with ClassCastException.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
