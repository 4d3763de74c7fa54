/*
 * Stores the AppComponentImpl and the MainComponentImpl that MainComponentImpl.fragmentComponentBuilder() passes
 * in, and builds the fragment component from them.
 */
package cosplay.ai.art.generator.app;

public final class ViewModelComponentImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final AppComponentImpl singletonImpl;
    public final MainComponentImpl kClassImpl;

    public ViewModelComponentImpl(AppComponentImpl appComponentImpl, SingletonComponentImpl singletonComponentImpl, MainComponentImpl mainComponentImpl) {
        this.singletonImpl = appComponentImpl;
        this.kClassImpl = mainComponentImpl;
    }

    @Override
    public ViewModelComponentImpl fragment(androidx.fragment.app.Fragment fragment) {
        return this;
    }

    /**
     * Builds the fragment component that injects the fragment.
     */
    @Override
    public FragmentInjector build() {
        return new FragmentInjector(singletonImpl, kClassImpl);
    }
}
