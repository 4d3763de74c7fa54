/*
 * Forwards tool actions to Amplitude once the acceptance policy passes. A user id goes straight to
 * setUserId. User properties become an Identify, whose properties are copied into a new
 * IdentifyEvent that is then tracked. The Amplitude client comes from the tools provider, which
 * must be set up before any accepted action arrives.
 */
package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import com.amplitude.core.events.Identify
import com.amplitude.core.events.IdentifyEvent
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class AmplitudeToolActionHandler(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val amplitudeToolAcceptancePolicy: AmplitudeToolAcceptancePolicy,
) : ToolActionHandler {

    override suspend fun onAction(action: ToolAction) {
        // The policy is checked before the provider, so a rejected action returns quietly even
        // when no client exists.
        if (!amplitudeToolAcceptancePolicy.accept()) {
            return
        }

        when (action) {
            is ToolAction.UserIdAction -> {
                // error throws IllegalStateException, so the executor's loop stops here as well.
                val provider = toolsInstanceProvider.amplitudeTool
                    ?: error("Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()")
                provider.amplitude.setUserId(action.userId)
            }

            is ToolAction.UserPropertyAction -> {
                val identify = createIdentify(action)
                val provider = toolsInstanceProvider.amplitudeTool
                    ?: error("Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()")
                val amplitude = provider.amplitude

                // Snapshot the identify properties (copying nested maps too) under its lock
                val properties = synchronized(identify) {
                    // The top-level map and any nested map values are copied, so the event shares
                    // no mutable map with identify; deeper levels stay shared.
                    identify.properties.toMutableMap().also { copy ->
                        for ((key, value) in copy) {
                            if (value is Map<*, *>) {
                                copy[key] = value.toMutableMap()
                            }
                        }
                    }
                }
                val event = IdentifyEvent()
                event.userProperties = properties
                amplitude.track(event)
            }
        }
    }

    private fun createIdentify(action: ToolAction.UserPropertyAction): Identify {
        val identify: Identify = Identify()

        // Null values mark removal: for example, {a=null, b=3} unsets a in this pass, then the
        // next pass sets b to 3.
        action.userPropertyData.properties?.run {
            entries.forEach {
                if (it.value == null) {
                    // UNSET uses the key alone.
                    identify.unset(it.key)
                }
            }
        }
        action.userPropertyData.properties?.run {
            entries.forEach {
                if (it.value != null) {
                    // The null check above holds, and !! is needed only because the entry's value
                    // type is nullable.
                    identify.set(it.key, it.value!!)
                }
            }
        }

        return identify
    }
}
