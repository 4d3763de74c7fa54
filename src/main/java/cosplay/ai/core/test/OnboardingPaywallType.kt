/*
 * Maps numeric remote-config ids to the onboarding paywall test groups, with CONTROL as 0.
 */
package cosplay.ai.core.test

enum class OnboardingPaywallType(val id: Long) {
    CONTROL(0),
    GROUP_1(1),
    GROUP_2(2),
    GROUP_3(3);

    companion object
}
