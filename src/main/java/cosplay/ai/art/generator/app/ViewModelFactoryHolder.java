/*
 * Keeps a reference to the AppComponentImpl it was built with and holds nothing else.
 */
package cosplay.ai.art.generator.app;

public final class ViewModelFactoryHolder {
    public final AppComponentImpl singletonImpl;

    public ViewModelFactoryHolder(AppComponentImpl appComponentImpl) {
        this.singletonImpl = appComponentImpl;
    }
}
