package app.analytics

/**
 * Analytics client. Each instance keeps its own [EventStore]; named instances are shared
 * through [Instances].
 */
public class Analytics internal constructor() {
    private val store = EventStore()

    /**
     * Responsible for creating and maintaining [Analytics] instances. Tracks unique instance by
     * name.
     */
    public class Instances {
        /**
         * Provides the [Analytics] instance registered under [instanceName], creating and
         * registering a new one if none exists yet.
         *
         * @param instanceName name of instance to find or create
         * @return [Analytics] instance associated with [instanceName]
         */
        public fun getInstance(
            instanceName: String
        ): Analytics = synchronized(lock) {
            // The lookup and the insert run under one lock, so concurrent callers with the same
            // name always receive the same instance.
            instances[instanceName] ?: run {
                // A new instance starts with its own empty EventStore.
                val result = Analytics()
                instances[instanceName] = result
                result
            }
        }
    }

    /**
     * Shared by every Instances object, so names are unique process-wide rather than per
     * Instances.
     */
    private companion object {
        private val lock = Any()
        private val instances = mutableMapOf<String, Analytics>()
    }
}
