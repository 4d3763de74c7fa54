/*
 * Abstract type marked @Singleton that joins AppInjector with Hilt's application-level entry points.
 */
package cosplay.ai.art.generator.app;

import javax.inject.Singleton;

@Singleton
public abstract class SingletonComponentBase implements AppInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
