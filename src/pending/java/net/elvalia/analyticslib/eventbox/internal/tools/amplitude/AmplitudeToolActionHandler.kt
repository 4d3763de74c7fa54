package net.elvalia.analyticslib.eventbox.internal.tools.amplitude

import com.amplitude.core.events.IdentifyOperation
import i6.a_2
import event.c_2
import event.d_2
import net.elvalia.analyticslib.eventbox.internal.tools.ToolAction
import net.elvalia.analyticslib.eventbox.internal.tools.ToolActionHandler
import net.elvalia.analyticslib.eventbox.internal.tools.ToolsInstanceProvider

internal class AmplitudeToolActionHandler(
    private val toolsInstanceProvider: ToolsInstanceProvider,
    private val amplitudeToolAcceptancePolicy: AmplitudeToolAcceptancePolicy,
) : ToolActionHandler {

    override suspend fun onAction(action: ToolAction) {
        // Every action is dropped silently while any acceptance condition rejects.
        if (!amplitudeToolAcceptancePolicy.accept()) {
            return
        }

        when (action) {
            is ToolAction.UserIdAction -> {
                // Fails with an error rather than skipping when Tools was never initialized.
                val provider = toolsInstanceProvider.amplitude2InstanceProvider
                    ?: error("Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()")
                provider.amplitude.k(action.userId)
            }

            is ToolAction.UserPropertyAction -> {
                val identify = createIdentify(action)
                val provider = toolsInstanceProvider.amplitude2InstanceProvider
                    ?: error("Amplitude API is null. Did you forget to initialize Tools? Call Tools.initialize()")
                val amplitude = provider.amplitude

                // Snapshot the identify properties (copying nested maps too) under its lock
                val properties = synchronized(identify) {
                    identify.b.toMutableMap().also { copy ->
                        for ((key, value) in copy) {
                            if (value is Map<*, *>) {
                                copy[key] = value.toMutableMap()
                            }
                        }
                    }
                }
                val event = d_2()
                event.O = properties
                amplitude.i(event)
            }
        }
    }

    private fun createIdentify(action: ToolAction.UserPropertyAction): c_2 {
        val identify: c_2 = a_2()

        // Null-valued properties become UNSET operations, which are added before any SET.
        action.userPropertyData.properties?.run {
            entries.forEach {
                if (it.value == null) {
                    // The "-" only fills the value argument; UNSET uses the key alone.
                    identify.a(IdentifyOperation.UNSET, it.key, "-")
                }
            }
        }
        // A null properties map yields an identify with no operations.
        action.userPropertyData.properties?.run {
            entries.forEach {
                if (it.value != null) {
                    identify.a(IdentifyOperation.SET, it.key, it.value!!)
                }
            }
        }

        return identify
    }
}
