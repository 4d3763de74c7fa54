/*
 * Lists the possible outcomes of a weekly check as sealed states; only TOKEN_HAS_CREDIT carries
 * data, the existing consumable flow it found.
 */
package cosplay.ai.aiavatars.steps.common.model

sealed class WeeklyCheckStatus {
    object FAILED : WeeklyCheckStatus()
    object DAILY_LIMIT_EXCEEDED : WeeklyCheckStatus()
    object SUCCESS : WeeklyCheckStatus()
    object RESTRICTED_COUNTRY : WeeklyCheckStatus()
    object IDLE : WeeklyCheckStatus()
    object TOKEN_DO_NOT_HAVE_CREDIT : WeeklyCheckStatus()
    data class TOKEN_HAS_CREDIT(
        val stepTwoConsumableFlow: ExistingConsumableFlow,
    ) : WeeklyCheckStatus()
}
