/*
 * Creates the remote configuration for AlreRix lazily, from its context, debug flag and filter
 * module.
 */
package com.elvalia.aifilterslib

import remote.AiFiltersRemoteConfig

/**
 * Initializer of the lazy remote module of [AlreRix].
 */
internal class AlreRixRemoteModuleFactory(
    private val alreRix: AlreRix
) : () -> AiFiltersRemoteConfig {

    /**
     * Touches neither the OkHttp nor the Retrofit slot, so it can initialize before both.
     */
    override fun invoke(): AiFiltersRemoteConfig {
        return AiFiltersRemoteConfig(
            context = alreRix.context,
            debug = alreRix.debug,
            alreRix = alreRix.filterModule
        )
    }

}
