/*
 * Global entry point for remote config reads that delegates to a manager assigned at startup.
 */
package com.elvalia.remoteconfiglib

object RemoteConfigFacade : RemoteConfigReader {
    /**
     * Must be assigned before any read; while it is null, requireManager throws.
     */
    var manager: RemoteConfigManager? = null

    /**
     * Throws IllegalStateException instead of returning null, so isTesterModeOn fails fast before
     * initialization.
     */
    fun requireManager(): RemoteConfigManager {
        return manager
            ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
    }

    override fun isTesterModeOn(): Boolean {
        return requireManager().isTesterModeOn()
    }

    // The remaining reads are not supported here and always throw.
    override fun getLong(key: String): Long {
        throw NullPointerException()
    }

    override fun getString(key: String): String {
        throw NullPointerException()
    }

    override fun getDouble(): Double {
        throw NullPointerException()
    }

    override fun getJson(clazz: Class<*>, key: String): Any? {
        throw NullPointerException()
    }
}
