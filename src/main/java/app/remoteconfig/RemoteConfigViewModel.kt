/*
 * Reads values from the remote configuration library through static calls: a fixed key for the
 * path config, any key the caller gives, and a lifetime value. Each call fetches
 * RemoteConfig.reader again and throws IllegalStateException while it is null.
 */
package app.remoteconfig

import com.elvalia.remoteconfiglib.RemoteConfig
import com.elvalia.remoteconfiglib.RemoteConfigReader

class RemoteConfigViewModel {

    companion object {
        @JvmStatic
        fun getAllPathsConfig(): String {
            val reader: RemoteConfigReader = RemoteConfig.reader
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
            // The key is fixed here; getRemoteString reads any other key.
            return reader.getString("all_paths_config_v2")
        }

        @JvmStatic
        fun getRemoteString(custom: String): String {
            val reader: RemoteConfigReader = RemoteConfig.reader
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
            return reader.getString(custom)
        }

        @JvmStatic
        fun getLtvInUsd(): Double {
            val reader: RemoteConfigReader = RemoteConfig.reader
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
            return reader.getLtvInUsd()
        }
    }
}
