/*
 * Passes a non-null deeplink to the fragment; ignores null.
 */
package cosplay.ai.home

import cosplay.ai.common.data.Deeplink

fun openDeeplinkIfPresent(fragment: HomeFragment, deeplink: Deeplink?) {
    deeplink?.let { fragment.handleDeeplink(it) }
}
