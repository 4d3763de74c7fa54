/*
 * Global entry point for remote config reads that delegates to a manager assigned at startup.
 */
package com.elvalia.remoteconfiglib

import kotlinx.coroutines.flow.Flow

object RemoteConfigFacade : RemoteConfigManager {
    /**
     * Must be assigned before any read; while it is null, requireManager throws.
     */
    var manager: RemoteConfigManager? = null

    /**
     * This facade once a manager is set, else null; callers throw their own "not initialized" error.
     */
    val instance: RemoteConfigFacade?
        get() = if (manager == null) null else this
    val facade: RemoteConfigFacade? get() = instance
    val reader: RemoteConfigFacade? get() = instance

    /**
     * Throws IllegalStateException instead of returning null, so isTesterModeOn fails fast before
     * initialization.
     */
    fun requireManager(): RemoteConfigManager {
        return manager
            ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
    }

    fun require(): RemoteConfigFacade = apply { requireManager() }

    override fun isTesterModeOn(): Boolean {
        return requireManager().isTesterModeOn()
    }

    // The remaining reads delegate to the manager as well.
    override fun getLong(key: String): Long {
        return requireManager().getLong(key)
    }

    override fun getString(key: String): String {
        return requireManager().getString(key)
    }

    override fun getLtvInUsd(): Double {
        return requireManager().getLtvInUsd()
    }

    override fun getDouble(): Double {
        return requireManager().getDouble()
    }

    override fun <T> getObject(classType: Class<T>, jsonKey: String): T? {
        return requireManager().getObject(classType, jsonKey)
    }

    override fun <T> getJson(clazz: Class<T>, key: String): T? {
        return requireManager().getJson(clazz, key)
    }

    override fun observeSyncStatus(): Flow<SyncStatus> {
        return requireManager().observeSyncStatus()
    }
}
