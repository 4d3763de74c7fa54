/*
 * A function object that wraps the given RemoteConfigInitializer's context in a new
 * AppContextHolder each time it is invoked.
 */
package com.elvalia.initlib.initializers

import app.context.AppContextHolder

internal class RemoteConfigInitializerAdManagerConfigProvider(
    private val initializer: RemoteConfigInitializer
) : () -> AppContextHolder {
    override fun invoke(): AppContextHolder {
        return AppContextHolder(
            appContext = initializer.context
        )
    }
}
