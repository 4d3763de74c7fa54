/*
 * A callback for nullable integers that ignores every value it gets.
 */
package cosplay.ai.aiavatars.steps.selectprop

internal object SelectEditPersonFaceCountNoOpListener : (Int?) -> Unit {
    override fun invoke(value: Int?) {
        // empty
    }
}
