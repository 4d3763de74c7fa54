/*
 * Holds the AppComponentImpl and a provider of pk.e_2 values. b() returns that provider's value,
 * and a() builds an ActivityComponentBuilder from the app component and this object.
 */
package cosplay.ai.art.generator.app;

public final class SingletonComponentImpl extends ActivityComponentBase {
    public final SingletonComponentImpl selfComponent = this;
    public dagger.internal.c_2<lk.a_2> sharedProvider;
    public final AppComponentImpl singletonImpl;

    @Override
    public final ActivityComponentBuilder a() {
        return new ActivityComponentBuilder(this.singletonImpl, this.selfComponent);
    }

    @Override
    public final lk.a_2 b() {
        return this.sharedProvider.get();
    }

    public SingletonComponentImpl(AppComponentImpl appComponentImpl) {
        this.singletonImpl = appComponentImpl;
        this.sharedProvider = dagger.internal.a_2.a(new SharedInstanceProvider<>());
    }

    public static final class SharedInstanceProvider<T> implements dagger.internal.c_2<T> {
        @Override
        public final T get() {
            // Creates a new pk.e_2 on every call. The cast to T is unchecked, so a caller that
            // uses the result as a T which pk.e_2 does not extend fails with ClassCastException.
            return (T) new pk.e_2();
        }
    }
}
