/*
 * Yields the fragment itself as the owner, for fragment-scoped view models.
 */
package cosplay.ai.home

import androidx.fragment.app.Fragment

internal fun Fragment.fragmentOwnerProducer(): () -> Fragment = { this }
