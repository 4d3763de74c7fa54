/*
 * Sets the shared BooleanRef to true when called; resetting is left to its owner.
 */
package cosplay.ai.aiavatars.history.adapter

import kotlin.jvm.internal.Ref

class HistoryRowThirdImageCallback(private val isImagePresent: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        isImagePresent.element = true
    }

}
