/*
 * Supplies a new NetworkManager on each call instead of sharing one instance.
 */
package cosplay.ai.aieffects.edit.feature.edit

import cosplay.ai.aieffects.edit.feature.util.NetworkManager

internal object NetworkManagerProvider : () -> NetworkManager {
    override fun invoke(): NetworkManager = NetworkManager()
}
