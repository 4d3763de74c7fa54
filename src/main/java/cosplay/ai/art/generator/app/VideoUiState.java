/*
 * Builder of the service component (ServiceInjector) that the app component hands to Hilt's
 * ServiceComponentManager for each service it injects.
 */
package cosplay.ai.art.generator.app;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class VideoUiState implements ServiceComponentBuilder {
    public final AppComponentImpl appComponent;
    public Service service;

    public VideoUiState(AppComponentImpl appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new ServiceInjector(appComponent);
    }
}
