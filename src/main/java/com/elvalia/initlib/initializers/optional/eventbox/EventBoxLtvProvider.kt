/*
 * Supplies the event box's rate from remote config's getDouble, read afresh on each call, and
 * throws IllegalStateException when remote config has no facade yet.
 */
package com.elvalia.initlib.initializers.optional.eventbox

import com.elvalia.remoteconfiglib.RemoteConfig
import net.elvalia.analyticslib.eventbox.RateProvider

class EventBoxLtvProvider : RateProvider {

    override fun getRate(): Double {
        val remoteConfigFacade = RemoteConfig.facade
            ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
        return remoteConfigFacade.getDouble()
    }
}
