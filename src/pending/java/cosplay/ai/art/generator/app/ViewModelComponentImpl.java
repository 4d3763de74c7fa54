/*
 * Stores the AppComponentImpl and the MainComponentImpl that MainComponentImpl.g() passes in.
 */
package cosplay.ai.art.generator.app;

public final class ViewModelComponentImpl {
    public final AppComponentImpl singletonImpl;
    public final MainComponentImpl kClassImpl;

    public ViewModelComponentImpl(AppComponentImpl appComponentImpl, SingletonComponentImpl singletonComponentImpl, MainComponentImpl mainComponentImpl) {
        this.singletonImpl = appComponentImpl;
        this.kClassImpl = mainComponentImpl;
    }
}
