/*
 * A callback that takes a nullable Int and ignores it.
 */
package cosplay.ai.aiavatars.steps.steptwo

internal val StepTwoFaceCountNoOpListener: (Int?) -> Unit = {
}
