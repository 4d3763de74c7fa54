/*
 * Base for App that injects the application once, at the start of onCreate, using the component
 * returned by e(). The injected flag stops a second injection.
 */
package cosplay.ai.art.generator.app;

import cosplay.ai.core.base.application.BaseApplication;

public abstract class Hilt_App extends BaseApplication implements sk.b_2 {
    public boolean injected = false;
    public final qk.d_2 componentManager = new qk.d_2(new qk.e_2() {
    });

    @Override
    public final Object e() {
        return this.componentManager.e();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) e()).injectApp((App) this);
        }
        super.onCreate();
    }
}
