/*
 * Wraps one fragment in a producer lambda that returns that same fragment on every call.
 */
package cosplay.ai.aiavatars.steps.selectprop

import androidx.fragment.app.Fragment

internal fun fragmentOwnerProducer(fragment: Fragment): () -> Fragment = { fragment }
