/*
 * Adds local fallback values for three remote config keys and sends remote config errors to
 * ErrorReporter. It returns the same dependencies object it received.
 */
package cosplay.ai.art.generator.app

import com.elvalia.remoteconfiglib.FetchSettings
import com.elvalia.remoteconfiglib.RemoteConfigManager.RemoteConfigDependencies
import app.logging.ErrorReporter

internal object RemoteConfigDefaultsConfigurator : (RemoteConfigDependencies) -> RemoteConfigDependencies {

    override fun invoke(remoteConfigDependencies: RemoteConfigDependencies): RemoteConfigDependencies {

        // The += merges these into the existing defaults, so an existing entry with the same key
        // is replaced by the value here.
        remoteConfigDependencies.defaults.values += mapOf(
            "ltv_in_usd" to 11.72,
            "cartoon_2d_visible" to false,
            "ai_avatar_visible" to false
        )

        /**
         * Set custom error handler.
         */
        remoteConfigDependencies.errorCallback = FetchSettings { throwable ->
            ErrorReporter.reportError(throwable)
        }

        return remoteConfigDependencies
    }
}
