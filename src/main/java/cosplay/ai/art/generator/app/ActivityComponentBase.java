/*
 * Abstract supertype joining Hilt's activity-retained component interfaces. SingletonComponentImpl extends it.
 */
package cosplay.ai.art.generator.app;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
